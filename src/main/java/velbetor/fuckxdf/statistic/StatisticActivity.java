/*
 * Summarizes schedule records passed in the launching intent. It shows them in an expandable list
 * with a record count and total duration and lets the user filter by class and by course. onCreate
 * binds the views, injects a StatisticPresenter, attaches itself as the presenter's StatisticView
 * and hands it the records. The filter rows open multi-choice dialogs whose listeners push the
 * chosen set into the presenter and call applyFilters, which calls back into showCourses,
 * showClassCodes and showCourseNames.
 */
package velbetor.fuckxdf.statistic;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.adapter.StatisticResultAdapter;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.app.App;
import velbetor.fuckxdf.common.DialogUtils;
import velbetor.fuckxdf.common.ObjectUtils;

public class StatisticActivity extends AppCompatActivity implements ExpandableListView.OnChildClickListener, StatisticView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.layout_class_num)
    View classNumLayout;
    @Bind(R.id.layout_course)
    View courseLayout;
    @Bind(R.id.tv_class_code)
    TextView classCodesTextView;
    @Bind(R.id.tv_course_name)
    TextView courseNamesTextView;
    @Bind(R.id.tv_total)
    TextView totalTextView;
    @Bind(R.id.lv_courses)
    ExpandableListView courseListView;

    @Inject
    StatisticPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);

        ButterKnife.bind(this);

        // Child taps reach onChildClick, which opens a detail dialog for that course.
        courseListView.setOnChildClickListener(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The intent must carry a Bundle extra "bundle". A missing "list" entry reaches
        // loadRecords as null, which treats it as an empty list.
        Bundle data = getIntent().getBundleExtra("bundle");
        @SuppressWarnings("unchecked")
        ArrayList<ScheduleItem> records = (ArrayList<ScheduleItem>) data.getSerializable("list");

        ((App) getApplication()).getAppComponent().injectStatisticActivity(this);

        // attachView must come before loadRecords, because loadRecords calls straight back into
        // showCourses on the view.
        presenter.attachView(this);
        presenter.loadRecords(records);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void showCourseNames(String courseNames) {
        courseNamesTextView.setText(courseNames);
    }

    @Override
    public void showClassCodes(String classCodes) {
        classCodesTextView.setText(classCodes);
    }
    @Override
    public void showCourses(List<ScheduleItem> records) {
        ObjectUtils.requireNonNull(records);
        // The first call creates the adapter; later calls swap in the new results and notify it.
        StatisticResultAdapter adapter = (StatisticResultAdapter) courseListView.getExpandableListAdapter();
        if (adapter == null) {
            adapter = new StatisticResultAdapter(this, records);
            courseListView.setAdapter(adapter);
        } else {
            adapter.setResults(records);
            adapter.notifyDataSetChanged();
        }
        // 展开所有课程项
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            courseListView.expandGroup(i);
        }
        // The count is the size of the list just shown, which is filtered after applyFilters; the
        // duration comes from the adapter.
        showTotal(records.size(), adapter.getTotalDuration());
    }

    /**
     * Whole hours and leftover minutes are derived, and seconds are dropped. For example,
     * 5,400,000 ms gives 1 hour and 30 minutes and uses the format with minutes. 7,200,000 ms
     * gives 2 hours and 0 minutes and uses the shorter format.
     */
    public void showTotal(int record, long milliseconds) {
        long hour = milliseconds / (3600 * 1000);
        long min = (milliseconds % (3600 * 1000)) / (60 * 1000);
        if (min == 0) {
            totalTextView.setText(getString(R.string.total_time, record, hour));
        } else {
            totalTextView.setText(getString(R.string.total_time_with_minutes, record, hour, min));
        }
        // The total label is animated on every update, including each filter change.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
        totalTextView.startAnimation(anim);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        StatisticResultAdapter adapter = (StatisticResultAdapter) parent.getExpandableListAdapter();
        DialogUtils.showClassInfoDialog(this, adapter.getCourseAt(groupPosition, childPosition));
        // Returning true marks the child click as handled.
        return true;
    }

    @OnClick(R.id.layout_class_num)
    public void onClassNumLayoutClick() {
        showClassFilterDialog(presenter.getClassItems());
    }

    @OnClick(R.id.layout_course)
    public void onCourseLayoutClick() {
        showCourseFilterDialog(presenter.getCourseNames());
    }

    private void showClassFilterDialog(Set<ClassItem> classItems) {
        // items, chosenItems and checked are filled in the set's iteration order, so one index
        // refers to one class across all three.
        ClassItem[] items = new ClassItem[classItems.size()];
        CharSequence[] chosenItems = new CharSequence[classItems.size()];
        // A fresh array means the dialog opens with nothing ticked. Confirming with nothing ticked
        // passes an empty set to the presenter.
        boolean[] checked = new boolean[classItems.size()];
        Set<String> classFilter = new HashSet<>();
        int i = 0;
        for (ClassItem item : classItems) {
            items[i] = item;
            chosenItems[i] = items[i].toString();
            i++;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("选择班级").setCancelable(true)
                .setMultiChoiceItems(chosenItems, checked, new ClassChoiceListener(this, checked))
                .setPositiveButton("确定", new ClassFilterListener(this, checked, classFilter, items))
                .setNegativeButton("取消", null).create().show();
    }

    private void showCourseFilterDialog(Set<String> courseNames) {
        CharSequence[] chosenNames = new CharSequence[courseNames.size()];
        boolean[] checked = new boolean[courseNames.size()];
        Set<String> courseFilter = new HashSet<>();
        // The array has exactly the set's size, so toArray fills it in place in iteration order.
        courseNames.toArray(chosenNames);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("选择课程").setCancelable(true)
                .setMultiChoiceItems(chosenNames, checked, new CourseChoiceListener(this, checked))
                .setPositiveButton("确定", new CourseFilterListener(this, checked, courseFilter, chosenNames))
                .setNegativeButton("取消", null).create().show();
    }

}
