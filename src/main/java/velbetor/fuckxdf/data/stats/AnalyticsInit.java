/*
 * Storing the application context rather than the one passed in keeps the static field from
 * holding on to an Activity.
 */
package velbetor.fuckxdf.data.stats;

import android.content.Context;

/**
 * Gives Analytics the application context that its events are sent with.
 */
public class AnalyticsInit {

    public static void init(Context context) {
        Analytics.context = context.getApplicationContext();
    }
}
