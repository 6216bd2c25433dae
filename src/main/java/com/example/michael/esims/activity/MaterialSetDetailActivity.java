/*
 * Shows one material's details, passed in by the launching screen, and lets the user edit its
 * inbound and outbound stock rate and unit, then posts the edits to the server. initView binds the
 * widgets, and it must run before initData and initListener because both use them. initData fills
 * the widgets from the intent extras and loads the company and user ids from preferences, and
 * onClick later reads those fields. Saving signs the form values, sends them asynchronously with
 * OkHttp, and hands the parsed reply to the handler on the main thread for a toast.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.MaterialSetResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MaterialSetDetailActivity extends BaseActivity implements View.OnClickListener {


    private ImageButton ibBack;
    /**
     * companyId and userId are -1 when the preference is missing, and materialId is 0 when the
     * extra is missing; all three are sent with every save.
     */
    private int companyId;
    private int userId;
    private int materialId;
    private TextView tvMaterialName;
    private TextView tvInvCode;
    private TextView tvSpecification;
    private TextView tvBrandName;
    private EditText etInRate;
    private EditText etInUnit;
    private EditText etOutRate;
    private EditText etOutUnit;
    private RelativeLayout rlSave;
    private RelativeLayout rlCancel;

    /**
     * Receives results from OkHttp's background callback so the toasts run on the main thread;
     * only message 1 is handled.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    MaterialSetResponse materialSetResponse = (MaterialSetResponse) msg.obj;
                    // obj is null when the request failed, because onFailure sends an empty
                    // message, or when parsing gave no object; both cases show
                    // ACCESS_SERVER_FAILED.
                    if (materialSetResponse != null){
                        // A retCode of "0" shows the fixed confirmation toast, and any other code
                        // shows the server's own retMsg.
                        if (materialSetResponse.getRetCode().equals("0")){
                            Toast.makeText(MaterialSetDetailActivity.this,"设置成功！",Toast.LENGTH_SHORT).show();

                        }else {
                            Toast.makeText(MaterialSetDetailActivity.this,materialSetResponse.getRetMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(MaterialSetDetailActivity.this,Constants.ACCESS_SERVER_FAILED,Toast.LENGTH_SHORT).show();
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


        ibBack.setOnClickListener(this);
        rlSave.setOnClickListener(this);
        rlCancel.setOnClickListener(this);
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String invName = bundle.getString("invName");
        if (invName != null){
            // The regex "\\\\" matches one backslash, so only the text before the first backslash
            // is shown; for example "Bolt\M6" shows "Bolt", and a name with no backslash shows
            // whole.
            String[] arr = invName.split("\\\\");
            this.tvMaterialName.setText(arr[0]);
        }

        String invCode = bundle.getString("invCode");
        this.tvInvCode.setText(invCode);

        String specification = bundle.getString("specification");
        this.tvSpecification.setText(specification);

        String brandName = bundle.getString("brand");
        this.tvBrandName.setText(brandName);

        // getInt gives 0 for a missing key, so an absent rate shows as "0"; concatenation turns
        // the int into text, e.g. 12 becomes "12".
        int inRate = bundle.getInt("inRate");
        this.etInRate.setText(""+inRate);

        String inUnit = bundle.getString("inUnit");
        this.etInUnit.setText(inUnit);

        int outRate = bundle.getInt("outRate");
        this.etOutRate.setText(""+outRate);


        String outUnit = bundle.getString("outUnit");
        this.etOutUnit.setText(outUnit);

        materialId = bundle.getInt("materialId");
        companyId = PreferenceUtils.getPrefInt(this,"companyId",-1);
        userId = PreferenceUtils.getPrefInt(this,"userId",-1);

    }

    @Override
    protected void initView() {
        this.ibBack = findId(R.id.ib_back);
        this.tvMaterialName = findId(R.id.tv_material_name);
        this.tvInvCode = findId(R.id.tv_inv_code);
        this.tvSpecification = findId(R.id.tv_specification);
        this.tvBrandName = findId(R.id.tv_brand_name);
        this.etInRate = findId(R.id.et_in_rate);
        this.etInUnit = findId(R.id.et_in_unit);
        this.etOutRate = findId(R.id.et_out_rate);
        this.etOutUnit = findId(R.id.et_out_unit);
        // The save button's id is rl_s, which is the id onClick matches for saving.
        this.rlSave = findId(R.id.rl_s);
        this.rlCancel = findId(R.id.rl_cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_materials_set_detail;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_cancel:
                finish();
                break;
            case R.id.rl_s:
                // With no connection nothing is sent and only a toast is shown.
                if (NetWorkUtils.isConnected(this)){
                    // The edited values are sent as trimmed strings without further checks, so a
                    // non-numeric rate reaches the server as typed.
                    final String inRate = etInRate.getText().toString().trim();
                    final String inUnit = etInUnit.getText().toString().trim();
                    final String outRate = etOutRate.getText().toString().trim();
                    final String outUnit = etOutUnit.getText().toString().trim();
                    // The signature joins the app id, then every form field as key=value with no
                    // separators in alphabetical key order, then the secret, and takes the
                    // upper-case MD5; changing any value or the order changes the digest.
                    String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyID=" + companyId + "inStockRate=" +
                            inRate + "inStockUnit=" + inUnit + "materialID=" + materialId + "outStockRate=" + outRate + "outStockUnit=" + outUnit +
                            "userID=" + userId + "YOUR_SECRET_KEY").toUpperCase();

                    // Each save builds a new client with 10-second connect, read and write
                    // timeouts.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).
                            readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
                    RequestBody requestBody = new FormBody.Builder().add("companyID", companyId + "").add("userID", userId + "").
                            add("materialID", materialId + "").add("inStockRate", inRate).add("outStockRate", outRate)
                            .add("inStockUnit", inUnit).add("outStockUnit", outUnit).build();
                    // The app id and signature travel in the query string, while the fields
                    // themselves go in the form body.
                    Request requestPost = new Request.Builder().url(Constants.UPDATE_MATERIAL_CUSTOM_INFO_URL + "appid=YOUR_APP_ID" + "&encrypt=" + encrypt).post(requestBody).build();
                    okHttpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Runs on OkHttp's thread, so the result is only handed to the
                            // handler; the HTTP status is not checked before parsing.
                            String json = response.body().string();
                            MaterialSetResponse materialSetResponse = GsonUtils.paserJsonToBean(json,MaterialSetResponse.class);
                            Message msg = new Message();
                            msg.what=1;
                            msg.obj = materialSetResponse;
                            handler.sendMessage(msg);
                        }
                    });


                }else {
                    Toast.makeText(this,Constants.NETWORK_UNLINKED,Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
