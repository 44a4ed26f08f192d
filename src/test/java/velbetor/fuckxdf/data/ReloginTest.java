/*
 * Checks how MainActivity handles a saved session whose cookie the server never issued.
 * staleSession saves user 1001 with login parameters built from the given password. When that
 * password is right, the month screen signs in again, loads its lessons and replaces the cookie.
 * When it is wrong, MainActivity finishes, opens LoginActivity exactly once and the session ends.
 */
package velbetor.fuckxdf.data;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import velbetor.fuckxdf.AppTestBase;
import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.api.model.UserInfo;
import velbetor.fuckxdf.app.UserSession;
import velbetor.fuckxdf.login.LoginActivity;
import velbetor.fuckxdf.login.LoginPresenter;

public class ReloginTest extends AppTestBase {

    /** A session that the server does not know (it never issued its cookie), with a saved login. */
    private static UserSession staleSession(String password) throws Exception {
        UserSession session = app().getAppComponent().getUserSession();
        UserInfo user = new UserInfo();
        user.userId = "1001";
        user.tokenKey = "TK-1001";
        // The parameters and their sign come from LoginPresenter's helpers for the given account
        // and password, so only the password decides whether the relogin is accepted.
        String params = LoginPresenter.encryptLoginParams("teacher", password);
        session.saveSession("1001", "", params, LoginPresenter.buildCheckLoginSign(params), user, "stale-cookie", "2");
        return session;
    }

    @Test
    public void anExpiredSessionSignsInAgainAndLoads() throws Exception {
        UserSession session = staleSession("secret123");

        MainActivity activity = openMonthScreen();

        assertTrue(currentPage(activity).getCourses().size() > 0);
        // The cookie must have changed, which shows a fresh sign-in took place rather than a reuse
        // of the saved session.
        assertNotEquals("stale-cookie", session.getCookie());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedReloginGoesToTheLoginScreen() throws Exception {
        UserSession session = staleSession("changed-since");

        MainActivity activity = launch(MainActivity.class, null);
        waitUntil(activity::isFinishing);

        // The sleep and idle give a late second redirect time to show up, so the check below that
        // only one login screen was started means something.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull("one login screen", shadowOf(activity).getNextStartedActivity());
        assertFalse(session.isLoggedIn());
    }
}
