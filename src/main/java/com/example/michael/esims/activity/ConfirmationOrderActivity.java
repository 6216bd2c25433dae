/*
 * Shows the cart items held in the static list info, counts them, and submits them as an order.
 * The item count and a summed quantity are computed in initData. The delivery address is read on
 * every onResume from the "add" preference, which DeliveryAddressActivity writes. Placing an order
 * signs the request with MD5, posts it with OkHttp, and passes the parsed reply from the
 * background callback to the main-thread handler. On success the handler clears info and opens
 * OrderedSuccessActivity; the order button stays disabled from sending until a reply or a failure
 * arrives.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.ConfirmationOrderAdapter;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetAddressListResponse;
import com.example.michael.esims.protocol.GetCartResponse;
import com.example.michael.esims.protocol.PlaceOrderResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ConfirmationOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ibBack;
    private ListView lvCo;
    private List<Integer> list = new ArrayList<>();
    private TextView tvMaterialNum;
    private TextView tvTotalNum;
    private RelativeLayout rlPlaceOrder;
    private int totalNum = 0;
    /**
     * Public and static, so other classes can fill it before this screen opens. It outlives the
     * activity, so it is cleared explicitly on back and after a successful order, or the old items
     * would show up again on the next visit.
     */
    public static List<GetCartResponse.MessageBean> info = new ArrayList<>();
    private ConfirmationOrderAdapter confirmationOrderAdapter;
    private int userId;
    /**
     * IDX of the chosen address, set in onResume. It keeps its default 0 if no address has parsed,
     * and that value is then sent as orderAddressId.
     */
    private int idx;
    private RelativeLayout rlAdd;
    private TextView tvUserName;
    private GetAddressListResponse.MessageBean.Msg lis;
    private TextView tvAddress;
    private TextView tvTel;

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {
        // -1 when no user id has been stored; the value is used both in the signature and in the
        // form body.
        userId = PreferenceUtils.getPrefInt(this, "userId", -1);
        //获得物料总数
        tvMaterialNum.setText(info.size() + "");
        // The quantity's string form is split at the dot and only the part before it is kept, so
        // 2.5 counts as 2, and 0.5 gives 0, which is raised to 1 below; items with quantities 2.5
        // and 0.5 therefore total 3.
        for (int i = 0; i < info.size(); i++) {
            String double_Num = info.get(i).getNum()+"";
            String[] numStr = double_Num.split("\\.");
            int numInt = Integer.parseInt(numStr[0]);
            if (numInt == 0) {
                numInt = 1;
            }
            totalNum = totalNum + numInt;
        }
        tvTotalNum.setText(totalNum + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a choice made in DeliveryAddressActivity appears after
        // returning here; when parsing yields null, the prompt to pick an address is shown
        // instead.
        String json = PreferenceUtils.getPrefString(ConfirmationOrderActivity.this, "add", "");
        lis = GsonUtils.paserJsonToBean(json, GetAddressListResponse.MessageBean.Msg.class);
        if (lis != null) {
            tvUserName.setText("收货人：" + lis.getContactName());
            String str = lis.getProvince() + lis.getCity() + lis.getArea() + lis.getAddress();
            tvUserName.setTextSize(15);
            tvAddress.setText("地址：" + str);
            tvTel.setText("联系电话：" + lis.getContactTel());
            // Kept for the order request; it keeps its previous value when no address parses.
            idx = lis.getIDX();
        } else {
            tvUserName.setText("请点击选择地址");
            tvUserName.setTextSize(20);
        }
    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(this);
        rlPlaceOrder.setOnClickListener(this);
        rlAdd.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {

        confirmationOrderAdapter = new ConfirmationOrderAdapter(info);
        lvCo.setAdapter(confirmationOrderAdapter);
    }


    @Override
    protected void initView() {
        ibBack = findId(R.id.ib_back);
        lvCo = findId(R.id.lv_co);
        tvMaterialNum = findId(R.id.tv_material_num);
        tvTotalNum = findId(R.id.tv_total_num);
        rlPlaceOrder = findId(R.id.rl_place_order);
        tvUserName = findViewById(R.id.tv_username);
        tvAddress = findViewById(R.id.tv_address);
        tvTel = findViewById(R.id.tv_tel);
        rlAdd = findId(R.id.rl_add);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmation_order;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // info is static, so it is emptied before leaving, otherwise these items would
                // survive into the next visit.
                info.clear();
                finish();
                break;
            case R.id.rl_place_order:
                // An empty cart is rejected here and no request is made.
                if (info.size() == 0) {
                    Toast.makeText(ConfirmationOrderActivity.this, "物料数量为0！", Toast.LENGTH_SHORT).show();
                } else if (NetWorkUtils.isConnected(this)) {
                    Gson gson = new Gson();
                    String json = gson.toJson(info);
                    String encodedJson = null;
                    try {
                        // UTF-8 is always supported by Java, so the catch branch is not expected
                        // to run.
                        encodedJson = URLEncoder.encode(json, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The signature is the MD5 of the key=value pairs joined with no separators in
                    // this fixed order, followed by the secret, then upper-cased. It covers the
                    // URL-encoded JSON, while the form body below carries the raw JSON and
                    // FormBody applies its own form encoding. Changing any value or the order of
                    // the pairs changes the digest.
                    String encrypt = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "orderAddressId=" + idx + "orderJson=" + encodedJson + "userid=" + userId + "YOUR_APP_SECRET").toUpperCase();
                    //创建okhttpClient对象
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("userid", userId + "")
                            .add("orderJson", json)
                            .add("orderAddressId", idx + "")
                            .build();
                    //创建一个Request
                    Request requestPost = new Request.Builder()
                            .url(Constants.ORDER_CREATE_URL + "appid=" + "YOUR_APP_ID" + "&encrypt=" + encrypt)
                            .post(requestBody)
                            .build();
                    //应答到达前不再响应下单按钮，避免重复下单
                    rlPlaceOrder.setEnabled(false);
                    // enqueue runs the call on an OkHttp worker thread, so neither callback may
                    // touch views directly. onFailure switches to the UI thread through
                    // Utils.runOnUIThread, and onResponse goes through handler.
                    okHttpClient.newCall(requestPost).enqueue(new Callback() {


                        @Override
                        public void onFailure(Call call, IOException e) {
                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-enabled so the user can retry after a network failure.
                                    rlPlaceOrder.setEnabled(true);
                                    Toast.makeText(ConfirmationOrderActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body can be read only once and is read here, off the main
                            // thread. The parsed object is passed on as what=1, and the handler
                            // reports a null result as a server failure.
                            String jsData = response.body().string();
                            PlaceOrderResponse placeOrderResponse = GsonUtils.paserJsonToBean(jsData, PlaceOrderResponse.class);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = placeOrderResponse;
                            handler.sendMessage(message);
                        }
                    });
                } else {
                    Toast.makeText(ConfirmationOrderActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_add:
                //转到选择配送地址页
                Intent intent = new Intent(this, DeliveryAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so
     * messages are handled on the main thread, where views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) msg.obj;
                    // Re-enabled whatever the outcome, undoing the disable done before sending.
                    rlPlaceOrder.setEnabled(true);
                    if (placeOrderResponse != null) {

                        // RetCode "0" means success. The static cart is then cleared and both
                        // counters reset to 0, and the returned message is handed to
                        // OrderedSuccessActivity under the key "order" before this screen closes.
                        if (placeOrderResponse.getRetCode().equals("0")) {
                            info.clear();
                            confirmationOrderAdapter.notifyDataSetChanged();
                            tvMaterialNum.setText("0");
                            tvTotalNum.setText("0");
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("order", placeOrderResponse.getMessage());
                            intent.putExtras(bundle);
                            intent.setClass(ConfirmationOrderActivity.this, OrderedSuccessActivity.class);
                            startActivity(intent);
                            //点击确认下单后销毁本页
                            finish();
                        } else {
                            Toast.makeText(ConfirmationOrderActivity.this, "创建订单失败！", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ConfirmationOrderActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }

                    break;

                default:
                    break;
            }
        }
    };
}
