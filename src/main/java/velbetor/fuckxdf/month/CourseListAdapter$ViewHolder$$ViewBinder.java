/*
 * Fills CourseListAdapter.ViewHolder's four TextViews from a row view. Each id is required, and
 * the field names follow the annotations as written; for example, timeTextView takes
 * tv_summary_content and addressTextView takes tv_class_nickname_tips. unbind nulls all four
 * fields.
 */
package velbetor.fuckxdf.month;

import android.view.View;

import butterknife.ButterKnife;

import velbetor.fuckxdf.R;

public class CourseListAdapter$ViewHolder$$ViewBinder<T extends CourseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'timeTextView'");
    // castView checks that the found view fits the field's TextView type, and the description
    // names the field in any error.
    target.timeTextView = finder.castView(view, R.id.tv_summary_content, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.et_class_nickname, "field 'studentTextView'");
    target.studentTextView = finder.castView(view, R.id.et_class_nickname, "field 'studentTextView'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'classCodeTextView'");
    target.classCodeTextView = finder.castView(view, R.id.tv_class_name, "field 'classCodeTextView'");
    view = finder.findRequiredView(source, R.id.tv_class_nickname_tips, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.tv_class_nickname_tips, "field 'addressTextView'");
  }

  @Override public void unbind(T target) {
    target.timeTextView = null;
    target.studentTextView = null;
    target.classCodeTextView = null;
    target.addressTextView = null;
  }
}
