/*
 * Groups a flat list of lessons into titled sections for an expandable list and draws each section
 * header and lesson row. setLessons rebuilds the parallel title and lesson-group lists in one
 * pass. In the same pass it records the first section whose date relation to the DataStore is zero
 * or more, both as a flat list position and, when the relation is exactly zero, as a group index.
 * The adapter callbacks read those lists by group and child position, and consult the DataStore
 * again at draw time to dim past lessons and label the matching header.
 */
package velbetor.fuckxdf.month.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import velbetor.fuckxdf.common.DataStore;
import velbetor.fuckxdf.common.model.Lesson;

public class LessonsAdapter extends BaseExpandableListAdapter {
    class ViewHolder {
        @Bind(R.id.tv_time)
        TextView timeTextView;
        @Bind(R.id.tv_student_name)
        TextView studentTextView;
        @Bind(R.id.tv_class_code)
        TextView classCodeTextView;
        @Bind(R.id.tv_address)
        TextView addressTextView;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Parallel lists: groupTitles.get(g) is the header for lessonsByGroup.get(g), and setLessons
     * replaces both together so their sizes match.
     */
    private List<String> groupTitles;
    private List<List<Lesson>> lessonsByGroup;
    private LayoutInflater inflater;
    private DataStore schedule;
    /**
     * Flat position, counting header rows, of the first lesson in the first group whose date
     * relation is zero or more; -1 when no group qualifies.
     */
    private int todayPosition;
    /**
     * Index of that same group only when its relation is exactly zero, otherwise -1; getGroupView
     * reads it to label the header.
     */
    private int todayGroupIndex;
    private long totalDuration;

    public LessonsAdapter(Context context, DataStore schedule) {
        this.groupTitles = new ArrayList();
        this.lessonsByGroup = new ArrayList();
        this.inflater = LayoutInflater.from(context);
        this.schedule = schedule;
        // Starting from an empty list sets both collections and the -1 markers before any callback
        // can run.
        setLessons(null);
    }

    public int getTodayPosition() {
        return todayPosition;
    }
    public String getGroupTitle(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    public Lesson getLesson(int groupPosition, int childPosition) {
        return lessonsByGroup.get(groupPosition).get(childPosition);
    }
    public void setLessons(List<Lesson> lessons) {
        // Null is treated as an empty list, which leaves zero groups and both markers at -1.
        if (lessons == null) {
            lessons = new ArrayList();
        }
        List<String> newGroupTitles = new ArrayList();
        List<List<Lesson>> newLessonsByGroup = new ArrayList();
        List<Lesson> group = null;

        // 更新当前的参考坐标
        todayPosition = todayGroupIndex = -1;
        long total = 0;
        String prevGroupTitle = null;
        for (int i = 0; i < lessons.size(); i++) {
            Lesson lesson = lessons.get(i);
            String groupTitle = lesson.getGroupTitle();
            // Grouping compares only with the previous lesson's title, so lessons must arrive with
            // equal titles adjacent; a title that reappears later starts a second group with the
            // same header.
            if (!groupTitle.equals(prevGroupTitle)) {
                // 新的课程组, 更新参考系
                prevGroupTitle = groupTitle;
                newGroupTitles.add(groupTitle);
                int date_relation = lesson.getDate().relationTo(schedule);
                // Only the first qualifying group is recorded, because todayPosition stays set
                // afterwards; if that group's relation is above zero, todayGroupIndex stays -1.
                // Example: group A with two lessons, then B; at B's first lesson i is 2 and the
                // title count is 2, giving 4, which is b1 in the flat rows A, a1, a2, B, b1.
                if (date_relation >= 0 && todayPosition < 0) {
                    if (date_relation == 0) {
                        todayGroupIndex = newGroupTitles.size() - 1;
                    }
                    // 列表中的位置，包含组标题
                    todayPosition = newGroupTitles.size() + i;
                }
                group = new ArrayList();
                newLessonsByGroup.add(group);
            }
            group.add(lesson);
            total += lesson.getDuration();
        }
        // Sum of getDuration over every lesson in all groups.
        totalDuration = total;

        // The fields are replaced only after both new lists are complete.
        this.groupTitles = newGroupTitles;
        this.lessonsByGroup = newLessonsByGroup;
    }
    /*
      Adapter interfaces implementation
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getLesson(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Encodes the pair as group*1000 + child; for example, group 2 child 5 gives 2005. Ids
        // stay distinct only while a group has fewer than 1000 lessons.
        return groupPosition * 1000 + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so views are bound only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Lesson lesson = getLesson(groupPosition, childPosition);
        holder.timeTextView.setText(lesson.getTimeText());
        // With a nickname, the nickname replaces the class code and the student and address lines
        // are hidden. The else branch must restore visibility because a recycled row may have been
        // hidden here earlier.
        if (TextUtils.isEmpty(lesson.getClassInfo().getNickname()) == false) {
            holder.classCodeTextView.setText(lesson.getClassInfo().getNickname());
            holder.studentTextView.setVisibility(View.GONE);
            holder.addressTextView.setVisibility(View.GONE);
        } else {
            holder.classCodeTextView.setText(lesson.getClassInfo().getCode());
            holder.studentTextView.setText(lesson.getStudentName());
            holder.addressTextView.setText(App.instance.getString(R.string.address_format, lesson.getAddress()));
            holder.studentTextView.setVisibility(View.VISIBLE);
            holder.addressTextView.setVisibility(View.VISIBLE);
        }
        // Alpha is set on both paths because recycled rows keep their previous alpha; lessons with
        // a negative date relation are dimmed to 0.3.
        if (lesson.getDate().relationTo(schedule) < 0) {
            // history lesson
            convertView.setAlpha(0.3f);
        } else {
            convertView.setAlpha(1f);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return lessonsByGroup.get(groupPosition).size();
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
        TextView tv;
        if (convertView == null) {
            tv = (TextView) inflater.inflate(R.layout.layout_group, parent, false);
        } else {
            tv = (TextView) convertView;
        }
        String title = getGroupTitle(groupPosition);
        // Only the group recorded for the reference day gets the suffix; each header gets a
        // freshly built title, so a recycled header keeps no stale suffix.
        if (groupPosition == todayGroupIndex) {
            title += "   [今天]";
        }
        tv.setText(title);
        return tv;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
