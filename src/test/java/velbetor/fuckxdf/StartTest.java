/*
 * Checks where MainActivity sends the user at start. With no saved session it opens LoginActivity
 * and finishes itself. After a sign-in it starts nothing, stays open and titles itself with the
 * current year and month.
 */
package velbetor.fuckxdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;

import velbetor.fuckxdf.login.LoginActivity;

public class StartTest extends AppTestBase {

    @Test
    public void signedOutStartOpensLoginAndCloses() {
        MainActivity activity = launch(MainActivity.class, null);

        // getNextStartedActivity returns the first intent the activity started, so this checks the
        // first screen it chose to open.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInStartStaysOnTheMonthScreen() throws Exception {
        signIn("teacher", "secret123");

        MainActivity activity = openMonthScreen();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        Calendar now = Calendar.getInstance();
        // The expected title pads the month to two digits and adds one because Calendar.MONTH
        // counts from zero, so March 2026 gives "2026 / 03".
        String title = String.format("%d / %02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_year_and_month)).getText().toString());
    }
}
