package com.example.michael.esims.protocol;

/**
 * Reply to the app version check: the current Android version and where to download it.
 */
public class CheckAppVersionProtocol extends BaseResponse {

    private MessageBean Message;

    public MessageBean getMessage() {
        return Message;
    }

    public static class MessageBean {
        private String CurrentAndroidAppVersion;
        private String CurrentAndroidAppDownloadUrl;

        public String getCurrentAndroidAppVersion() {
            return CurrentAndroidAppVersion;
        }

        public String getCurrentAndroidAppDownloadUrl() {
            return CurrentAndroidAppDownloadUrl;
        }
    }
}
