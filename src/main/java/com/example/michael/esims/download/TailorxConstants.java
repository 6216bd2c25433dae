package com.example.michael.esims.download;

/**
 * @packageName: com.example.michael.esims.download
 * @description: 常量
 */
public class TailorxConstants {
    public static final String UPGRAD_APK_NAME = "iSims.apk";

}
