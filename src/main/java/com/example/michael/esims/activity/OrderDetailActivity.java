/*
 * Shows one order's header details and its line items. initData reads the order number, the
 * delivery address parts, the contact and the requester from the intent and writes them into the
 * header text views straight away. onResume fetches the line items over HTTP and hands the parsed
 * response to hander as message 1, which sets the list adapter on the UI thread. initView must run
 * before initData, since initData writes into the views that initView finds.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.OrderDetailAdapter;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetOrderDetailResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {


    private ImageButton ibBack;
    private TextView tvOrderId;
    private TextView tvPurchaseName;
    private ListView lvP;
    /**
     * Order number from the intent; shown in the header and used in the signed detail query.
     */
    private String orderId;
    private List<GetOrderDetailResponse.MessageBean> list;
    private int userId;
    /**
     * Read from preferences, defaulting to -1, unlike the audit screen, which takes it from the
     * intent.
     */
    private int companyId;
    private TextView tvUserName;
    private TextView tvAddressDetail;
    private TextView tvAddress;
    private TextView tvTel;
    private String province;
    private String city;
    private String area;
    private String address;
    private String contactName;
    private String contactTel;
    private String createUserName;
    /**
     * Receives message 1 from the OkHttp callback; obj is the parsed response or null.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GetOrderDetailResponse getOrderDetailResponse = (GetOrderDetailResponse) msg.obj;

                    // Null means the body gave no response object; failures of the call itself are
                    // handled in onFailure and never reach this handler.
                    if (getOrderDetailResponse != null) {
                        if (getOrderDetailResponse.getRetCode().equals("0")) {
                            list = getOrderDetailResponse.getMessage();
                            OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(list);
                            // A new adapter replaces the old one on each onResume load.
                            lvP.setAdapter(orderDetailAdapter);
                        } else {
                            Toast.makeText(OrderDetailActivity.this, getOrderDetailResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OrderDetailActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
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
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // The bundle must be non-null; if the intent has no extras, this line throws.
        orderId = bundle.getString("orderId");

        province = bundle.getString("province");
        city = bundle.getString("city");
        area = bundle.getString("area");
        address = bundle.getString("address");
        contactName = bundle.getString("contactName");
        contactTel = bundle.getString("contactTel");
        Log.e("orderId", orderId);
        createUserName = bundle.getString("createUserName");
        userId = PreferenceUtils.getPrefInt(OrderDetailActivity.this, "userId", -1);
        companyId = PreferenceUtils.getPrefInt(OrderDetailActivity.this, "companyId", -1);
        // Header lines are set once here; the address is the four parts joined with no separator.
        tvOrderId.setText("单号：" + orderId);
        tvPurchaseName.setText("请购人：" + createUserName);
        tvUserName.setText("收货人：" + contactName);
        tvTel.setText("联系电话：" + contactTel);
        tvAddress.setText("地址：" + province + city + area + address);

    }

    @Override
    protected void initView() {
        ibBack = findId(R.id.ib_back);
        tvOrderId = findId(R.id.tv_order_id);
        tvPurchaseName = findId(R.id.tv_purchase_name);
        lvP = findId(R.id.lv_p);
        tvUserName = findViewById(R.id.tv_username);
        tvAddress = findViewById(R.id.tv_address);
        tvTel = findViewById(R.id.tv_tel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                this.finish();
                break;
        }
    }

    /**
     * Refetches the line items every time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (NetWorkUtils.isConnected(OrderDetailActivity.this)) {
            // Request signature: upper-case MD5 of the parameters followed by the app secret
            String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyID=" + companyId + "orderID=" + orderId + "userID=" + userId + "YOUR_APP_SECRET").toUpperCase();
            // The query lists userID before orderID, while the signature string keeps the
            // companyID, orderID, userID order; the hash depends only on the signature string.
            String url = "appid=YOUR_APP_ID&companyID=" + companyId + "&userID=" + userId + "&orderID=" + orderId + "&encrypt=" + encrypt;

            // Each limit is 5 seconds, shorter than the audit screen's 10.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url(Constants.GET_ORDER_DETAILS_LIST_URL + url)
                    .build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The failure toast is moved to the UI thread because OkHttp calls back on a
                    // worker thread.
                    Utils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(OrderDetailActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();

                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read and parsed on the OkHttp thread, then posted to hander for
                    // the UI work.
                    String s = response.body().string();

                    GetOrderDetailResponse getOrderDetailResponse = GsonUtils.paserJsonToBean(s, GetOrderDetailResponse.class);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = getOrderDetailResponse;
                    hander.sendMessage(msg);
                }
            });
        } else {
            Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }

    }
}
