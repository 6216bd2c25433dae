/*
 * Queues runnables onto the main thread through a single handler bound to the main looper.
 */
package com.example.michael.esims.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 通用工具类
 */
public class Utils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程中执行（供网络回调线程更新界面）
     */
    public static void runOnUIThread(Runnable runnable) {
        // Runs later, even when called on the main thread.
        handler.post(runnable);
    }
}
