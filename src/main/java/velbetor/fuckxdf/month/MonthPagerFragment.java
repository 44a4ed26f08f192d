/*
 * Shows one month of the course schedule as a seven-column day grid and a list of the selected
 * day's courses. The year and month come from the arguments; onActivityCreated injects the
 * adapter, calendar and presenter through a month component, attaches itself as the presenter's
 * view and asks for courses. The presenter calls back through the MonthView methods to refresh the
 * grid, list, loading state and last update text. Title, loading state and toasts reach the
 * hosting MainActivity only while onActivated has marked the page active.
 */
package velbetor.fuckxdf.month;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.adapter.CourseListAdapter;
import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.adapter.MonthDayAdapter;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.app.App;
import velbetor.fuckxdf.app.AppComponent;
import velbetor.fuckxdf.common.DialogUtils;
import velbetor.fuckxdf.login.LoginActivity;
import velbetor.fuckxdf.month.di.DaggerMonthComponent;
import velbetor.fuckxdf.month.di.MonthModule;

public class MonthPagerFragment extends Fragment
        implements AdapterView.OnItemClickListener, MonthView {
    MonthDayAdapter gridAdapter;
    MonthCalendar calendar;
    @Bind(R.id.grid_month)
    GridView monthGridView;
    @Bind(R.id.lv_courses)
    ListView coursesListView;
    MonthPresenter presenter;
    @Bind(R.id.tv_refresh_time)
    TextView refreshTimeTextView;
    @Bind(R.id.iv_refresh)
    ImageView refreshImage;
    @Bind(R.id.bar_loading)
    ProgressBar progressBar;
    @Bind(R.id.empty_view)
    View emptyView;
    @Bind(R.id.error_view)
    View errorView;
    /**
     * Last loading state given by the presenter, kept so it can be pushed to the activity again
     * when the page becomes active.
     */
    private boolean refreshing;
    /**
     * Set only by onActivated and onDeactivated; gates every call to the hosting activity except
     * goToLogin.
     */
    private boolean active;

    public MonthPagerFragment() {
    }

    /**
     * Month is stored as given and the title adds one to it, so it is zero-based; month 0 shows as
     * 01.
     */
    public static MonthPagerFragment newInstance(int year, int month) {
        MonthPagerFragment fragment = new MonthPagerFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each list row fades in while sliding down from a fifth of its own height above, over 200 ms,
     * and each row starts 0.2 of that duration after the previous one.
     */
    private static LayoutAnimationController createListAnimation() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        set.addAnimation(animation);

        LayoutAnimationController controller = new LayoutAnimationController(set, 0.2f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        // -1 marks a missing argument, so a fragment made without newInstance fails here.
        int year = args.getInt("year", -1);
        int month = args.getInt("month", -1);
        if (year == -1 || month == -1) {
            throw new IllegalArgumentException("arguments is required");
        }
        // Injection must come before the title update, attachView and the adapter setup below,
        // since calendar, presenter and gridAdapter are null until then.
        AppComponent appComponent = ((App) getActivity().getApplication()).getAppComponent();
        DaggerMonthComponent.builder()
                .appComponent(appComponent).module(new MonthModule(year, month))
                .build().inject(this);


        // Both calls return early unless the page is already active.
        updateActivityTitle();
        updateActivityRefreshing();

        presenter.attachView(this);

        monthGridView.setNumColumns(7);
        monthGridView.setAdapter(gridAdapter);
        monthGridView.setOnItemClickListener(this);

        coursesListView.setLayoutAnimation(createListAnimation());
        coursesListView.setOnItemClickListener(this);
        // false lets the presenter show stored schedules first and skip the network when they are
        // recent.
        presenter.loadCourses(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_pager, container, false);
        // Binds the annotated view fields before onActivityCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshGrid() {
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 根据选中日期刷新课程列表
     */
    @Override
    public void refreshCourses() {
        // The selected day's courses come from the calendar's per-day lists that the presenter
        // fills.
        List<ScheduleItem> list = calendar.days.get(calendar.selectedDay);
        CourseListAdapter adapter = (CourseListAdapter) coursesListView.getAdapter();
        // The first call creates the adapter and sets the empty view; later calls reuse it and
        // replay the entry animation.
        if (adapter == null) {
            coursesListView.setAdapter(new CourseListAdapter(list));
            coursesListView.setEmptyView(emptyView);
        } else {
            adapter.setCourses(list);
            adapter.notifyDataSetChanged();
            coursesListView.startLayoutAnimation();
        }

        // Asking the presenter again keeps the last update text current after each reload or day
        // change.
        presenter.updateLastUpdate();
    }

    @Override
    public void showLastUpdate(String string) {
        refreshTimeTextView.setText(string);
    }

    @Override
    public void showLoading(boolean loading) {
        // The state is stored even while inactive, so onActivated can push it later.
        refreshing = loading;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        refreshImage.setVisibility(!loading ? View.VISIBLE : View.GONE);
        updateActivityRefreshing();
    }

    private void updateActivityRefreshing() {
        FragmentActivity activity = getActivity();
        if (!active || activity == null || !(activity instanceof MainActivity))
            return;
        ((MainActivity) activity).setLoading(refreshing);
    }

    private void updateActivityTitle() {
        FragmentActivity activity = getActivity();
        // month is zero-based; month 2 is shown with two digits as 03.
        if (!active || activity == null || !(activity instanceof MainActivity))
            return;
        ((MainActivity) activity).setTitleText(
                String.format("%d / %02d", calendar.year, calendar.month + 1));
    }

    private void showActivityMessage(String message) {
        FragmentActivity activity = getActivity();
        if (!active || activity == null || !(activity instanceof MainActivity))
            return;
        ((MainActivity) activity).showToast(message);
    }

    @Override
    public void showMessage(String message) {
        showActivityMessage(message);
    }

    @Override
    public void goToLogin() {
        Activity activity = getActivity();
        // Every loaded page asks when the saved login is refused; the first one opens the login.
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.updateLastUpdate();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fragment listens to both the grid and the list, so the parent decides which click
        // this is.
        if (parent == monthGridView) {
            // 点击日历时刷新课程列表
            int day = gridAdapter.selectDay(position);
            // A result of -1 leaves the course list unchanged.
            if (day != -1) {
                refreshCourses();
            }
        } else if (parent == coursesListView) {
            // 点击课程显示对话框
            Object item = coursesListView.getItemAtPosition(position);
            // Positions whose item is not a ScheduleItem, such as null entries, are ignored.
            if (item == null || !(item instanceof ScheduleItem))
                return;
            ScheduleItem course = (ScheduleItem) item;

            StringBuilder builder = new StringBuilder();
            builder.append("班号：").append(course.classCode);
            builder.append("\n课程：").append(course.courseName);
            builder.append("\n班名：").append(course.className);
            // 显示对话框
            DialogUtils.showClassInfoDialog(getActivity(), course);
        }
    }

    @OnClick(R.id.refresh_layout)
    public void onRefreshLayoutClick() {
        // true bypasses the stored schedules and always starts a load.
        presenter.loadCourses(true);
    }

    /**
     * 获取对应日历的课程
     *
     * @return 课程列表
     */
    public List<ScheduleItem> getCourses() {
        // Null before the first load completes, since the presenter only keeps the last result.
        return presenter.getCourses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the repository to cancel its work when the page is destroyed.
        presenter.release();
    }

    /**
     * 当月可见时触发
     */
    public void onActivated() {
        // Until onDeactivated, the page updates the activity title, loading state and toasts.
        active = true;
        updateActivityTitle();
        updateActivityRefreshing();

        // 刷新最后更新时间
        if (presenter != null) {
            // presenter is null until onActivityCreated has injected it, which can come after the
            // page is activated.
            presenter.updateLastUpdate();
        }
    }

    /**
     * 当月不再可见时触发
     */
    public void onDeactivated() {
        // Title, loading and toast updates are dropped until the page is activated again; the
        // loading flag itself still updates.
        active = false;
    }
}
