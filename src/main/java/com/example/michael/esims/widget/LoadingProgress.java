/*
 * Shows a modal dialog with a spinner and a loading label, and can close itself after ten seconds.
 * A main-looper handler holds at most one pending timeout. Each show(boolean) call cancels that
 * timeout and, when asked, schedules a new one.
 */
package com.example.michael.esims.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的进度框
 */
public class LoadingProgress extends Dialog {
    /**
     * 超时时间，超时后自动关闭
     */
    private static final long TIME_OUT = 10000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Checks isShowing so a dialog the caller already closed is not dismissed again.
     */
    private final Runnable timeOut = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public LoadingProgress(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setPadding(30, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
    }

    /**
     * 显示进度框
     *
     * @param isTimeOut true: 超时后自动关闭
     */
    public void show(boolean isTimeOut) {
        show();
        // Clearing first makes repeated calls restart the 10 s window instead of stacking
        // timeouts; show(false) also cancels a timeout left from an earlier show(true).
        handler.removeCallbacks(timeOut);
        if (isTimeOut) {
            handler.postDelayed(timeOut, TIME_OUT);
        }
    }
}
