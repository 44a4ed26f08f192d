/*
 * Looks up the nine views of the course detail layout and stores each in the matching field of a
 * CourseDetailDialog, then clears those fields again in unbind. Every lookup is required, and the
 * quoted field name describes the failure. Six results are cast to the field's TextView or
 * EditText type. The student-name layout, edit button and tips are kept as plain View, so only the
 * cast targets need a specific widget type in the layout.
 */
package velbetor.fuckxdf.month.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import velbetor.fuckxdf.R;

public class CourseDetailDialog$$ViewBinder<T extends CourseDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_code, "field 'classCodeTextView'");
    target.classCodeTextView = finder.castView(view, R.id.tv_class_code, "field 'classCodeTextView'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'classNameTextView'");
    target.classNameTextView = finder.castView(view, R.id.tv_class_name, "field 'classNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'courseNameTextView'");
    target.courseNameTextView = finder.castView(view, R.id.tv_course_name, "field 'courseNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_student_name, "field 'studentNameTextView'");
    target.studentNameTextView = finder.castView(view, R.id.tv_student_name, "field 'studentNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.tv_address, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.layout_student_name, "field 'studentNameLayout'");
    // Assigned without a cast because the field is a plain View, so any widget under this id is
    // accepted.
    target.studentNameLayout = view;
    view = finder.findRequiredView(source, R.id.et_class_nickname, "field 'nicknameEditText'");
    target.nicknameEditText = finder.castView(view, R.id.et_class_nickname, "field 'nicknameEditText'");
    view = finder.findRequiredView(source, R.id.btn_edit_nickname, "field 'editNicknameButton'");
    target.editNicknameButton = view;
    view = finder.findRequiredView(source, R.id.tv_class_nickname_tips, "field 'nicknameTips'");
    target.nicknameTips = view;
  }

  /**
   * Clears every field set by bind so the dialog holds no references to the inflated layout.
   */
  @Override
  public void unbind(T target) {
    target.classCodeTextView = null;
    target.classNameTextView = null;
    target.courseNameTextView = null;
    target.studentNameTextView = null;
    target.addressTextView = null;
    target.studentNameLayout = null;
    target.nicknameEditText = null;
    target.editNicknameButton = null;
    target.nicknameTips = null;
  }
}
