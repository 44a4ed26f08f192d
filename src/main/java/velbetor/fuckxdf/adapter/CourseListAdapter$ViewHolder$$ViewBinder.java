/*
 * Wires the four TextView fields of a CourseListAdapter row holder to the views with ids tv_time,
 * tv_student_name, tv_class_code and tv_address inside the source, and clears them again on
 * unbind.
 */
package velbetor.fuckxdf.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import velbetor.fuckxdf.R;

public class CourseListAdapter$ViewHolder$$ViewBinder<T extends CourseListAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is absent from the row
        // layout, so each of these ids must exist in item_course.
        target.timeTextView = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'timeTextView'"), R.id.tv_time, "field 'timeTextView'");
        target.studentTextView = finder.castView(finder.findRequiredView(source, R.id.tv_student_name, "field 'studentTextView'"), R.id.tv_student_name, "field 'studentTextView'");
        target.classCodeTextView = finder.castView(finder.findRequiredView(source, R.id.tv_class_code, "field 'classCodeTextView'"), R.id.tv_class_code, "field 'classCodeTextView'");
        target.addressTextView = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'addressTextView'"), R.id.tv_address, "field 'addressTextView'");
    }

    @Override
    public void unbind(T target) {
        target.timeTextView = null;
        target.studentTextView = null;
        target.classCodeTextView = null;
        target.addressTextView = null;
    }
}
