/*
 * Stand-in for the LeanCloud SDK's AVOSCloud (the SDK is not served here): it only logs what it
 * is handed, under the log tag "LeanCloud".
 */
package com.avos.avoscloud;

import android.content.Context;
import android.util.Log;

public class AVOSCloud {
    static final String TAG = "LeanCloud";

    /**
     * The SDK sets itself up with both keys; this stub ignores appKey.
     */
    public static void initialize(Context context, String appId, String appKey) {
        Log.i(TAG, "initialize " + appId);
    }
}
