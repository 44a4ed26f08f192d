/*
 * Holds the month's schedule and turns it into view updates. loadCourses may first show the
 * repository's stored schedules and, unless they are under five minutes old, starts a load whose
 * callback lands in onCoursesLoaded or onError; onCoursesLoaded spreads courses over the
 * calendar's days before refreshing the grid, list and loading state. attachView must come before
 * any load or update, since every path reaches the view.
 */
package velbetor.fuckxdf.month;

import java.util.Calendar;
import java.util.List;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.common.DateUtils;
import velbetor.fuckxdf.data.ScheduleRepository;

public class MonthPresenter {
    private ScheduleRepository repository;
    MonthView view;
    private MonthCalendar calendar;
    private List<ScheduleItem> courses;

    public MonthPresenter(ScheduleRepository repository,
                          MonthCalendar calendar) {
        this.repository = repository;
        this.calendar = calendar;
    }

    public List<ScheduleItem> getCourses() {
        return courses;
    }

    public void onError(String message) {
        view.showMessage(message);
        view.showLoading(false);
    }

    public void onCoursesLoaded(List<ScheduleItem> result) {
        this.courses = result;

        // 清空日历上的课程数据
        calendar.clearCourses();

        // 将课程填充到对应日历
        for (ScheduleItem course : result) {
            // Courses whose start cannot be parsed are left out of the calendar but stay in
            // courses.
            Calendar date = DateUtils.parse(course.sectBegin);
            if (date == null) {
                continue;
            }
            int day = date.get(Calendar.DAY_OF_MONTH);
            // Courses are grouped by day of month only; a course starting on the 14th goes into
            // days.get(14).
            calendar.days.get(day).add(course);
        }

        view.refreshGrid();
        view.refreshCourses();
        view.showLoading(false);
    }

    public void attachView(MonthView view) {
        this.view = view;
    }

    public void loadCourses(boolean refresh) {
        if (!refresh) {
            List<ScheduleItem> list = repository.getSchedules();
            long last = repository.getLastUpdated();
            if (list != null) {
                onCoursesLoaded(list);
                // 300000 ms is five minutes; stored data older than that is shown and then
                // reloaded.
                if (System.currentTimeMillis() - last < 300000L)
                    return;
            }
        }

        MonthPresenterCallback callback = new MonthPresenterCallback(this);
        repository.load(true, callback);
        view.showLoading(true);
    }

    // 更新最后刷新时间显示
    public void updateLastUpdate() {
        long lastUpdated = repository.getLastUpdated();
        long delta = System.currentTimeMillis() - lastUpdated;

        String str;
        // Picks the coarsest unit that fits, using integer division; 7,500,000 ms falls in the
        // hour branch and shows 2. Past 30 days the is_updating text is used.
        if (delta < 60000) {
            // 一分钟内
            str = view.getString(R.string.just_updated);
        } else if (delta < 3600000) {
            // 一小时内
            str = view.getString(R.string.n_minutes_ago_updated, delta / 60000);
        } else if (delta < 86400000) {
            // 一天内
            str = view.getString(R.string.n_hours_ago_updated, delta / 3600000);
        } else if (delta < 2592000000L) {
            // 一个月
            str = view.getString(R.string.n_days_ago_updated, delta / 86400000);
        } else {
            str = view.getString(R.string.is_updating);
        }

        view.showLastUpdate(str);
    }

    public void release() {
        repository.cancel();
    }
}
