/*
 * Offers an app update and then downloads and installs it. showCheckDialog shows the prompt, and
 * its download button starts DownloadApplicationTask. That task shows a horizontal progress
 * dialog, then runs FileDownLoader.downloadFile on a background thread, passing updateHandler. The
 * handler's messages move the progress bar and close the dialog on finish or failure. On a success
 * code, onPostExecute hands the saved APK to the system installer through openFile. The progress
 * dialog lives in the downProgressDialog field, which is shared by the task, the handler and the
 * show/close methods.
 */
package com.example.michael.esims.download;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;

import java.io.File;

public class DownloadNewVersion {
    private Context context;
    private ProgressDialog downProgressDialog;

    public DownloadNewVersion(Context context) {
        this.context = context;
    }

    /**
     * isForceUpdate makes the prompt non-cancelable, so the back key cannot close it. Any
     * exception while building or showing it is swallowed and no prompt appears.
     */
    public void showCheckDialog(String msg, final boolean isForceUpdate, String versionServer, final String url, final UpdateCallBack updateCallBack) {
        try {
            final Dialog dialog = new Dialog(context, R.style.dialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.tailorx_update_layout_dialog, null);
            dialog.setContentView(view);
            TextView tv_update_content = view.findViewById(R.id.tv_update_content);
            tv_update_content.setText(msg);
            dialog.setCancelable(!isForceUpdate);

            view.findViewById(R.id.btn_go_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within the shared 1600 ms window, or while NetWorkUtils reports no
                    // connection, do nothing and leave the prompt open. Callbacks receive an empty
                    // string, not the url.
                    if (!CheckDoubleUtils.isFastDoubleClick() && NetWorkUtils.isConnected(context)) {
                        new DownloadApplicationTask().execute(url);
                        if (updateCallBack != null) updateCallBack.update("");
                        dialog.dismiss();
                    }
                }
            });
            view.findViewById(R.id.btn_neglect_version).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateCallBack != null) updateCallBack.stopUpdate("");
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }


    public class DownloadApplicationTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            showDownLoadProgress();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Only the first argument is used as the download address.
            String url = params[0];
            return FileDownLoader.downloadFile(updateHandler, url);

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The dialog is closed here as well as by the handler's finish and fail cases, so
            // closing must tolerate an already-null dialog.
            closeDownLoadProgress();
            // 下载成功，安装下载好的apk
            if (result == FileDownLoader.DOWNLOAD_SUCCESS) {
                // Expects the APK under the external storage "download" folder, named
                // TailorxConstants.UPGRAD_APK_NAME.
                openFile(new File(Environment.getExternalStorageDirectory() + "/download", TailorxConstants.UPGRAD_APK_NAME));
            }
        }
    }

    /**
     * Starts the download directly, without the prompt, the double-tap check or the connection
     * check.
     */
    public void downloadNewTask(String url) {
        new DownloadApplicationTask().execute(url);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs this object. That thread must have a looper, and messages are handled there.
     */
    public final Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 进度归零
                case FileDownLoader.DOWNLOAD_START: {
                    if (downProgressDialog != null) {
                        downProgressDialog.setProgress(0);
                        // arg1 and arg2 are shown as kilobytes with integer division, so 1500
                        // bytes shows as 1Kb.
                        downProgressDialog.setMessage("下载中	" + msg.arg1 / 1024 + "Kb" + " / " + msg.arg2 / 1024 + "Kb");
                    }
                }
                break;
                // 更新下载进度
                case FileDownLoader.DOWNLOAD_PROGRESS: {
                    if (downProgressDialog != null) {
                        if (msg.arg2 != 0)
                            downProgressDialog.setProgress((int) ((long) msg.arg1 * 100 / msg.arg2));
                        downProgressDialog.setMessage("下载中	" + msg.arg1 / 1024 + "Kb" + " / " + msg.arg2 / 1024 + "Kb");
                    }

                }
                break;
                // 关闭进度框
                case FileDownLoader.DOWNLOAD_FINISH: {
                    closeDownLoadProgress();
                }
                break;
                case FileDownLoader.DOWNLOAD_FAIL: {
                    closeDownLoadProgress();
                }
                break;
            }
        }

    };

    public void showDownLoadProgress() {
        // A failed construction leaves the field null. The steps below and every handler update
        // then skip the dialog.
        if (downProgressDialog == null) {
            try {
                downProgressDialog = new ProgressDialog(context, R.style.dialogTheme);
            } catch (Exception e) {
            }
        }
        if (downProgressDialog != null) {
            downProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置能够显示进度
            downProgressDialog.setMessage("正在下载中....");
            downProgressDialog.setIcon(R.drawable.icon_like);
            downProgressDialog.setProgress(0);
            downProgressDialog.setMax(100);
            downProgressDialog.setIndeterminate(false);/** 是否用模糊处理 **/
            downProgressDialog.setCancelable(false);/** 设置Dialog是否能被off **/
            downProgressDialog.show();
        }
    }

    public void closeDownLoadProgress() {
        try {
            if (context != null) {
                if (downProgressDialog != null) {
                    if (downProgressDialog.isShowing()) {
                        downProgressDialog.dismiss();
                    }
                    // Clearing the field makes the next showDownLoadProgress build a fresh dialog.
                    // If context is null, nothing is dismissed or cleared.
                    downProgressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openFile(File file) {
        if (context == null) return;
        Intent intent = new Intent();
        // NEW_TASK lets the installer start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // Resets the stored SHOWED_GUIDE_PAGE flag to false before the installer opens.
        PreferenceUtils.setBoolean(PrefeConstants.SHOWED_GUIDE_PAGE, false);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
