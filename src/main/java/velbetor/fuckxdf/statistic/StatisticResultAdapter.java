/*
 * Groups a list of lessons by their date string for an expandable list and totals their durations.
 * setItems walks the list once and starts a new group whenever a lesson's date differs from the
 * previous lesson's, so only a date-sorted list gives one group per date. Each rebuild also
 * records which group is today and a first enabled flat position. Group rows show the date, with a
 * marker added for today. Child rows show one lesson and are dimmed when its week position in the
 * DataStore is negative.
 */
package velbetor.fuckxdf.statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.app.App;
import velbetor.fuckxdf.data.DataStore;
import velbetor.fuckxdf.data.model.Lesson;

public class StatisticResultAdapter extends BaseExpandableListAdapter {
    private List<String> groupTitles = new ArrayList<>();

    private List<List<Lesson>> childItems = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * Index of today's group, or -1 when setItems found none.
     */
    private int todayGroupIndex;

    private long total;

    /**
     * Flat row position of the first lesson in the first group with a non-negative week position,
     * or -1 when there is none.
     */
    private int firstEnabledPosition;

    private DataStore calendar;

    public StatisticResultAdapter(Context context, DataStore d) {
        inflater = LayoutInflater.from(context);

        calendar = d;

        // Passing null resets the adapter to zero groups, with both indexes at -1 and a total of
        // 0.
        setItems(null);
    }

    public int getFirstEnabledPosition() {
        return firstEnabledPosition;
    }

    public String getGroupTitle(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    public Lesson getChildItem(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    public void setItems(List<Lesson> summaryArray) {
        if (summaryArray == null)
            summaryArray = new ArrayList<>();

        // The new lists are built locally and assigned to the fields only after the loop, so the
        // fields hold the previous data until the rebuild finishes.
        List<String> groupTitles = new ArrayList<>();
        List<List<Lesson>> childItems = new ArrayList<>();

        String lastKey = null;
        List<Lesson> child = null;

        todayGroupIndex = -1;
        firstEnabledPosition = -1;

        int size = summaryArray.size();

        long total = 0;

        for (int i = 0; i < size; i++) {
            Lesson summary = summaryArray.get(i);
            String currentKey = summary.getDate();

            // lastKey starts as null, so the first lesson opens a group; a null date would throw
            // here.
            if (!currentKey.equals(lastKey)) {
                groupTitles.add(currentKey);

                int dayIndex = summary.getWeekInfo().getPositionIn(calendar);
                // Only the first group that opens with a non-negative position is considered, so
                // todayGroupIndex is set only if that same group is at position 0.
                if (dayIndex >= 0 && firstEnabledPosition < 0) {
                    if (dayIndex == 0)
                        todayGroupIndex = groupTitles.size() - 1;

                    // This counts the group headers so far plus the lessons before this one. For
                    // example, with two lessons on day one and a third lesson opening day two, i=2
                    // and there are 2 groups, giving 4: header, lesson, lesson, header, then this
                    // lesson at 4.
                    firstEnabledPosition = groupTitles.size() + i;
                }

                child = new ArrayList<>();
                childItems.add(child);
            }

            // child is already set here, because the first lesson always opens a group.
            child.add(summary);
            total += summary.getDuration();
            lastKey = currentKey;
        }

        this.total = total;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
    }

    public long getTotal() {
        return total;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group 2, child 5 gives 2005; the ids stay distinct only while each group has fewer than
        // 1000 children.
        return groupPosition * 1000 + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row is inflated only when there is no recycled view; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dialog_multichoice, parent, false);

            // 建立 child 的 ViewHolder。
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Lesson child = getChildItem(groupPosition, childPosition);
        holder.timeTextView.setText(child.getTime());
        holder.classCodeTextView.setText(child.getClassInfo().getCode());
        holder.studentTextView.setText(child.getStudentName());
        holder.addressTextView.setText(App.instance.getString(R.string.address_format, child.getAddress()));

        // Lessons whose week position is negative are drawn at 30% opacity, and the alpha is reset
        // to full otherwise because recycled rows keep their old alpha.
        if (child.getWeekInfo().getPositionIn(calendar) < 0)
            convertView.setAlpha(0.3f);
        else
            convertView.setAlpha(1f);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childItems.get(groupPosition).size();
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
        TextView titleTextView = null;

        // The group layout's root view must be a TextView, because it is cast directly.
        if (convertView == null)
            convertView = titleTextView = (TextView) inflater.inflate(R.layout.layout_swipe_refresh_guide, parent, false);
        else
            titleTextView = (TextView) convertView;

        String title = getGroupTitle(groupPosition);
        titleTextView.setText(groupPosition == todayGroupIndex ? title + "   [今天]" : title);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions, which shift whenever setItems regroups the lessons.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        @Bind(R.id.tv_summary_content)
        TextView timeTextView;

        @Bind(R.id.et_class_nickname)
        TextView studentTextView;

        @Bind(R.id.tv_class_name)
        TextView classCodeTextView;

        @Bind(R.id.tv_class_nickname_tips)
        TextView addressTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
