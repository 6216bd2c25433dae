/*
 * Downloads an APK over HTTP into the download folder on external storage, blocking the calling
 * thread. It streams the body to disk in 8 KB chunks, sending the handler a progress message after
 * each chunk. On an I/O error, a non-2xx status or an invalid URL, it deletes the partial file and
 * reports failure both to the handler and in its return value.
 */
package com.example.michael.esims.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包到 外部存储/download/iSims.apk，并通过 Handler 报告进度：
 * 29 进度归零，28 更新进度（arg1 已下载，arg2 总大小），27 下载完成，25 下载失败
 */
public class FileDownLoader {
    /**
     * DOWNLOAD_SUCCESS is only returned and never sent; on success the handler receives
     * DOWNLOAD_FINISH instead.
     */
    static final int DOWNLOAD_SUCCESS = 26;
    static final int DOWNLOAD_FAIL = 25;
    static final int DOWNLOAD_FINISH = 27;
    static final int DOWNLOAD_PROGRESS = 28;
    static final int DOWNLOAD_START = 29;

    /**
     * 同步下载（在子线程中调用）
     *
     * @return 26 下载成功，25 下载失败
     */
    public static int downloadFile(Handler updateHandler, String url) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/download");
        File file = new File(dir, TailorxConstants.UPGRAD_APK_NAME);
        // try-with-resources closes the response, and with it the body's input stream, on every
        // path. A non-2xx status is turned into an IOException so it takes the same failure path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength() is -1 when the server sends no length, and that -1 is then reported
            // as the total.
            int total = (int) response.body().contentLength();
            send(updateHandler, DOWNLOAD_START, 0, total);
            // The folder is created only after the response succeeded, so a failed request leaves
            // no new folder.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // done is the running byte count: for a 20000-byte body whose reads each fill
                    // the buffer, the progress messages carry 8192, 16384 and 20000.
                    send(updateHandler, DOWNLOAD_PROGRESS, done, total);
                }
            } finally {
                out.close();
            }
            send(updateHandler, DOWNLOAD_FINISH, 0, 0);
            return DOWNLOAD_SUCCESS;
        } catch (IOException | IllegalArgumentException e) {
            // This also catches the IllegalArgumentException that Request.Builder throws for a
            // malformed URL, and removes any partial file so that no truncated APK is left.
            file.delete();
            send(updateHandler, DOWNLOAD_FAIL, 0, 0);
            return DOWNLOAD_FAIL;
        }
    }

    private static void send(Handler handler, int what, int arg1, int arg2) {
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
    }
}
