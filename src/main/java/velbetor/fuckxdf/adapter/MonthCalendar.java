/*
 * Holds one month's grid layout and a bucket of ScheduleItems for each day, plus the selected day
 * and today as day-of-month numbers.
 */
package velbetor.fuckxdf.adapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import velbetor.fuckxdf.api.model.ScheduleItem;

/*
    月历模型
 */
public class MonthCalendar {
    public int year;
    public int month;
    public int firstDayOffset;
    public int daysInMonth;
    public int selectedDay;
    public int today;
    public List<List<ScheduleItem>> days;


    public MonthCalendar(int year, int month) {
        this.year = year;
        this.month = month;

        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(year, month, 1);
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gets offset 3, the
        // number of blank cells before day 1; month is Calendar's 0-based month.
        this.firstDayOffset = tempCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        this.daysInMonth = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // days[1] => 1号 ... days[31] => 31号
        List<List<ScheduleItem>> days = new ArrayList<>(daysInMonth + 1);
        for (int i = 0; i <= daysInMonth; ++i) {
            days.add(new ArrayList<ScheduleItem>());
        }
        this.days = days;
    }


    /**
     * Empties every bucket but keeps the lists, so indexes stay valid.
     */
    public void clearCourses() {
        for (List<ScheduleItem> courses : days) {
            courses.clear();
        }
    }
}
