/*
 * Shows the line items of one order awaiting approval and lets the user approve or reject it.
 * onResume fetches the order details over HTTP, and the OkHttp callback posts the parsed response
 * to handler as message 1, which fills the list and the two count fields on the UI thread. The
 * agree and disagree buttons each build a signed form POST with operateType 0 or 1, and its
 * callback posts message 2, which dismisses the progress dialog and closes the screen when retCode
 * is "0". orderId and companyId come from the launching intent and userId from preferences, and
 * both request paths read them.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.OrderAuditAdapter;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetOrderAuditDetialResponse;
import com.example.michael.esims.protocol.OperateApprovalResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OrderAuditActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ibBack;
    private ListView lvAudit;
    private TextView tvMaterialNum;
    private TextView tvTotalNum;
    private TextView tvUserName;
    private TextView tvTel;

    private TextView tvAddress;

    private TextView tvAddressDetail;

    private RelativeLayout rlDisagree;

    private RelativeLayout rlAgree;

    /**
     * Order number taken from the intent; sent in both the detail query and the approval form, and
     * part of both signatures.
     */
    private String orderId;

    private String businessCode;

    private int approvalId;

    /**
     * Read from the intent extras here, unlike OrderDetailActivity, which reads its company id
     * from preferences.
     */
    private int companyId;

    /**
     * Read from preferences with -1 when absent; that -1 then goes into requests and signatures
     * unchanged.
     */
    private int userId;

    private int deptId;

    private EditText etRemark;

    private String deptName;

    private String nickName;

    private String nickN;

    private List<Integer> info;

    /**
     * Latest detail rows; replaced on each successful load.
     */
    private List<GetOrderAuditDetialResponse.MessageBean> list;
    /**
     * Sum of item quantities shown in tvTotalNum; reset before each recount.
     */
    private int totalCount = 0;
    /**
     * Receives results posted from OkHttp's worker threads and applies them on the thread that
     * created the handler: what 1 carries a GetOrderAuditDetialResponse, or null after a failed
     * fetch, and what 2 carries an OperateApprovalResponse.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GetOrderAuditDetialResponse getOrderAuditDetialResponse = (GetOrderAuditDetialResponse) msg.obj;

                    // Null means either the fetch failed, since onFailure sends an empty message
                    // 1, or the parser produced no object; both cases show ACCESS_SERVER_FAILED.
                    if (getOrderAuditDetialResponse != null) {
                        // retCode "0" marks success; any other code shows the server's retMsg
                        // instead.
                        if (getOrderAuditDetialResponse.getRetCode().equals("0")) {
                            list = getOrderAuditDetialResponse.getMessage();
                            OrderAuditAdapter orderAuditAdapter = new OrderAuditAdapter(list);
                            // A new adapter is set on every load because onResume refetches
                            // whenever the screen returns to the foreground.
                            lvAudit.setAdapter(orderAuditAdapter);

                            // Material count is the number of rows, not the quantity sum.
                            tvMaterialNum.setText(list.size() + "");
                            // Reset so that repeated loads from onResume do not add onto the
                            // previous total.
                            totalCount = 0;
                            // Sum the integer part of each item's quantity
                            for (int i = 0; i < list.size(); i++) {
                                // Quantities are turned into text and cut at the first dot, so 2.5
                                // gives "2" and 3.0 gives "3"; two rows of 2.5 and 3.0 total 5.
                                String numS = list.get(i).getNum() + "";
                                String s[] = numS.split("\\.");
                                int num = Integer.parseInt(s[0]);
                                totalCount = totalCount + num;
                            }
                            tvTotalNum.setText(totalCount + "");
                        } else {
                            Toast.makeText(OrderAuditActivity.this, getOrderAuditDetialResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OrderAuditActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    OperateApprovalResponse op = (OperateApprovalResponse) msg.obj;
                    // Dismissed before the result is checked, so the dialog shown by either button
                    // closes on every reply, including a null parse.
                    loadingProgress.dismiss();
                    if (op != null) {
                        if (op.getRetCode().equals("0")) {
                            Toast.makeText(OrderAuditActivity.this, op.getRetMsg(), Toast.LENGTH_SHORT).show();
                            // Only a success closes the screen; a failure keeps it open with the
                            // typed remark still in place so the user can retry.
                            OrderAuditActivity.this.finish();

                        } else {
                            Toast.makeText(OrderAuditActivity.this, op.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OrderAuditActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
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
        // The views used here are looked up in initView, so initView must run first.
        ibBack.setOnClickListener(this);
        rlDisagree.setOnClickListener(this);
        rlAgree.setOnClickListener(this);
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {
        // Precondition: the launching intent carries extras, because a missing bundle makes the
        // bundle.getString call below throw NullPointerException.
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        orderId = bundle.getString("orderId");
        approvalId = bundle.getInt("approvalId");
        businessCode = bundle.getString("businessCode");
        companyId = bundle.getInt("companyId");
        // userId, nickName, deptName and deptId come from saved preferences rather than the
        // intent, with -1 or empty defaults.
        userId = PreferenceUtils.getPrefInt(OrderAuditActivity.this, "userId", -1);
        nickName = PreferenceUtils.getPrefString(OrderAuditActivity.this, "nickName", "");
        deptName = PreferenceUtils.getPrefString(OrderAuditActivity.this, "deptName", "");
        deptId = PreferenceUtils.getPrefInt(OrderAuditActivity.this, "deptId", -1);
    }

    @Override
    protected void initView() {
        ibBack = findId(R.id.ib_back);
        lvAudit = findId(R.id.lv_audit);
        tvMaterialNum = findId(R.id.tv_material_num);
        tvTotalNum = findId(R.id.tv_total_num);
        rlDisagree = findId(R.id.rl_disagree);
        rlAgree = findId(R.id.rl_agree);
        etRemark = findId(R.id.et_remark);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_audit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                this.finish();
                break;
            // Rejection, operateType 1, requires a non-empty remark; the approval branch below
            // skips that check.
            case R.id.rl_disagree:
                if (NetWorkUtils.isConnected(OrderAuditActivity.this)) {
                    if (validateRemark()) {
                        // Shown only after validation passes; dismissed either by handler message
                        // 2 or by onFailure.
                        loadingProgress.show();

                        String remark = etRemark.getText().toString().trim();
                        try {
                            URLEncoder.encode(deptName, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        try {
                            URLEncoder.encode(nickName, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // UTF-8 is always supported by the platform, so the catch is not expected
                        // to run and rem normally holds the encoded remark.
                        String rem = null;
                        try {
                            rem = URLEncoder.encode(remark, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Request signature: upper-case MD5 of the parameters followed by the app secret
                        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyid=" + companyId + "operateType=1" + "orderid=" + orderId + "remark=" + rem + "userID=" + userId + "YOUR_APP_SECRET").toUpperCase();


                        // The signature above joins name=value pairs with no separators in a fixed
                        // order, then the secret, and uses the URL-encoded remark; for example,
                        // companyId 3, orderId A1, remark ok and userId 7 give
                        // appid=YOUR_APP_IDcompanyid=3operateType=1orderid=A1remark=okuserID=7YOUR_APP_SECRET
                        // before hashing. A new client with 10-second limits is built for each
                        // click.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(10, TimeUnit.SECONDS)
                                .writeTimeout(10, TimeUnit.SECONDS)
                                .build();
                        // The form body carries the trimmed remark as typed, while the signature
                        // string uses its URL-encoded form.
                        RequestBody requestBody = new FormBody.Builder()
                                .add("companyid", companyId + "")
                                .add("userID", userId + "")
                                .add("orderid", orderId)
                                .add("operateType", "1")
                                .add("remark", remark)
                                .build();

                        // appid and the signature go in the query string, appended directly to
                        // ORDER_OPERATE_APPROVAL_URL, while the other fields go in the body.
                        Request requestPost = new Request.Builder()
                                .url(Constants.ORDER_OPERATE_APPROVAL_URL + "appid=YOUR_APP_ID&encrypt=" + encrypt)
                                .post(requestBody)
                                .build();
                        okHttpClient.newCall(requestPost).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // OkHttp calls onFailure off the main thread, so the dialog and
                                // toast are moved to the UI thread; any IOException, not only a
                                // timeout, shows CONNECTION_TIMEOUT.
                                Utils.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingProgress.dismiss();
                                        Toast.makeText(OrderAuditActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Reads the whole body on the OkHttp thread and hands the parsed
                                // object to handler, because views must not be touched from this
                                // thread.
                                String s = response.body().string();

                                OperateApprovalResponse op = GsonUtils.paserJsonToBean(s, OperateApprovalResponse.class);
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = op;
                                handler.sendMessage(msg);

                            }
                        });

                    }
                } else {
                    Toast.makeText(OrderAuditActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rl_agree:

                // Approval, operateType 0, is sent even with an empty remark.
                if (NetWorkUtils.isConnected(OrderAuditActivity.this)) {

                    loadingProgress.show();

                    String remark = etRemark.getText().toString().trim();
                    try {
                        URLEncoder.encode(deptName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        URLEncoder.encode(nickName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    String rem = null;
                    try {
                        rem = URLEncoder.encode(remark, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Same signature layout as the reject branch, differing only in operateType=0.
                    String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyid=" + companyId + "operateType=0" + "orderid=" + orderId + "remark=" + rem + "userID=" + userId + "YOUR_APP_SECRET").toUpperCase();

                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("companyid", companyId + "")
                            .add("userID", userId + "")
                            .add("orderid", orderId)
                            .add("operateType", "0")
                            .add("remark", remark)
                            .build();

                    Request requestPost = new Request.Builder()
                            .url(Constants.ORDER_OPERATE_APPROVAL_URL + "appid=YOUR_APP_ID&encrypt=" + encrypt)
                            .post(requestBody)
                            .build();
                    // Same callbacks as the reject branch: both the parsed reply and a null parse
                    // go through message 2.
                    okHttpClient.newCall(requestPost).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgress.dismiss();
                                    Toast.makeText(OrderAuditActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String s = response.body().string();
                            OperateApprovalResponse op = GsonUtils.paserJsonToBean(s, OperateApprovalResponse.class);
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = op;
                            handler.sendMessage(msg);

                        }
                    });

                } else {
                    Toast.makeText(OrderAuditActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns true only when the trimmed remark is non-empty, so whitespace-only input counts as
     * empty; otherwise it shows a toast asking for a rejection reason and returns false.
     */
    private boolean validateRemark() {
        String remark = etRemark.getText().toString().trim();
        boolean result = false;
        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(OrderAuditActivity.this, "请填写拒绝理由!", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Runs on every return to the foreground, so the item list and totals are refetched each time,
     * not only at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The detail signature uses companyID/orderID casing and has no operateType or remark; it
        // is built before the connectivity check, so it is computed even when offline.
        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyID=" + companyId + "orderID=" + orderId + "userID=" + userId + "YOUR_APP_SECRET").toUpperCase();

        String url = "appid=YOUR_APP_ID&companyID=" + companyId + "&orderID=" + orderId + "&userID=" + userId + "&encrypt=" + encrypt;

        if (NetWorkUtils.isConnected(this)) {
            // Only connect and read timeouts, 10 seconds each, are set for this bodyless GET.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url(Constants.GET_ORDER_DETAILS_LIST_URL + url)
                    .build();

            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed fetch sends message 1 with no object, which the handler reports as
                    // ACCESS_SERVER_FAILED; no progress dialog is involved on this path.
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    GetOrderAuditDetialResponse getOrderAuditDetialResponse = GsonUtils.paserJsonToBean(s, GetOrderAuditDetialResponse.class);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = getOrderAuditDetialResponse;
                    handler.sendMessage(msg);
                }
            });
        } else {
            // When offline nothing is loaded, and the list keeps whatever it showed before.
            Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }
    }
}
