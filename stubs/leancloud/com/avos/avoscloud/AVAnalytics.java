/*
 * Stand-in for the LeanCloud SDK's AVAnalytics (the SDK is not served here): it only logs what it
 * is handed, under the log tag "LeanCloud".
 */
package com.avos.avoscloud;

import android.content.Context;
import android.util.Log;

public class AVAnalytics {

    public static void enableCrashReport(Context context, boolean enable) {
        Log.i(AVOSCloud.TAG, "enableCrashReport " + enable);
    }

    /**
     * In the SDK the event is recorded and sent to LeanCloud analytics; here it is only logged.
     */
    public static void onEvent(Context context, String event) {
        Log.i(AVOSCloud.TAG, "onEvent " + event);
    }
}
