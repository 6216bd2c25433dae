/*
 * Runs the login screen: it signs and sends the user name, password and device IP to the login
 * URL, and checks on each resume whether the server reports a different app version. OkHttp
 * callbacks arrive on a worker thread, so each result is wrapped in a Message and handed to the
 * handler field, which does all toasts, preference writes and navigation on the UI thread. The
 * LOGIN and DOWNLOAD codes in msg.what tell the handler which response type sits in msg.obj. The
 * two text watchers keep each clear icon visible only while its field has text.
 */
package com.example.michael.esims.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.BuildConfig;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.download.DownloadNewVersion;
import com.example.michael.esims.download.UpdateCallBack;
import com.example.michael.esims.protocol.CheckAppVersionProtocol;
import com.example.michael.esims.protocol.LoginResponse;
import com.example.michael.esims.receiver.MyReceiver;
import com.example.michael.esims.utils.DeviceIpAddressUtil;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etUserName;
    private EditText etPsw;
    private ImageView ivUserNameDelete;
    private ImageView ivPasswordDelete;
    private Button btnLogin;
    private ImageButton ibSetting;
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    private static final int LOGIN = 1;
    //下载更新
    private static final int DOWNLOAD = 2;
    /**
     * Created on the main thread while the activity is built, so this handler runs handleMessage
     * on the UI thread even though the messages are sent from OkHttp callback threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIN:
                    // The progress dialog shown when login starts is dismissed first, whatever the
                    // outcome.
                    loadingProgress.dismiss();
                    LoginResponse loginResponse = (LoginResponse) msg.obj;
                    if (loginResponse != null) {
                        // A retCode of "0" counts as success; any other code shows the server's
                        // retMsg.
                        if (loginResponse.getRetCode().equals("0")) {
//                            登录成功保存信息
                            PreferenceUtils.setPrefInt(LoginActivity.this, "userId", loginResponse.getMessage().getUserID());
                            PreferenceUtils.setPrefString(LoginActivity.this, "nickName", loginResponse.getMessage().getNickName());
                            PreferenceUtils.setPrefString(LoginActivity.this, "deptName", loginResponse.getMessage().getDeptName());
                            PreferenceUtils.setPrefInt(LoginActivity.this, "deptId", loginResponse.getMessage().getDeptID());
                            PreferenceUtils.setPrefInt(LoginActivity.this, "companyId", loginResponse.getMessage().getCompanyID());
                            PreferenceUtils.setPrefString(LoginActivity.this, "userName", loginResponse.getMessage().getUserName());
                            PreferenceUtils.setPrefString(LoginActivity.this, "mobile", loginResponse.getMessage().getMobile());
                            PreferenceUtils.setPrefString(LoginActivity.this, "email", loginResponse.getMessage().getEmail());
                            // finish() after startActivity removes the login screen, so pressing
                            // back from MainActivity does not return to it.
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
//                            登录失败
                            Toast.makeText(LoginActivity.this, loginResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
//                        没有返回信息
                        Toast.makeText(LoginActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case DOWNLOAD:
                    CheckAppVersionProtocol checkAppVersionProtocol = (CheckAppVersionProtocol) msg.obj;
                    // A null result or a non-zero retCode is ignored without any message.
                    if (checkAppVersionProtocol != null && checkAppVersionProtocol.getRetCode().equals("0")) {
                        String versionCode = checkAppVersionProtocol.getMessage().getCurrentAndroidAppVersion();
                        // Any difference in the version string opens the dialog, not only a higher
                        // one: with a local "3", the server values "4" and "2" both prompt, and
                        // only "3" does not.
                        if (!BuildConfig.VERSION_CODE.equals(versionCode)) {
                            showDownloadDialog(checkAppVersionProtocol);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        //检查是否有当前应用的新版本
        if (NetWorkUtils.isConnected(this)) {
            // The signature is the upper-cased MD5 of "appid=" followed by the app id and then the
            // secret, and it is sent as the encrypt query parameter.
            String encrypt = MD5Tools.md5("appid=" + APP_ID + APP_SECRET).toUpperCase();
            String url = "appid=" + APP_ID + "&encrypt=" + encrypt;
            // Short three-second timeouts; onFailure is empty, so a failed or slow version check
            // ends without telling the user.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder().url(Constants.GET_CURRENT_ANDROID_APP_VERSION_URL + url).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This runs on a worker thread, so the parsed result goes to the handler
                    // instead of touching the UI here.
                    String result = response.body().string();
                    CheckAppVersionProtocol checkAppVersionProtocol = GsonUtils.paserJsonToBean(result, CheckAppVersionProtocol.class);
                    Message msg = new Message();
                    msg.obj = checkAppVersionProtocol;
                    msg.what = DOWNLOAD;
                    handler.sendMessage(msg);
                }
            });
        }
        // The version request is only queued before this call, so it does not delay the resume.
        super.onResume();
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {
        ivUserNameDelete.setOnClickListener(this);
        ivPasswordDelete.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ibSetting.setOnClickListener(this);
        // Calling it once here makes the clear icons match any text already in the fields before
        // the user types.
        checkEditText();
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEditText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEditText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each clear icon is GONE while its field is empty and VISIBLE otherwise.
     */
    private void checkEditText() {
        ivUserNameDelete.setVisibility(TextUtils.isEmpty(etUserName.getText()) ? View.GONE : View.VISIBLE);
        ivPasswordDelete.setVisibility(TextUtils.isEmpty(etPsw.getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {

        // The category set to this app's package limits the filter to registration intents
        // addressed to this app.
        IntentFilter intentFilter = new IntentFilter("cn.jpush.android.intent.REGISTRATION");
        intentFilter.addCategory(getPackageName());
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initView() {
        etUserName = findId(R.id.et_username);
        etPsw = findId(R.id.et_password);
        ivUserNameDelete = findId(R.id.iv_username_delete);
        ivPasswordDelete = findId(R.id.iv_password_delete);
        btnLogin = findId(R.id.btn_login);
        ibSetting = findId(R.id.ib_setting);
        // The settings button is hidden as soon as it is bound, so its click listener has no
        // visible target.
        ibSetting.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    private void showDownloadDialog(CheckAppVersionProtocol checkAppVersionProtocol) {
        //        下载最新版本
        DownloadNewVersion downloadNewVersion = new DownloadNewVersion(this);
        // Only the download URL comes from the response; the title and message are passed as empty
        // strings, and both callback methods are left empty.
        downloadNewVersion.showCheckDialog("", true, "", checkAppVersionProtocol.getMessage().getCurrentAndroidAppDownloadUrl(), new UpdateCallBack() {
            @Override
            public void update(String str) {

            }

            @Override
            public void stopUpdate(String str) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_username_delete:
                etUserName.setText("");
                break;
            case R.id.iv_password_delete:
                etPsw.setText("");
                break;
            case R.id.btn_login:
                // Without a connection nothing is validated or sent, and only the unlinked-network
                // toast appears.
                if (NetWorkUtils.isConnected(this)) {
                    if (validateInput()) {
                        // The dialog stays up until the handler's LOGIN case or the onFailure
                        // runnable dismisses it.
                        loadingProgress.show();
                        String username = etUserName.getText().toString().trim();
                        String user = null;
                        try {
                            // The URL-encoded name is used only inside the signature; the form
                            // body below sends the trimmed name without encoding.
                            user = URLEncoder.encode(username, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        final String password = etPsw.getText().toString().trim();
                        String ip = DeviceIpAddressUtil.getIPAddress(this);
                        // The signed string lists the parameters in alphabetical key order, appid,
                        // ipaddress, password, username, each as key=value with no separator, and
                        // then appends the secret before hashing and upper-casing.
                        String encrypt = MD5Tools.md5("appid=" + APP_ID + "ipaddress=" + ip + "password=" + password + "username=" + user + APP_SECRET).toUpperCase();
                        // Login uses five-second timeouts, longer than the version check's three.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(5, TimeUnit.SECONDS)
                                .readTimeout(5, TimeUnit.SECONDS)
                                .writeTimeout(5, TimeUnit.SECONDS)
                                .build();
                        RequestBody requestBody = new FormBody.Builder()
                                .add("username", username)
                                .add("password", password)
                                .add("ipaddress", ip)
                                .build();
                        Request requestPost = new Request.Builder().url(Constants.BASE_LOGIN_URL + "appid=" + APP_ID + "&encrypt=" + encrypt).
                                post(requestBody).build();
                        Call call = okHttpClient.newCall(requestPost);
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // onFailure runs on an OkHttp thread, so the dismiss and timeout
                                // toast are posted to the UI thread.
                                Utils.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingProgress.dismiss();
                                        Toast.makeText(LoginActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A reply arriving here goes through the handler, including a body
                                // that parses to null, which then shows the server-access-failed
                                // toast.
                                String result = response.body().string();
                                LoginResponse loginResponse = GsonUtils.paserJsonToBean(result, LoginResponse.class);
                                Message msg = new Message();
                                msg.obj = loginResponse;
                                msg.what = LOGIN;
                                handler.sendMessage(msg);
                            }
                        });
                    }
                } else {
                    Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * 验证输入的内容是否合法
     */
    private boolean validateInput() {
        // The user name is checked before the password, so at most one toast is shown per attempt,
        // and flag turns true only when both trimmed fields are non-empty.
        boolean flag = false;
        String userName = etUserName.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "请输入用户名！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(psw)) {
            Toast.makeText(this, "请输入密码！", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    private MyReceiver receiver = new MyReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The try block catches any exception here, including a missing extras bundle, so a
            // malformed broadcast cannot crash the screen.
            super.onReceive(context, intent);
            try {
                Bundle bundle = intent.getExtras();
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    bundle.getString("cn.jpush.android.REGISTRATION_ID");
                }
            } catch (Exception e) {
            }
        }


    };
}
