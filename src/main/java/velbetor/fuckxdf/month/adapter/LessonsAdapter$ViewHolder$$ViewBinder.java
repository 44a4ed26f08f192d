/*
 * Fills the four TextView fields of a LessonsAdapter row holder from the row view. Each id is
 * looked up as a required view, cast to the field's type and assigned; the quoted field name
 * describes the failure if the lookup or cast fails. unbind clears the same four fields so the
 * holder drops its view references.
 */
package velbetor.fuckxdf.month.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velbetor.fuckxdf.R;

public class LessonsAdapter$ViewHolder$$ViewBinder<T extends LessonsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.tv_time, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.tv_student_name, "field 'studentTextView'");
    target.studentTextView = finder.castView(view, R.id.tv_student_name, "field 'studentTextView'");
    view = finder.findRequiredView(source, R.id.tv_class_code, "field 'classCodeTextView'");
    target.classCodeTextView = finder.castView(view, R.id.tv_class_code, "field 'classCodeTextView'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.tv_address, "field 'addressTextView'");
  }

  @Override
  public void unbind(T target) {
    target.timeTextView = null;
    target.studentTextView = null;
    target.classCodeTextView = null;
    target.addressTextView = null;
  }
}
