/*
 * Shows the details of one lesson in a dialog built with SlideUpDialogTheme and lets the user type
 * a nickname for its class. setLesson does all the setup: it inflates course_detail, binds the
 * annotated fields to it and passes the root to super.a, then fills the views from the lesson.
 * getNickname and getLesson read back the typed text and the stored lesson. setLesson must be
 * called before getNickname, since the edit field is bound only there.
 */
package velbetor.fuckxdf.month.view;

import android.content.Context;
import android.support.v7.app.c_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.common.StringUtils;
import velbetor.fuckxdf.common.model.Lesson;

public class CourseDetailDialog extends c_2 {
    @Bind(R.id.tv_class_code)
    TextView classCodeTextView;
    @Bind(R.id.tv_class_name)
    TextView classNameTextView;
    @Bind(R.id.tv_course_name)
    TextView courseNameTextView;
    @Bind(R.id.tv_student_name)
    TextView studentNameTextView;
    @Bind(R.id.tv_address)
    TextView addressTextView;
    @Bind(R.id.layout_student_name)
    View studentNameLayout;
    @Bind(R.id.et_class_nickname)
    EditText nicknameEditText;
    @Bind(R.id.btn_edit_nickname)
    View editNicknameButton;
    @Bind(R.id.tv_class_nickname_tips)
    View nicknameTips;

    private Lesson lesson;

    public CourseDetailDialog(Context context) {
        super(context, R.style.SlideUpDialogTheme);
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;

        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.course_detail, null);
        ButterKnife.bind(this, root);
        super.a(root);

        setCancelable(true);

        classCodeTextView.setText(lesson.getClassInfo().getCode());
        classNameTextView.setText(lesson.getClassInfo().getName());
        courseNameTextView.setText(lesson.getCourseName());
        addressTextView.setText(lesson.getAddress());
        String studentName = lesson.getStudentName();
        // The whole student row, label included, is hidden when StringUtils.isEmpty reports the
        // name empty.
        if (!StringUtils.isEmpty(studentName)) {
            studentNameTextView.setText(studentName);
            studentNameLayout.setVisibility(View.VISIBLE);
        } else {
            studentNameLayout.setVisibility(View.GONE);
        }
        String nickname = lesson.getClassInfo().getNickname();
        // With no nickname, the edit field is left as inflated and the tips are shown; an existing
        // nickname is put into the edit field and the tips are hidden.
        if(TextUtils.isEmpty(nickname)) {
            nicknameTips.setVisibility(!TextUtils.isEmpty(nickname) ? View.GONE : View.VISIBLE);
        }
        else {
            nicknameEditText.setText(nickname);
            nicknameTips.setVisibility(View.GONE);
        }
    }
    /**
     * Trimmed, so input of only spaces comes back as an empty string.
     */
    public String getNickname() {
        return nicknameEditText.getText().toString().trim();
    }

    public Lesson getLesson() {
        return lesson;
    }
}
