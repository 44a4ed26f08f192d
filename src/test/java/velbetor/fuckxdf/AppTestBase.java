/*
 * Gives each Robolectric test a local school server loaded from a data file, and points
 * ApiServices at it through the base-address property. Helpers sign in the way the login screen
 * does and launch activities. They also let the main looper run the callbacks that network threads
 * post, and wait for conditions with a bounded poll.
 */
package velbetor.fuckxdf;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolserver.SchoolServer;
import velbetor.fuckxdf.adapter.MonthPagerAdapter;
import velbetor.fuckxdf.api.ApiServices;
import velbetor.fuckxdf.app.App;
import velbetor.fuckxdf.app.UserSession;
import velbetor.fuckxdf.login.LoginPresenter;
import velbetor.fuckxdf.month.MonthPagerFragment;

/**
 * Runs the app against the school's server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = new SchoolServer(Paths.get("stubs/server/data.txt"));
        // ApiServices reads this property whenever it builds a service, so it must be set before
        // the app builds its services. The value that start returns becomes the base address.
        System.setProperty(ApiServices.BASE_URL_SETTING, server.start(0));
    }

    @After
    public void stopServer() {
        // Running the queued main-thread work first lets pending callbacks finish before the
        // server goes away.
        shadowOf(getMainLooper()).idle();
        server.stop();
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Signs in through UserSession as the login screen does, and returns the session. */
    protected static UserSession signIn(String account, String password) throws Exception {
        UserSession session = app().getAppComponent().getUserSession();
        String params = LoginPresenter.encryptLoginParams(account, password);
        // toBlocking().first() waits for the first emission, so the session is signed in when this
        // returns. A failed login throws here.
        session.refreshSession(params, LoginPresenter.buildCheckLoginSign(params)).toBlocking().first();
        return session;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup takes the activity to the resumed state. Idling then delivers whatever those steps
        // posted to the main looper.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Lets the main thread run what the network threads hand it, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, for about five seconds in all. The main looper is
        // idled after each sleep, so results posted from the network threads get delivered.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static MonthPagerFragment currentPage(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // currentFragment can still be null before the pager has made its page, which is why
        // openMonthScreen checks for null.
        return ((MonthPagerAdapter) pager.getAdapter()).currentFragment();
    }

    /** Opens the month screen and waits until the current page has loaded its lessons. */
    protected static MainActivity openMonthScreen() throws InterruptedException {
        final MainActivity activity = launch(MainActivity.class, null);
        waitUntil(() -> currentPage(activity) != null && currentPage(activity).getCourses() != null);
        return activity;
    }

    /** Clicks a view; ButterKnife enables the next click from the main thread's queue. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
