/*
 * Lists lessons in a plain ListView-style adapter over the List<Lesson> given to the constructor.
 * getView inflates a row only when there is no view to recycle. It keeps the row's bound TextViews
 * in a ViewHolder stored as the view's tag, then fills them with the lesson's time, course code,
 * teacher and formatted address.
 */
package velbetor.fuckxdf.month;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.data.model.Lesson;

public class CourseListAdapter extends BaseAdapter {

    private List<Lesson> lessons;

    /**
     * The list is held as passed and must not be null, because getCount calls size on it.
     */
    public CourseListAdapter(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public Lesson getLesson(int position) {
        return lessons.get(position);
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public Object getItem(int i) {
        return getLesson(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder;

        // A new row is inflated and its holder attached as the tag only when nothing can be
        // recycled; a recycled row already carries a holder from an earlier call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_multichoice, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Lesson lesson = getLesson(position);

        viewHolder.timeTextView.setText(lesson.getTime());
        viewHolder.classCodeTextView.setText(lesson.getCourse().getCode());
        viewHolder.studentTextView.setText(lesson.getTeacher());
        // The address is inserted into the address_format string resource rather than shown raw.
        viewHolder.addressTextView.setText(context.getString(R.string.address_format, lesson.getAddress()));
        return convertView;

    }

    /**
     * Binding happens in the constructor, so a holder's four fields are set as soon as it exists.
     */
    class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.tv_summary_content)
        TextView timeTextView;
        @Bind(R.id.et_class_nickname)
        TextView studentTextView;
        @Bind(R.id.tv_class_name)
        TextView classCodeTextView;
        @Bind(R.id.tv_class_nickname_tips)
        TextView addressTextView;

    }

}
