/*
 * Writes an exception and a message to the Android error log under one fixed tag.
 */
package com.example.michael.esims.utils;

import android.util.Log;

/**
 * 异常记录工具类
 */
public class CrashUtils {
    private static final String TAG = "CrashUtils";

    public static void crash(Exception e, String msg) {
        Log.e(TAG, msg, e);
    }
}
