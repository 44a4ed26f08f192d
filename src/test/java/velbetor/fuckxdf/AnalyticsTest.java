/*
 * Checks, through the log lines recorded under the LeanCloud tag, that startup, the open counter
 * and button events reach analytics. A signed-in run expects initialisation, crash reporting, the
 * activity-created event, one counted open for user 1001 and the two button events. A signed-out
 * start expects the created event but no save line.
 */
package velbetor.fuckxdf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AnalyticsTest extends AppTestBase {

    /**
     * Keeps only the message text, so the tests can match whole lines with contains.
     */
    private static List<String> leanCloudLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LeanCloud")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void eventsAndTheOpenCounterReachLeanCloud() throws Exception {
        signIn("teacher", "secret123");

        MainActivity activity = openMonthScreen();
        click(activity, R.id.btn_account);
        click(activity, R.id.btn_month_style);

        List<String> log = leanCloudLog();
        assertTrue(log.toString(), log.contains("initialize YOUR_APP_ID"));
        assertTrue(log.contains("enableCrashReport true"));
        assertTrue(log.contains("onEvent main_activity_created"));
        assertTrue(log.contains("save UserInfo/1001 increment {openAppCount=1}"));
        assertTrue(log.contains("onEvent account_button_ck"));
        assertTrue(log.contains("onEvent statistic_button_ck"));
    }

    @Test
    public void aSignedOutStartCountsNoOpen() {
        launch(MainActivity.class, null);

        List<String> log = leanCloudLog();
        assertTrue(log.contains("onEvent main_activity_created"));
        for (String line : log) {
            assertFalse(line, line.startsWith("save"));
        }
    }
}
