/*
 * Lets the logged-in user change their password: it checks the three inputs locally, hashes the
 * old and new passwords, signs the request and posts it asynchronously. The reply comes back
 * through a handler on the main thread. On success it opens the login screen and calls close,
 * which broadcasts "finish_page". Each activity registered for that action, this one included
 * through the receiver set up in onCreate, unregisters and finishes. The user name is read from
 * preferences in initData and used in both the form and the signature.
 */
package com.example.michael.esims.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.ChangePswResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ModifyPswActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout rlCancel;
    private EditText etOldPsw;
    private EditText etNewPsw;
    private EditText etEnsureNewPsw;
    private RelativeLayout rlSave;

    /**
     * Loaded in initData with "" as the default, so a missing preference sends an empty user name.
     */
    private String userName;

    /**
     * Handles message 1 from onResponse on the main thread; a null obj means the reply could not
     * be turned into a ChangePswResponse.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    ChangePswResponse changePswResponse = (ChangePswResponse) msg.obj;
                    if (changePswResponse != null){
                        if (changePswResponse.getRetCode().equals("0")){
                            Toast.makeText(ModifyPswActivity.this,"密码修改成功！",Toast.LENGTH_SHORT).show();
                            // On success the login screen is started first, then close()
                            // broadcasts the finish action and ends this screen.
                            startActivity(new Intent(ModifyPswActivity.this, LoginActivity.class));
                            //广播自杀
                            close();
                        }else {
                            Toast.makeText(ModifyPswActivity.this,changePswResponse.getRetMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ModifyPswActivity.this,Constants.ACCESS_SERVER_FAILED,Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {

        this.rlCancel.setOnClickListener(this);
        this.rlSave.setOnClickListener(this);
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {

        // Read once here; a change to the stored name after this point is not seen by onClick.
        userName = PreferenceUtils.getPrefString(this, "userName", "");
    }

    @Override
    protected void initView() {

        this.rlCancel = findId(R.id.rl_cancel);
        this.etOldPsw = findId(R.id.et_old_psw);
        this.etNewPsw = findId(R.id.et_new_psw);
        this.etEnsureNewPsw = findId(R.id.et_ensure_new_psw);
        this.rlSave = findId(R.id.rl_save);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_psw;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_save:

                if (NetWorkUtils.isConnected(this)) {
                    // validateInput shows its own toast on failure, so nothing further happens
                    // here when it returns false.
                    if (validateInput()){
                        String oldPsw = this.etOldPsw.getText().toString().trim();
                        // Both passwords are sent only as upper-case MD5 hex digests, never as
                        // typed text.
                        String oldMD5Psw = MD5Tools.md5(oldPsw).toUpperCase();
                        String newPsw = this.etNewPsw.getText().toString().trim();
                        String newMD5Psw = MD5Tools.md5(newPsw).toUpperCase();
                        // The confirmation is read again but only validateInput compares it; it is
                        // not sent.
                        String ensureNewPsw = this.etEnsureNewPsw.getText().toString().trim();
                        // The signature joins the app id, the three form fields as key=value in
                        // alphabetical key order, then the secret, and takes the upper-case MD5;
                        // the field values must match the form body exactly.
                        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "newPwdMD5=" + newMD5Psw +
                                "oldPwdMD5=" + oldMD5Psw + "username=" + userName + "YOUR_SECRET_KEY").toUpperCase();

                        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).
                                readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
                        RequestBody requestBody = new FormBody.Builder().add("username", userName).
                                add("oldPwdMD5", oldMD5Psw)
                                .add("newPwdMD5", newMD5Psw)
                                .build();
                        Request requestPost = new Request.Builder().url(Constants.CHANGE_USER_PSW_URL + "appid=YOUR_APP_ID" +
                                "&encrypt=" + encrypt).post(requestBody).build();

                        okHttpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // OkHttp calls onFailure off the main thread, so the timeout toast
                                // is posted through Utils.runOnUIThread instead of the handler.
                                Utils.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        Toast.makeText(ModifyPswActivity.this,Constants.CONNECTION_TIMEOUT,Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {

                                // The HTTP status is not checked; whatever body arrives is parsed
                                // and forwarded to the handler.
                                String json = response.body().string();
                                ChangePswResponse changePswResponse = GsonUtils.paserJsonToBean(json, ChangePswResponse.class);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = changePswResponse;
                                handler.sendMessage(msg);
                            }
                        });

                    }
                } else {
                    Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers after super.onCreate, so this screen responds to the "finish_page" broadcast
        // for its whole life, including the one it sends itself from close().
        super.onCreate(savedInstanceState);
        /**
         * 注册广播 action值为"finish_page",之后的广播的值也要设为这个
         * */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_page");
        registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Unregisters itself before finishing so the same receiver is not left registered for the
     * finished activity.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /**
             * 收到广播后应该还是要移除广播接收器
             */
            unregisterReceiver(this);
            ModifyPswActivity.this.finish();
        }
    };

    /**
     * Sends "finish_page" to every receiver registered for that action, then finishes this
     * activity directly as well.
     */
    public void close() {
        Intent intent = new Intent();
        /**
         * action值要和注册的值相同
         */
        intent.setAction("finish_page");
        /**
         * 发送广播
         */
        sendBroadcast(intent);
        /**
         * 关闭当前
         */
        finish();
    }

    /**
     * Checks run in order and stop at the first failure with one toast: old, new and confirmation
     * must be non-empty after trimming, and new must equal confirmation. For example new "abc" and
     * confirmation "abd" pass the empty checks and fail on the mismatch. The old password is not
     * compared with anything locally.
     */
    private boolean validateInput(){

        boolean flag = false;
        String oldPsw = this.etOldPsw.getText().toString().trim();
        String newPsw = this.etNewPsw.getText().toString().trim();
        String ensureNewPsw = this.etEnsureNewPsw.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw)){
            Toast.makeText(this,"请输入旧密码！",Toast.LENGTH_SHORT).show();
            return flag;
        }else if (TextUtils.isEmpty(newPsw)){
            Toast.makeText(this,"请输入新密码！",Toast.LENGTH_SHORT).show();
            return flag;
        }else if (TextUtils.isEmpty(ensureNewPsw)){
            Toast.makeText(this,"请确认密码！",Toast.LENGTH_SHORT).show();
            return flag;
        }else if (!newPsw.equals(ensureNewPsw)){
            Toast.makeText(this,"两次输入密码不一致！",Toast.LENGTH_SHORT).show();
            return flag;
        }
        flag = true;
        return flag;
    }
}
