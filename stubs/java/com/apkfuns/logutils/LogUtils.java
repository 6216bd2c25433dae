package com.apkfuns.logutils;

import android.util.Log;

/**
 * Stand-in for the logging library of the same name (not served by any registry):
 * only the member the app calls, writing to android.util.Log.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object object) {
        Log.d(TAG, String.valueOf(object));
    }
}
