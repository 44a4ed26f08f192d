/*
 * The host's part of a run (Robolectric is the app's host here; this is not a test): it starts the
 * school's server stand-in on 127.0.0.1, points the app's base-address setting at it, launches the
 * activity that the manifest names as launcher, signs in with the account given as -Daccount and
 * -Dpassword, and prints what the login and month screens show and what the LeanCloud stand-in
 * logged. Run it with the README's start command.
 */
package launcher;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;


import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import schoolserver.SchoolServer;
import velbetor.fuckxdf.R;
import velbetor.fuckxdf.adapter.MonthPagerAdapter;
import velbetor.fuckxdf.api.ApiServices;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        SchoolServer server = new SchoolServer(Paths.get("stubs/server/data.txt"));
        System.setProperty(ApiServices.BASE_URL_SETTING, server.start(0));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity main = start(launch);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                Activity login = start(next);
                print("Login screen", login);
                ((EditText) login.findViewById(R.id.et_account)).setText(System.getProperty("account", ""));
                ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
                login.findViewById(R.id.btn_login).performClick();
                TextView error = login.findViewById(R.id.tv_error);
                for (int i = 0; i < 250 && !login.isFinishing() && error.getText().length() == 0; i++) {
                    settle();
                }
                next = shadowOf(login).getNextStartedActivity();
                if (next == null) {
                    print("Login screen after signing in", login);
                    return;
                }
                main = start(next);
            }
            for (int i = 0; i < 50; i++) {
                settle();
            }
            print("Month screen", main);
        } finally {
            server.stop();
            System.out.println("== LeanCloud stand-in");
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LeanCloud")) {
                System.out.println(item.msg);
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() {
        shadowOf(getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(getMainLooper()).idle();
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        print(activity.getWindow().getDecorView(), "");
    }

    /** Prints the shown texts; a month grid as weeks, "*" per lesson and [ ] round the selected day. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewPager) {
            // Only the current month page; the pager keeps its neighbours laid out too.
            print(((MonthPagerAdapter) ((ViewPager) view).getAdapter()).currentFragment().getView(), indent);
        } else if (view instanceof GridView) {
            GridView grid = (GridView) view;
            StringBuilder week = new StringBuilder();
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView cell = (TextView) grid.getChildAt(i);
                List<?> lessons = (List<?>) grid.getAdapter().getItem(grid.getFirstVisiblePosition() + i);
                String day = lessons == null ? "" : cell.getText() + "*".repeat(lessons.size());
                week.append(String.format("%-8s", ((Checkable) cell).isChecked() ? "[" + day + "]" : day));
                if (i % 7 == 6 || i == grid.getChildCount() - 1) {
                    System.out.println(indent + week);
                    week.setLength(0);
                }
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() == 0) {
                if (text instanceof EditText && text.getHint() != null) {
                    System.out.println(indent + "[" + text.getHint() + "]");
                }
            } else if (text.getTransformationMethod() instanceof PasswordTransformationMethod) {
                System.out.println(indent + "•".repeat(text.getText().length()));
            } else {
                System.out.println(indent + text.getText());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + (view instanceof android.widget.AdapterView ? "  " : ""));
            }
        }
    }
}
