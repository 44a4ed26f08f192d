/*
 * A static context lets any class record an event without holding a Context of its own.
 */
package velbetor.fuckxdf.data.stats;

import android.content.Context;

import com.avos.avoscloud.AVAnalytics;

/**
 * Hands named events to AVAnalytics; AnalyticsInit.init must run first.
 */
public class Analytics {
    static Context context;

    public static void track(String event) {
        AVAnalytics.onEvent(context, event);
    }
}
