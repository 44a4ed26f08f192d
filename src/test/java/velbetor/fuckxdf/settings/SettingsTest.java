/*
 * Covers SettingsActivity after a sign-in. It shows the profile, the version and an about dialog
 * from the menu. Logout asks for confirmation: cancelling keeps the session, and confirming ends
 * it and finishes the screen. Hidden rows for role, user id and creation time appear only after
 * five quick taps on the user name. The helpers read a TextView, fetch the latest AlertDialog and
 * press one of its buttons, idling the main looper so the button's work runs before the next
 * check.
 */
package velbetor.fuckxdf.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import velbetor.fuckxdf.AppTestBase;
import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.R;
import velbetor.fuckxdf.app.UserSession;
import velbetor.fuckxdf.login.LoginActivity;

public class SettingsTest extends AppTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        latestDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void settingsShowTheProfileAndAboutAndLogoutLeadsToLogin() throws Exception {
        UserSession session = signIn("teacher", "secret123");
        // MainActivity is built through a controller so it can be paused and stopped here and
        // resumed after logout.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.btn_account);
        SettingsActivity settings = launch(SettingsActivity.class, shadowOf(main.get()).getNextStartedActivity());
        main.pause().stop();

        assertEquals("王老师", text(settings, R.id.tv_account_name));
        assertEquals("wang@example.com", text(settings, R.id.tv_email));
        assertEquals("version 1.0", text(settings, R.id.tv_version));

        shadowOf(settings).clickMenuItem(R.id.action_info);
        assertEquals(settings.getString(R.string.about_content),
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        latestDialog().dismiss();

        click(settings, R.id.layout_logout);
        // The logout dialog is titled with the user's nickname.
        assertEquals("王老师", ((TextView) latestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(session.isLoggedIn());
        assertFalse(settings.isFinishing());

        click(settings, R.id.layout_logout);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(session.isLoggedIn());
        assertTrue(settings.isFinishing());

        // Bringing MainActivity back to the front after logout must send it to LoginActivity.
        main.restart().start().resume();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveQuickTapsOnTheUserNameUnlockTheHiddenRows() throws Exception {
        signIn("teacher", "secret123");
        SettingsActivity slow = launch(SettingsActivity.class, null);
        // Taps 510 ms apart never unlock the rows, so the count needs taps closer together than
        // that.
        for (int i = 0; i < 5; i++) {
            click(slow, R.id.layout_user_name);
            Thread.sleep(510);
        }
        assertEquals(View.GONE, slow.findViewById(R.id.layout_role).getVisibility());

        SettingsActivity quick = launch(SettingsActivity.class, null);
        // Four quick taps still leave the rows hidden. The fifth shows all three, filled from the
        // saved user.
        for (int i = 0; i < 4; i++) {
            click(quick, R.id.layout_user_name);
        }
        assertEquals(View.GONE, quick.findViewById(R.id.layout_role).getVisibility());
        click(quick, R.id.layout_user_name);
        assertEquals(View.VISIBLE, quick.findViewById(R.id.layout_role).getVisibility());
        assertEquals(View.VISIBLE, quick.findViewById(R.id.layout_user_id).getVisibility());
        assertEquals(View.VISIBLE, quick.findViewById(R.id.layout_created_time).getVisibility());
        assertEquals("教师", text(quick, R.id.tv_role));
        assertEquals("1001", text(quick, R.id.tv_user_id));
        assertEquals("2015-09-01 08:00:00", text(quick, R.id.tv_created_time));

        // The home (up) menu item finishes the screen.
        shadowOf(quick).clickMenuItem(android.R.id.home);
        assertTrue(quick.isFinishing());
    }
}
