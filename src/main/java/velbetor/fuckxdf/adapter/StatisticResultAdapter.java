/*
 * Builds an expandable list of schedule items grouped under date-with-weekday titles, and sums
 * their lengths. setResults does all the grouping in one pass and replaces the titles, the groups
 * and the total together. The group and child callbacks then read those lists by position. Child
 * rows reuse a ButterKnife-bound holder through the view tag, and group rows are bare TextViews.
 */
package velbetor.fuckxdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.common.DateUtils;
import velbetor.fuckxdf.common.ObjectUtils;

/*
    课时统计列表适配器
 */
public class StatisticResultAdapter extends BaseExpandableListAdapter {

    /**
     * groupTitles and groups run in parallel: the title at index i heads the items at index i.
     */
    private List<String> groupTitles = new ArrayList<>();
    private List<List<ScheduleItem>> groups = new ArrayList<>();
    /**
     * Sum of DateUtils.durationMillis over all items from the last setResults call.
     */
    private long totalDuration;

    private LayoutInflater inflater;


    public StatisticResultAdapter(Context context, List<ScheduleItem> scheduleItemList) {
        inflater = LayoutInflater.from(context);
        setResults(scheduleItemList);
    }


    public long getTotalDuration() {
        return totalDuration;
    }


    public String getGroupTitle(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    public ScheduleItem getCourseAt(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }


    public void setResults(List<ScheduleItem> courses) {
        // A null list yields no groups and a zero total.
        if (courses == null) {
            courses = new ArrayList<>();
        }

        List<String> groupTitles = new ArrayList<>();
        List<List<ScheduleItem>> groups = new ArrayList<>();

        String previousDate = null;
        List<ScheduleItem> previousGroup = null;

        long duration = 0;

        for (ScheduleItem course : courses) {
            String date = DateUtils.formatDateWithWeekday(course.sectBegin);

            // Only adjacent items are merged, so the input must be ordered by date: dates A, A, B,
            // A give three groups of 2, 1 and 1 items. On the first item previousDate is null, so
            // a group is always opened before the add below.
            if (!date.equals(previousDate)) {
                previousDate = date;

                groupTitles.add(previousDate);
                previousGroup = new ArrayList<>();
                groups.add(previousGroup);
            }

            previousGroup.add(course);

            duration += DateUtils.durationMillis(course.sectBegin, course.sectEnd);
        }

        // The new lists take effect on the next redraw; nothing here calls notifyDataSetChanged.
        this.totalDuration = duration;
        this.groupTitles = groupTitles;
        this.groups = groups;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getCourseAt(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group 2, child 5 gives 2005; ids stay distinct only while each group has fewer than 1000
        // children.
        return groupPosition * 1000 + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course_simple, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ScheduleItem course = getCourseAt(groupPosition, childPosition);

        String timeString = DateUtils.formatTimeRange(course.sectBegin, course.sectEnd);
        viewHolder.timeTextView.setText(timeString);
        viewHolder.studentsTextView.setText(ObjectUtils.isEmpty(course.studentNames) ? "" : course.studentNames);
        // Unlike the course list, the address is shown raw, without a format string.
        viewHolder.addressTextView.setText(course.printAddress);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return getGroupTitle(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String titleText = getGroupTitle(groupPosition);
        TextView titleView;
        if (convertView == null) {
            // The layout_group root must be a TextView for this cast, and recycled group views are
            // reused as TextViews.
            titleView = (TextView) inflater.inflate(R.layout.layout_group, parent, false);
        } else {
            titleView = (TextView) convertView;
        }
        titleView.setText(titleText);
        return titleView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable because regrouping in setResults renumbers every group.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /*
        ListView课程项视图管理器
     */
    static class ViewHolder {

        /**
         * Binding happens in the constructor, so the fields are set as soon as the holder exists.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.tv_time)
        public TextView timeTextView;

        @Bind(R.id.tv_student_name)
        public TextView studentsTextView;

        @Bind(R.id.tv_address)
        public TextView addressTextView;
    }
}
