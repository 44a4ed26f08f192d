/*
 * Drives LoginActivity through its form. submit fills in the account and password and taps the
 * login button, and each test then waits for the result. A wrong password must show the refusal
 * text, keep the screen open and enable the button again. The right one must open MainActivity and
 * store a session that a new UserSession over a new AccountStore reads back with its nickname and
 * role.
 */
package velbetor.fuckxdf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import velbetor.fuckxdf.AppTestBase;
import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.R;
import velbetor.fuckxdf.app.UserSession;
import velbetor.fuckxdf.data.AccountStore;

public class LoginTest extends AppTestBase {

    private LoginActivity submit(String account, String password) {
        LoginActivity activity = launch(LoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        click(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        final LoginActivity activity = submit("teacher", "wrong");
        final TextView error = activity.findViewById(R.id.tv_error);

        // The answer arrives asynchronously, so the test waits for the error text to appear before
        // checking it.
        waitUntil(() -> error.getText().length() > 0);

        assertEquals("登录失败，用户名或密码错误", error.getText().toString());
        assertFalse(activity.isFinishing());
        // The button must be enabled again after a failure, so the user can retry.
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        assertFalse(app().getAppComponent().getUserSession().isLoggedIn());
    }

    @Test
    public void rightPasswordOpensTheMonthScreenAndTheSessionOutlivesARestart() throws Exception {
        final LoginActivity activity = submit("teacher", "secret123");

        waitUntil(activity::isFinishing);

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Building a new store and session over the same application acts like a restart, so the
        // session must be stored and not just held in memory.
        UserSession restarted = new UserSession(new AccountStore(app()), null);
        assertTrue(restarted.isLoggedIn());
        assertEquals("王老师", restarted.getNickName());
        assertEquals("2", restarted.getRole());
    }
}
