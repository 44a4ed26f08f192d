/*
 * Feeds a ListView with one row per ScheduleItem, showing its time range, class code, student
 * names and address. Rows are inflated once, given a holder whose fields ButterKnife binds, and
 * later recycled through the view tag. The backing list is held by reference and can be swapped
 * with setCourses.
 */
package velbetor.fuckxdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.common.DateUtils;
import velbetor.fuckxdf.common.ObjectUtils;

public class CourseListAdapter extends BaseAdapter {

    private List<ScheduleItem> courses;

    public CourseListAdapter(List<ScheduleItem> courses) {
        this.courses = courses;
    }

    public ScheduleItem getCourse(int position) {
        return courses.get(position);
    }

    /**
     * Only swaps the reference; the list shows the new items after notifyDataSetChanged is called.
     */
    public void setCourses(List<ScheduleItem> courses) {
        this.courses = courses;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return getCourse(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Context context = parent.getContext();

        // A recycled row already carries its holder in the tag, so the tag must always be the
        // ViewHolder set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ScheduleItem schedule = getCourse(position);

        String timeString = DateUtils.formatTimeRange(schedule.sectBegin, schedule.sectEnd);
        viewHolder.timeTextView.setText(timeString);
        viewHolder.classCodeTextView.setText(schedule.classCode);
        // Names that ObjectUtils.isEmpty reports as empty are shown as a blank string.
        viewHolder.studentTextView.setText(ObjectUtils.isEmpty(schedule.studentNames) ? "" : schedule.studentNames);
        // The address goes through the R.string.address format string, with printAddress as its
        // argument.
        viewHolder.addressTextView.setText(context.getString(R.string.address, schedule.printAddress));

        return convertView;
    }

    /*
        课程信息列表ListView视图管理器
     */
    class ViewHolder {

        @Bind(R.id.tv_time)
        TextView timeTextView;

        @Bind(R.id.tv_student_name)
        TextView studentTextView;

        @Bind(R.id.tv_class_code)
        TextView classCodeTextView;

        @Bind(R.id.tv_address)
        TextView addressTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
