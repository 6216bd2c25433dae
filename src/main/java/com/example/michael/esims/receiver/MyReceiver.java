/*
 * Logs every push broadcast it receives: first the action, then each extra as a key = value line.
 * It does nothing else with the data.
 */
package com.example.michael.esims.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;

/**
 * 接收推送的广播（注册、自定义消息、通知），记录收到的动作与附加数据
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.d("收到推送广播 " + intent.getAction());
        // A broadcast with no extras has a null bundle, so only the action is logged.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                LogUtils.d(key + " = " + bundle.get(key));
            }
        }
    }
}
