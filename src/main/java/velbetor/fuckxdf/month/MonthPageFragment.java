/*
 * Shows one month: a calendar header, an expandable lesson list, a summary line, a class filter
 * line and pull-to-refresh. newInstance stores year and month as arguments. d(Bundle) reads them
 * back and builds a MonthComponent that injects dataStore, presenter and callback. It then adds
 * the list header and footer and calls callback.onViewCreated. User actions go to callback, and
 * results come back through the MonthPageView methods. The visible flag limits the header title,
 * refresh time and toasts to the page that is shown.
 */
package velbetor.fuckxdf.month;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.k;
import android.support.v4.app.l;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVAnalytics;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.R;
import velbetor.fuckxdf.app.App;
import velbetor.fuckxdf.app.AppComponent;
import velbetor.fuckxdf.data.DataStore;
import velbetor.fuckxdf.data.model.Lesson;
import velbetor.fuckxdf.data.model.LessonCategory;
import velbetor.fuckxdf.data.stats.Analytics;
import velbetor.fuckxdf.login.LoginActivity;
import velbetor.fuckxdf.month.adapter.LessonsAdapter;
import velbetor.fuckxdf.month.di.DaggerBuilder;
import velbetor.fuckxdf.month.di.MonthComponent;
import velbetor.fuckxdf.month.di.MonthModule;
import velbetor.fuckxdf.month.view.CourseDetailDialog;
import velbetor.fuckxdf.month.view.MonthView;

public class MonthPageFragment extends k implements
        SwipeRefreshLayout.OnRefreshListener,
        ExpandableListView.OnChildClickListener,
        MonthPageView,
        MonthView.Listener {

    /**
     * Set by onShown and cleared by onHidden, and false until the first onShown. showMessage,
     * showTitle and showRefreshTime only reach MainActivity while it is true, so hidden pages
     * cannot overwrite the shared header.
     */
    private boolean visible;


    @Inject
    DataStore dataStore;

    @Inject
    MonthPresenter presenter;

    /**
     * Receives every user action from this page. It is injected in d(Bundle), and onShown checks
     * it for null because it can run before that injection.
     */
    @Inject
    MonthPageCallback callback;
    @Bind(R.id.lv_courses)
    ExpandableListView listView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.tv_filter_content)
    TextView tvFilterContent;

    @Bind(R.id.layout_class_filter)
    View filterLayout;

    @Bind(R.id.tv_summary_content)
    TextView tvSummaryContent;

    /**
     * monthView and weekdaysView live in the list header, and endView and emptyView in the footer.
     * All four are found in d(Bundle) from separately inflated layouts, which the page-level
     * ButterKnife binding does not cover.
     */
    MonthView monthView;

    View weekdaysView;

    View endView;

    View emptyView;

    private View headerView;

    private MonthComponent component;

    /**
     * True in detail mode, set only by setDetailMode. It decides whether setLessons jumps to
     * today's row or scrolls to the top, and which style button onShown shows.
     */
    private boolean scrollToToday;

    /**
     * Null until the first setLessons call creates it; later calls reuse it.
     */
    private LessonsAdapter lessonsAdapter;


    /**
     * Year and month go into the Bundle under "year" and "month". d(Bundle) reads the same keys
     * with -1 as the missing value, so both keys are required.
     */
    public static MonthPageFragment newInstance(int year, int month) {
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        MonthPageFragment monthPageFragment = new MonthPageFragment();
        monthPageFragment.g(bundle);
        return monthPageFragment;
    }


    private void showMessage(String message) {
        l activity = i();
        if (visible && activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).showToast(message);
        }
    }


    /**
     * Besides marking the page visible and starting callback once it exists, this syncs
     * MainActivity's style buttons with this page's mode: scrollToToday true shows the day-style
     * button.
     */
    public void onShown() {
        visible = true;
        if (callback != null) {
            callback.start();
        }
        l activity = i();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).updateStyleButtons(scrollToToday);
        }
    }

    public void onHidden() {
        visible = false;
    }


    /**
     * Only inflates fragment_month_page and binds its fields; the header, footer and listeners are
     * added later in d(Bundle).
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        callback.refresh();
    }


    @Override
    public void onDaySelected(int day) {
        callback.selectDay(day);
    }

    /**
     * Hours and minutes come from integer division, and seconds are dropped. For example,
     * 5,400,000 ms gives 5,400,000 / 3,600,000 = 1 hour and 1,800,000 / 60,000 = 30 minutes, which
     * selects total_time_with_minutes. 7,200,000 ms gives 2 hours and 0 minutes, which selects
     * total_time without minutes.
     */
    @Override
    public void setTotalDuration(int totalCount, long millis) {
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        String time =
                minutes == 0 ?
                        a(R.string.total_time,
                                totalCount,
                                hours)
                        :
                        a(R.string.total_time_with_minutes,
                                totalCount,
                                hours, minutes);
        tvSummaryContent.setText(time);
    }

    /**
     * Every group is expanded after each update; together with the group click handler that
     * consumes taps, the groups stay open. In detail mode the list jumps so today's row sits 100
     * pixels below the top; otherwise it smooth-scrolls to the top. An empty list shows the empty
     * image instead of the end marker, and stale data is drawn at 30% opacity.
     */
    @Override
    public void setLessons(List<Lesson> lessons, boolean stale) {

        if (lessonsAdapter == null) {
            lessonsAdapter = new LessonsAdapter(i(), dataStore);
            lessonsAdapter.setLessons(lessons);
            listView.setAdapter(lessonsAdapter);
        } else {
            lessonsAdapter.setLessons(lessons);
            lessonsAdapter.notifyDataSetChanged();
        }

        int groupCount = lessonsAdapter.getGroupCount();

        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }

        if (scrollToToday) {
            listView.setSelectionFromTop(lessonsAdapter.getTodayPosition(), 100);
        } else {
            listView.smoothScrollToPosition(0);
        }

        if (lessons.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            endView.setVisibility(View.VISIBLE);
        }

        listView.setAlpha(stale ? 0.3f : 1f);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setDotCounts(int[] dotCountsOfDays) {
        monthView.setDotCounts(dotCountsOfDays);
    }

    /**
     * The title is only pushed to the Activity from i() when this page is visible and that
     * Activity is a MainActivity; otherwise it is dropped.
     */
    @Override
    public void showTitle(String title) {
        l activity = i();
        if (visible && activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).setTitleText(title);
        }
    }

    @Override
    public void navigateToLogin() {
        // The null check covers calls that arrive when i() returns no Activity. Finishing it keeps
        // back navigation from returning here.
        Activity activity = i();
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    public void showRefreshTime(String time) {
        l activity = i();
        if (visible && activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).setRefreshTime(time);
        }
    }

    @Override
    public void setFilterText(String text) {
        tvFilterContent.setText(text);
    }


    /**
     * Throws IllegalArgumentException when either argument is missing. Injection comes first,
     * because the refresh listener, the header's day listener and the final onViewCreated all
     * reach callback. onViewCreated runs last, once monthView, emptyView and endView exist,
     * because the MonthPageView methods use them.
     */
    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        Bundle bundle = g();
        int year = bundle.getInt("year", -1);
        int month = bundle.getInt("month", -1);

        if (year == -1 || month == -1) {
            throw new IllegalArgumentException("arguments is required");
        }

        AppComponent appComponent = ((App) i().getApplication()).getComponent();
        component = DaggerBuilder.builder()
                .appComponent(appComponent)
                .monthModule(new MonthModule(year, month, this))
                .build();
        component.inject(this);

        swipeRefreshLayout.setOnRefreshListener(this);


        LayoutInflater layoutInflater = LayoutInflater.from(i());

        // Inflating against listView without attaching gives the header the list's layout params;
        // it is added only through addHeaderView below.
        headerView = layoutInflater.inflate(R.layout.layout_header_view, listView, false);

        monthView = (MonthView) headerView.findViewById(R.id.month_view);

        weekdaysView = headerView.findViewById(R.id.weekdays_view);

        View footerView = layoutInflater
                .inflate(R.layout.item_footer_view, listView, false);

        endView = footerView.findViewById(R.id.tv_end);

        emptyView = footerView.findViewById(R.id.iv_empty_view);

        emptyView.setVisibility(View.GONE);

        // Both views are added as non-selectable. This happens before setLessons first calls
        // setAdapter, which older platform versions require for header and footer views.
        listView.addHeaderView(headerView, null, false);
        listView.addFooterView(footerView, null, false);

        listView.setOnChildClickListener(this);

        // Returning true consumes every group tap, so groups cannot be collapsed.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });


        monthView.setup(year, month, dataStore, this);


        callback.onViewCreated();
    }


    @Override
    public void onRequestFail(String message) {
        // The failure is always logged with its message, but the toast only appears while this
        // page is visible.
        AVAnalytics.onEvent(h(), "request_month_schedule_fail", Analytics.params("msg", message));
        showMessage(message);
    }


    /**
     * Detail mode hides the calendar and weekday row and passes 100 to selectDay instead of a
     * calendar day. Leaving detail mode shows them again and reselects monthView's current day.
     */
    public void setDetailMode(boolean showDetailMode) {

        if (showDetailMode) {
            scrollToToday = true;
            monthView.setVisibility(View.GONE);
            weekdaysView.setVisibility(View.GONE);
            callback.selectDay(100);
        } else {
            scrollToToday = false;
            monthView.setVisibility(View.VISIBLE);
            weekdaysView.setVisibility(View.VISIBLE);
            callback.selectDay(monthView.getSelectedDay());
        }
    }


    /**
     * The tap is reported as handled, even when no lesson is found. After the dialog closes, its
     * lesson's course code and name and the nickname entered in it go to updateFilter.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        Lesson lesson = lessonsAdapter.getLesson(groupPosition, childPosition);
        if (lesson != null) {
            final CourseDetailDialog dialog = new CourseDetailDialog(i());
            dialog.setLesson(lesson);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog1) {
                    Lesson lesson = dialog.getLesson();
                    callback.updateFilter(
                            lesson.getCourse().getCode(),
                            lesson.getCourse().getName(),
                            dialog.getNickname());
                }
            });
        }
        return true;
    }


    /**
     * dataStore is saved before callback.pause runs.
     */
    @Override
    public void p() {
        super.p();

        dataStore.save();

        callback.pause();
    }

    /**
     * Three parallel arrays are filled in the set's iteration order, so a dialog index maps back
     * to its category. checked starts from membership in the selected set, which depends on
     * LessonCategory's equals and hashCode. Toggles only change checked; the confirm button turns
     * it into a new set, and cancel leaves the selection unchanged.
     */
    @OnClick(R.id.layout_class_filter)
    public void onClickFilterLayout() {

        Set<LessonCategory> allCategories = callback.getAllCategories();

        Set<LessonCategory> selectedCategories = callback.getSelectedCategories();


        final LessonCategory[] lessonCategories = new LessonCategory[allCategories.size()];
        String[] names = new String[allCategories.size()];
        final boolean[] checked = new boolean[allCategories.size()];

        int i = 0;
        for (LessonCategory category : allCategories) {
            lessonCategories[i] = category;
            names[i] = category.getName();
            checked[i] = selectedCategories.contains(category);
            i++;
        }


        c_2.a_2 builder = new c_2.a_2(i());
        builder.a("选择班级").a(true);
        builder.a(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checked[which] = isChecked;
            }
        });
        builder.a(R.string.sure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Set<LessonCategory> newSelectedCategories = new HashSet<>();
                for (int i = 0; i < checked.length; i++) {
                    boolean selected = checked[i];
                    if (selected) {
                        newSelectedCategories.add(lessonCategories[i]);
                    }
                }
                // The new selection is stored before reload, so the reload uses it.
                callback.setSelectedCategories(newSelectedCategories);
                callback.reload();
            }
        });
        // With a null listener the cancel button only closes the dialog.
        builder.b(R.string.cancel, null);
        builder.b().show();
        Analytics.track("class_filter_ck");
    }

    /**
     * callback.resume runs after the superclass call.
     */
    @Override
    public void r() {
        super.r();
        callback.resume();
    }
}
