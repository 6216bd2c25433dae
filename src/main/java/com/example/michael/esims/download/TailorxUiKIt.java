/*
 * Holds one static Context. getContext returns whatever was last assigned, or null before any
 * assignment.
 */
package com.example.michael.esims.download;

import android.content.Context;

/**
 * @packageName: com.example.michael.esims.download
 * @description: 持有全局Context
 */
public class TailorxUiKIt {
    public static Context sContext;
    public static Context getContext(){
        return sContext;
    }
}
