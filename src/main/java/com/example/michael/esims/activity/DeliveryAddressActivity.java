/*
 * Lists the user's delivery addresses and lets the user set the default or pick one for the
 * current order. Each onResume fetches the list with a signed GET. checkGroup, reached through
 * CheckInterface1 on GetAddressAdapter, posts a set-default request, and both replies reach the
 * main-thread handler as messages 1 and 2. The chosen or default address is stored as JSON under
 * the "add" preference, which ConfirmationOrderActivity reads when it resumes. getPosition,
 * reached through CheckAddPositionInterface, stores the tapped address and closes the screen.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.GetAddressAdapter;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.interf.CheckAddPositionInterface;
import com.example.michael.esims.interf.CheckInterface1;
import com.example.michael.esims.protocol.EditAddressResponse;
import com.example.michael.esims.protocol.GetAddressListResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DeliveryAddressActivity extends BaseActivity implements View.OnClickListener, CheckInterface1, CheckAddPositionInterface {

    private ImageButton ibBack;
    private RelativeLayout rlNext;
    private ListView lvDeliveryAddress;
    /**
     * isC and pos hold the checked state and the row of a pending set-default request until
     * message 2 applies them.
     */
    private boolean isC;
    private int pos;
    /**
     * Null until the first successful list reply. checkGroup and getPosition index into it, so
     * they depend on that reply having arrived.
     */
    private List<GetAddressListResponse.MessageBean.Msg> addInfo;
    private GetAddressAdapter getAddressAdapter;
    private int companyId;
    private int userId;

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {
        // Both ids are -1 when not stored; they are read once here and used in every later
        // request.
        userId = PreferenceUtils.getPrefInt(this, "userId", -1);
        companyId = PreferenceUtils.getPrefInt(this, "companyId", -1);
    }

    @Override
    protected void initListener() {
        this.ibBack.setOnClickListener(this);
        this.rlNext.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initView() {
        ibBack = findId(R.id.ib_back);
        rlNext = findId(R.id.rl_next);
        lvDeliveryAddress = findId(R.id.lv_delivery_address);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_next:
                //转到编辑配送地址页
                Intent intent = new Intent(this, EditDeliveryAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded each time this screen becomes visible, so an address added in
        // EditDeliveryAddressActivity appears after returning.
        if (NetWorkUtils.isConnected(this)) {
            loadingProgress.show();
            // The signature is the MD5 of the appid and userid pairs plus the secret, upper-cased.
            // The same values go into the query string, with the digest as encrypt.
            String encrypt = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "userid=" + userId + "YOUR_APP_SECRET").toUpperCase();
            String url = "appid=" + "YOUR_APP_ID" + "&userid=" + userId + "&encrypt=" + encrypt;

            //创建okhttpClient对象
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            //创建一个Request
            Request request = new Request.Builder()
                    .url(Constants.GET_USER_ADDRESS_URL + url)
                    .build();
            //创建一个Call
            Call call = okHttpClient.newCall(request);
            //执行请求
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Utils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // The progress dialog shown before the request is dismissed on failure
                            // too, so it never stays on screen.
                            loadingProgress.dismiss();
                            Toast.makeText(DeliveryAddressActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read off the main thread; the parsed reply goes to handler as what=1, where
                    // a null result is reported as a server failure.
                    String jsData = response.body().string();
                    GetAddressListResponse getAddressListResponse = GsonUtils.paserJsonToBean(jsData, GetAddressListResponse.class);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = getAddressListResponse;
                    handler.sendMessage(message);
                }
            });
        } else {
            Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // Saved so the reply handler knows which row changed and whether it was checked or
        // unchecked.
        pos = position;
        isC = isChecked;
        if (NetWorkUtils.isConnected(this)) {
            loadingProgress.show();
            // Same signing scheme as the list request, with CompanyID and UserAddressID. isChecked
            // itself is not sent; it only decides how the list is updated when the reply arrives.
            String encrypt = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "CompanyID=" + companyId + "UserAddressID=" + addInfo.get(position).getIDX() + "YOUR_APP_SECRET").toUpperCase();
            //创建okhttpClient对象
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            RequestBody requestBody = new FormBody.Builder()
                    .add("CompanyID", companyId + "")
                    .add("UserAddressID", addInfo.get(position).getIDX() + "")
                    .build();
            //创建一个Request
            Request requestPost = new Request.Builder()
                    .url(Constants.SET_DEFAULT_USER_ADDRESS_URL + "appid=" + "YOUR_APP_ID" + "&encrypt=" + encrypt)
                    .post(requestBody)
                    .build();
            okHttpClient.newCall(requestPost).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    // Failure runs on a worker thread, so dismissing the dialog and showing the
                    // toast are posted to the UI thread.
                    Utils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgress.dismiss();
                            Toast.makeText(DeliveryAddressActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Forwarded to handler as what=2, the set-default reply.
                    String jsData = response.body().string();
                    EditAddressResponse editAddressResponse = GsonUtils.paserJsonToBean(jsData, EditAddressResponse.class);
                    Message message = new Message();
                    message.what = 2;
                    message.obj = editAddressResponse;
                    handler.sendMessage(message);
                }
            });
        } else {
            Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * No Looper argument and built on the main thread with the activity, so both replies are
     * handled on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    GetAddressListResponse getAddressListResponse = (GetAddressListResponse) msg.obj;
                    loadingProgress.dismiss();
                    if (getAddressListResponse != null) {
                        if (getAddressListResponse.getRetCode().equals("0")) {
                            // A fresh adapter is built on every reload, and this activity is
                            // registered again as both of its listeners.
                            addInfo = getAddressListResponse.getMessage().getMessage();
                            getAddressAdapter = new GetAddressAdapter(DeliveryAddressActivity.this, addInfo);
                            getAddressAdapter.setCheckInterface1(DeliveryAddressActivity.this);
                            getAddressAdapter.setCheckAddPositionInterface(DeliveryAddressActivity.this);
                            lvDeliveryAddress.setAdapter(getAddressAdapter);
                            // Saves each address whose DefaultFlag is 1 under "add". With several
                            // flagged the last one wins; with none, the stored address is left as
                            // it was. For example, flags 0, 1, 0 store the second address.
                            for (int i = 0; i < addInfo.size(); i++) {
                                if (addInfo.get(i).getDefaultFlag() == 1) {
                                    Gson gson = new Gson();
                                    String json = gson.toJson(addInfo.get(i));
                                    PreferenceUtils.setPrefString(DeliveryAddressActivity.this, "add", json);
                                }
                            }
                        } else {
                            Toast.makeText(DeliveryAddressActivity.this, getAddressListResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(DeliveryAddressActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 2:
                    EditAddressResponse editAddressResponse = (EditAddressResponse) msg.obj;
                    loadingProgress.dismiss();
                    if (editAddressResponse != null) {
                        if (editAddressResponse.getRetCode().equals("0")) {
                            // Checking makes the row the only default: every row is cleared first,
                            // then row pos is flagged and saved under "add".
                            if (isC) {
                                for (int i = 0; i < addInfo.size(); i++) {
                                    addInfo.get(i).setChecked(false);
                                    addInfo.get(i).setDefaultFlag(0);
                                }
                                addInfo.get(pos).setChecked(true);
                                addInfo.get(pos).setDefaultFlag(1);
                                Gson gson = new Gson();
                                String json = gson.toJson(addInfo.get(pos));
                                PreferenceUtils.setPrefString(DeliveryAddressActivity.this, "add", json);


                            } else {
                                // Unchecking only clears the tick; DefaultFlag and the saved
                                // address stay as they were.
                                addInfo.get(pos).setChecked(false);
                            }
                            // Redraws the rows from the changed addInfo entries.
                            getAddressAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(DeliveryAddressActivity.this, editAddressResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(DeliveryAddressActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void getPosition(int position) {
        // Saving before finish means that, when this screen was opened from
        // ConfirmationOrderActivity, its onResume reads this address once it is shown again.
        Gson gson = new Gson();
        String json = gson.toJson(addInfo.get(position));
        PreferenceUtils.setPrefString(DeliveryAddressActivity.this, "add", json);
        finish();
    }
}
