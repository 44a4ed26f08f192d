/*
 * Stand-in for the LeanCloud SDK's AVObject (the SDK is not served here): it keeps the counters
 * it is asked to increment and logs them when it is saved, under the log tag "LeanCloud".
 */
package com.avos.avoscloud;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class AVObject {
    private final String className;
    private final String objectId;
    private final Map<String, Integer> increments = new LinkedHashMap<>();

    private AVObject(String className, String objectId) {
        this.className = className;
        this.objectId = objectId;
    }

    public static AVObject createWithoutData(String className, String objectId) {
        return new AVObject(className, objectId);
    }

    public void increment(String key) {
        Integer count = increments.get(key);
        increments.put(key, count == null ? 1 : count + 1);
    }

    /**
     * The SDK saves to LeanCloud asynchronously; here the counters are only logged and never
     * cleared, so a later save logs them again.
     */
    public void saveInBackground() {
        Log.i(AVOSCloud.TAG, "save " + className + "/" + objectId + " increment " + increments);
    }
}
