/*
 * Collects a new delivery address from six text fields and refuses to save if any field is blank
 * after trimming or the device is offline. Otherwise it posts the fields as a form to the
 * create-address endpoint, with an MD5 signature in the query string. The user and company ids are
 * read from preferences in initData and sent with every save. OkHttp delivers the reply on a
 * worker thread, so both callbacks go through showResult, which switches to the UI thread,
 * dismisses the progress dialog and closes the screen only when the return code is "0".
 */
package com.example.michael.esims.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.EditAddressResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 新增收货地址：联系人、电话、省、市、区、详细地址，保存后回到地址列表
 */
public class EditDeliveryAddressActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ibBack;
    private EditText etContactName, etContactTel, etProvince, etCity, etArea, etAddress;
    private RelativeLayout rlSave;
    /**
     * Read from preferences in initData and set to -1 when the key is absent; that -1 is then
     * signed and sent unchanged.
     */
    private int userId;
    private int companyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_delivery_address;
    }

    @Override
    protected void initView() {
        ibBack = findId(R.id.ib_back);
        etContactName = findId(R.id.et_contact_name);
        etContactTel = findId(R.id.et_contact_tel);
        etProvince = findId(R.id.et_province);
        etCity = findId(R.id.et_city);
        etArea = findId(R.id.et_area);
        etAddress = findId(R.id.et_address);
        rlSave = findId(R.id.rl_save);
    }

    @Override
    protected void initData() {
        userId = PreferenceUtils.getPrefInt(this, "userId", -1);
        companyId = PreferenceUtils.getPrefInt(this, "companyId", -1);
    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(this);
        rlSave.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
    }

    @Override
    protected void updateView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_save:
                save();
                break;
        }
    }

    private void save() {
        // Every field goes through text(), so input made only of spaces counts as blank, and the
        // trimmed value is the one that is both signed and sent.
        String contactName = text(etContactName);
        String contactTel = text(etContactTel);
        String province = text(etProvince);
        String city = text(etCity);
        String area = text(etArea);
        String address = text(etAddress);
        if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactTel) || TextUtils.isEmpty(province)
                || TextUtils.isEmpty(city) || TextUtils.isEmpty(area) || TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请填写完整的收货信息！", Toast.LENGTH_SHORT).show();
            return;
        }
        // This check runs after validation, so an incomplete form is reported first. Neither early
        // return has shown the progress dialog, so there is nothing to dismiss.
        if (!NetWorkUtils.isConnected(this)) {
            Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
            return;
        }
        loadingProgress.show();
        // The signature is the MD5 of the app id, then each parameter as Key=value in alphabetical
        // key order (Address, Area, City, CompanyID, ContactName, ContactTel, Province, UserID)
        // with no separators, then a fixed suffix, upper-cased. Because it covers the raw values,
        // any field added to the form body must also be added here in its sorted place.
        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "Address=" + address + "Area=" + area + "City=" + city + "CompanyID=" + companyId
                + "ContactName=" + contactName + "ContactTel=" + contactTel + "Province=" + province + "UserID=" + userId + "YOUR_APP_SECRET").toUpperCase();
        RequestBody requestBody = new FormBody.Builder()
                .add("UserID", userId + "")
                .add("CompanyID", companyId + "")
                .add("ContactName", contactName)
                .add("ContactTel", contactTel)
                .add("Province", province)
                .add("City", city)
                .add("Area", area)
                .add("Address", address)
                .build();
        // A new client is built for each save, with 10-second connect, read and write timeouts; a
        // timeout arrives as onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Only appid and the signature travel in the URL; the signed fields themselves go in the
        // POST body.
        Request requestPost = new Request.Builder()
                .url(Constants.CREATE_USER_ADDRESS_URL + "appid=YOUR_APP_ID&encrypt=" + encrypt)
                .post(requestBody)
                .build();
        okHttpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showResult(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so a non-2xx reply is also parsed
                // here, and showResult gets whatever the parser makes of that body.
                showResult(GsonUtils.paserJsonToBean(response.body().string(), EditAddressResponse.class));
            }
        });
    }

    /**
     * Called from OkHttp's worker thread, so the outcome is posted to the UI thread. A null
     * response means the request failed and shows the generic server error. Return code "0" shows
     * success and finishes back to the list. Any other code shows the server's message and keeps
     * the form open for another try.
     */
    private void showResult(final EditAddressResponse editAddressResponse) {
        Utils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                loadingProgress.dismiss();
                if (editAddressResponse == null) {
                    Toast.makeText(EditDeliveryAddressActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                } else if (editAddressResponse.getRetCode().equals("0")) {
                    Toast.makeText(EditDeliveryAddressActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(EditDeliveryAddressActivity.this, editAddressResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
