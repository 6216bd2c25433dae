/*
 * Shows the signed-in user's shopping cart and keeps it in step with the server. The cart is
 * reloaded on every resume. The user can tick single rows, tick all, change a quantity through a
 * custom number keypad, delete the ticked rows, or go to checkout. Each request is signed:
 * parameter names and values are joined in name order, ignoring case, followed by a secret; the
 * result is MD5-hashed, uppercased and sent as encrypt. OkHttp replies are parsed on its worker
 * thread and posted to the handler with a what code (1 load, 2 delete, 3 tick all, 10 quantity),
 * and the handler updates the UI. cartList holds every row shown, lis holds the ticked subset, and
 * statistics refreshes the footer totals.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.CartAdapter;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.interf.CheckFocusInterface;
import com.example.michael.esims.interf.CheckInterface;
import com.example.michael.esims.interf.ModifyCountInterface;
import com.example.michael.esims.protocol.AddNumProtocol;
import com.example.michael.esims.protocol.GetCartResponse;
import com.example.michael.esims.protocol.GetCheckAllResponse;
import com.example.michael.esims.protocol.RemoveCartProtocol;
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

/**
 * Implements the adapter callbacks: CheckInterface arrives as checkGroup, ModifyCountInterface as
 * doIncrease/doDecrease, and CheckFocusInterface as editTextHasFocus. The handler registers this
 * activity on each new CartAdapter before any of these can fire.
 */
public class CartActivity extends BaseActivity implements CheckInterface, ModifyCountInterface,
        View.OnClickListener, CheckFocusInterface {

    private ListView lvCart;
    private RelativeLayout rlBalance;
    private ImageButton ibDel, ivBack;
    private CheckBox cbChooseAll;
    private TextView tvMaterialNum, tvAllNum;
    /**
     * Replaced by a new adapter after every successful load, so it stays null until the first load
     * reply arrives.
     */
    public CartAdapter cartAdapter;
    /**
     * Ticked rows, holding the same objects as cartList, so removeAll and contains match them. It
     * is handed by reference to the checkout screen.
     */
    public List<GetCartResponse.MessageBean> lis = new ArrayList<>();
    /**
     * totalNum is the number of ticked rows and totalCount is the sum of their quantities. Both
     * are recomputed from scratch by statistics.
     */
    private int totalCount, totalNum;
    /**
     * Read from preferences in initData, and -1 when nothing is stored.
     */
    private int userId;
    private List<GetCartResponse.MessageBean> cartList = new ArrayList<>();//购物车物料列表
    /**
     * Index of the row whose quantity field opened the keypad. The Enter button reads it to build
     * the request, and handler case 10 writes the confirmed number back to this row.
     */
    int pos;//listView节点id
    /**
     * Rebuilt on each showNumberKeyboard call, so it always refers to the most recently opened
     * keypad, which case 10 dismisses.
     */
    private AlertDialog keyDialog;//自定义数字键盘
    private TextView number_1, number_2, number_3, number_4, number_5, number_6, number_7, number_8, number_9, number_0;
    private TextView number_enter;
    private ImageView number_clear_last;
    private int companyId;
    /**
     * Quantity typed on the keypad. It is kept here so handler case 10 can store it in the row
     * only after the server accepts the change.
     */
    private int currentNum;


    /**
     * Created on the main thread as a field initializer, so its messages run on the UI thread.
     * That is why network callbacks send their parsed replies here instead of touching views
     * directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GetCartResponse getCartResponse = (GetCartResponse) msg.obj;
                    if (getCartResponse != null) {
                        if (getCartResponse.getRetCode().equals("0")) {
                            // The server list replaces the local one, and a fresh adapter is wired
                            // to the three callback interfaces before being set on the list view.
                            cartList = getCartResponse.getMessage();
                            cartAdapter = new CartAdapter(CartActivity.this, cartList);
                            cartAdapter.setCheckInterface(CartActivity.this);
                            cartAdapter.setModifyCountInterface(CartActivity.this);
                            cartAdapter.setCheckFocusInterface(CartActivity.this);
                            lvCart.setAdapter(cartAdapter);
                            // lis is rebuilt from each row's server-side checked flag, so ticks
                            // made earlier survive a reload.
                            lis.clear();
                            for (int i = 0; i < cartList.size(); i++) {
                                if (cartList.get(i).getChecked() == 1) {
                                    lis.add(cartList.get(i));
                                } else {
                                    if (lis.contains(cartList.get(i))) {
                                        lis.remove(cartList.get(i));
                                    }
                                }
                                // Evaluated on every pass, so the box ends up reflecting the whole
                                // list. An empty list skips the loop and leaves the box as it was.
                                if (isAllCheck()) {
                                    cbChooseAll.setChecked(true);
                                } else {
                                    cbChooseAll.setChecked(false);
                                }
                            }
                            cartAdapter.notifyDataSetChanged();
                            statistics();
                        } else {
                            Toast.makeText(CartActivity.this, getCartResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null reply means the body could not be parsed into a GetCartResponse.
                        Toast.makeText(CartActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    RemoveCartProtocol getCartRemoveResponse = (RemoveCartProtocol) msg.obj;
                    if (getCartRemoveResponse != null) {
                        if (getCartRemoveResponse.getRetCode().equals("0")) {
                            // On success every ticked row leaves the local list. The footer is
                            // zeroed directly because nothing is ticked any more.
                            cartList.removeAll(lis);
                            lis.clear();
                            cartAdapter.notifyDataSetChanged();
                            tvAllNum.setText("0");
                            tvMaterialNum.setText("0");
                            cbChooseAll.setChecked(false);
                        } else {
                            Toast.makeText(CartActivity.this, getCartRemoveResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CartActivity.this, "访问服务器超时！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    // The checkbox has already toggled by the time it is clicked. On success every
                    // row is set to that new state and lis becomes all rows or none. On failure
                    // the box is flipped back.
                    GetCheckAllResponse getCheckAllResponse = (GetCheckAllResponse) msg.obj;
                    if (getCheckAllResponse != null) {
                        if (getCheckAllResponse.getRetCode().equals("0")) {
                            if (cartList.size() != 0) {
                                if (cbChooseAll.isChecked()) {
                                    lis.clear();
                                    for (int i = 0; i < cartList.size(); i++) {
                                        cartList.get(i).setChecked(1);
                                        lis.add(cartList.get(i));
                                    }
                                    cartAdapter.notifyDataSetChanged();
                                } else {
                                    for (int i = 0; i < cartList.size(); i++) {
                                        cartList.get(i).setChecked(0);
                                    }
                                    lis.clear();
                                    cartAdapter.notifyDataSetChanged();
                                }
                            }
                            statistics();
                        } else {
                            Toast.makeText(CartActivity.this, getCheckAllResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                            // Undo the toggle from the click so the box matches the unchanged
                            // rows.
                            if (cbChooseAll.isChecked()) {
                                cbChooseAll.setChecked(false);
                            } else {
                                cbChooseAll.setChecked(true);
                            }
                        }
                    } else {
                        Toast.makeText(CartActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                        if (cbChooseAll.isChecked()) {
                            cbChooseAll.setChecked(false);
                        } else {
                            cbChooseAll.setChecked(true);
                        }
                    }
                    break;
                //修改数量的Handler
                case 10:
                    AddNumProtocol addNumResponse = (AddNumProtocol) msg.obj;
                    // The keypad closes whatever the outcome. If the server refuses, the row keeps
                    // its old number and the field shows it again after the next adapter refresh.
                    keyDialog.dismiss();
                    if (addNumResponse != null) {
                        if (addNumResponse.getRetCode().equals("0")) {
                            // Written only once the server has accepted the change, and totals are
                            // recomputed from the new value.
                            cartList.get(pos).setNum(currentNum);
                            cartAdapter.notifyDataSetChanged();
                            statistics();
                        } else {
                            Toast.makeText(CartActivity.this, addNumResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CartActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initAdapter() {
        // Uses a click listener rather than a checked-change listener, so the handler's setChecked
        // calls never send another tick-all request.
        cbChooseAll.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        rlBalance.setOnClickListener(this);
        ibDel.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {
        // Both ids go into every signature and query, so they must be loaded before onResume sends
        // the first request.
        userId = PreferenceUtils.getPrefInt(this, "userId", -1);
        companyId = PreferenceUtils.getPrefInt(this, "companyId", -1);
    }

    @Override
    protected void initView() {
        lvCart = findId(R.id.lv_cart);
        rlBalance = findId(R.id.rl_balance);
        ibDel = findId(R.id.ib_del);
        cbChooseAll = findId(R.id.cb_choose_all);
        tvMaterialNum = findId(R.id.tv_material_num);
        tvAllNum = findId(R.id.tv_all_num);
        ivBack = findId(R.id.iv_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void checkGroup(int position, int isChecked) {
        cartList.get(position).setChecked(isChecked);
        if (cartList.get(position).getChecked() == 1) {
            lis.add(cartList.get(position));
        } else {
            if (lis.contains(cartList.get(position))) {
                lis.remove(cartList.get(position));
            }
        }
        if (isAllCheck()) {
            cbChooseAll.setChecked(true);
        } else {
            cbChooseAll.setChecked(false);
        }
        cartAdapter.notifyDataSetChanged();
        statistics();

        if (NetWorkUtils.isConnected(this)) {
            // For cart id 7, company 3, checked 1 and user 5, the hashed text is the app id after
            // appid=, then cartid=7companyId=3isChecked=1userid=5, then the secret, all uppercased
            // after hashing.
            String encrypt = MD5Tools.md5("appid=" + "YOUR_APP_ID" +
                    "cartid=" + cartList.get(position).getCartID() +
                    "companyId=" + companyId +
                    "isChecked=" + isChecked +
                    "userid=" + userId + "YOUR_SECRET_KEY").toUpperCase();
            // The query string is appended straight onto the endpoint constant, so the constant
            // must already end where parameters begin.
            String url = "appid=" + "YOUR_APP_ID" +
                    "&userid=" + userId +
                    "&companyId=" + companyId +
                    "&cartid=" + cartList.get(position).getCartID() +
                    "&isChecked=" + isChecked +
                    "&encrypt=" + encrypt;
            // A new client is built per call with 5 second connect, read and write timeouts.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(5, TimeUnit.SECONDS)//设置写入超时时间
                    .build();
            Request request = new Request.Builder()
                    .url(Constants.CART_INFO_UPDATE_CHECK_FLAG_URL + url)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.body().string();
                }
            });
        } else {
            Toast.makeText(CartActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false on the first row whose flag is exactly 0, and true otherwise, including for an
     * empty list.
     */
    public boolean isAllCheck() {
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getChecked() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void doIncrease(int position, View showCountView, int isChecked) {
        // Local change only: no request is sent. The quantity's printed text is cut at any decimal
        // point, so a value printed as 3.0 is read as 3 and becomes 4.
        GetCartResponse.MessageBean itemBean = cartList.get(position); //获取当前Item商品
        String[] arr = ("" + itemBean.getNum()).split("\\.");
        int currentCount = Integer.parseInt(arr[0]);
        currentCount++;
        itemBean.setNum(currentCount);
        ((EditText) showCountView).setText(currentCount + "");
        cartAdapter.notifyDataSetChanged();
        statistics();
    }


    @Override
    public void doDecrease(int position, View showCountView, int isChecked) {
        GetCartResponse.MessageBean itemBean = cartList.get(position);//获取当前Item商品
        String[] arr = ("" + itemBean.getNum()).split("\\.");
        int currentCount = Integer.parseInt(arr[0]);
        // Quantity never drops below 1 with the minus button. At 1 the click is ignored and no
        // refresh happens.
        if (currentCount == 1) {
            return;
        }
        currentCount--;
        itemBean.setNum(currentCount);
        ((EditText) showCountView).setText(currentCount + "");
        cartAdapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.ib_del://删除
                if (NetWorkUtils.isConnected(this)) {
                    // Each ticked row's write time loses a trailing +08:00 in place before
                    // serialising, so the rows in cartList change too.
                    for (int i = 0; i < lis.size(); i++) {
                        String time = lis.get(i).getWriteTime();
                        String newTime = time.replace("+08:00", "");
                        lis.get(i).setWriteTime(newTime);
                    }
                    Gson gson = new Gson();
                    // The raw JSON goes in the form body as CartListJson, while its UTF-8
                    // URL-encoded form is what enters the signature.
                    String json = gson.toJson(lis);
                    String js = null;
                    try {
                        js = URLEncoder.encode(json, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String encrypt = MD5Tools.md5("appid=" + "YOUR_APP_ID" +
                            "CartListJson=" + js +
                            "companyId=" + companyId +
                            "userid=" + userId + "YOUR_SECRET_KEY").toUpperCase();
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                            .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                            .writeTimeout(5, TimeUnit.SECONDS)//设置写入超时时间
                            .build();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("userid", userId + "")
                            .add("companyId", companyId + "")
                            .add("CartListJson", json)
                            .build();
                    // Only appid and encrypt travel in the query. userid, companyId and the cart
                    // list go in the POST form body.
                    Request request = new Request.Builder()
                            .url(Constants.CART_REMOVE_URL + "appid=" + "YOUR_APP_ID" + "&encrypt=" + encrypt)
                            .post(requestBody)
                            .build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(CartActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String s = response.body().string();
                            RemoveCartProtocol removeCartProtocol = GsonUtils.paserJsonToBean(s, RemoveCartProtocol.class);

                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = removeCartProtocol;
                            handler.sendMessage(msg);
                        }
                    });
                } else {
                    Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.cb_choose_all://全选
                // isChecked follows the box's state after the click has toggled it. The request
                // has the same shape as a single-row tick but with an empty cartid, both in the
                // signature and in the query.
                if (NetWorkUtils.isConnected(this)) {
                    int isChecked;
                    if (cbChooseAll.isChecked()) {
                        isChecked = 1;
                    } else {
                        isChecked = 0;
                    }
                    String encrypt = MD5Tools.md5("appid=" + "YOUR_APP_ID" +
                            "cartid=" +
                            "companyId=" + companyId +
                            "isChecked=" + isChecked +
                            "userid=" + userId + "YOUR_SECRET_KEY").toUpperCase();

                    String url = "appid=" + "YOUR_APP_ID" +
                            "&userid=" + userId +
                            "&companyId=" + companyId +
                            "&cartid=" +
                            "&isChecked=" + isChecked +
                            "&encrypt=" + encrypt;
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                            .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                            .writeTimeout(5, TimeUnit.SECONDS)//设置写入超时时间
                            .build();
                    Request request = new Request.Builder()
                            .url(Constants.CART_INFO_UPDATE_CHECK_FLAG_URL + url)
                            .build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(CartActivity.this, "访问服务器超时!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String s = response.body().string();
                            GetCheckAllResponse getCheckAllResponse = GsonUtils.paserJsonToBean(s, GetCheckAllResponse.class);
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = getCheckAllResponse;
                            handler.sendMessage(msg);
                        }
                    });
                } else {
                    Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_balance://去结算
                // Checkout receives the lis reference itself, set before the size check, and opens
                // only when at least one row is ticked.
                ConfirmationOrderActivity.info = lis;
                if (lis.size() > 0) {
                    startActivity(new Intent(this, ConfirmationOrderActivity.class));
                } else {
                    Toast.makeText(this, "请选择物料！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Only ticked rows count, and a quantity of 0 is counted as 1. For ticked rows with 2, 0 and
     * 5, totalNum is 3 and totalCount is 2+1+5=8.
     */
    private void statistics() {
        totalCount = 0;
        totalNum = 0;
        for (int i = 0; i < cartList.size(); i++) {
            GetCartResponse.MessageBean itemBean = cartList.get(i);
            if (itemBean.getChecked() == 1) {
                totalNum += 1;
                String[] arr = (itemBean.getNum() + "").split("\\.");
                int parseNum = Integer.parseInt(arr[0]);
                if (parseNum == 0) {
                    parseNum = 1;
                }
                totalCount += parseNum;
            }
        }
        tvMaterialNum.setText(totalNum + "");
        tvAllNum.setText(totalCount + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from checkout or another screen reloads the cart. The
        // signature covers only appid and userid.
        if (NetWorkUtils.isConnected(this)) {
            String encrypt = MD5Tools.md5("appid=" + "YOUR_APP_ID" +
                    "userid=" + userId + "YOUR_SECRET_KEY").toUpperCase();
            String url = "appid=" + "YOUR_APP_ID" +
                    "&userid=" + userId +
                    "&encrypt=" + encrypt;
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(5, TimeUnit.SECONDS)//设置写入超时时间
                    .build();
            Request request = new Request.Builder()
                    .url(Constants.GET_LIST_CART_INFO_BY_USER_ID_URL + url)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Utils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CartActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Example: a body holding "message":"[{\"a\":1}]" is unescaped, split at the
                    // first quote-bracket and then at the bracket-quote after it, and rejoined as
                    // "message":[{"a":1}], so Gson sees a real array.
                    String s = response.body().string();

                    // The message list arrives as an escaped JSON string; unwrap it into a real array
                    String[] arr = s.replace("\\\"", "\"").replace("\\\\", "\\").split("\\\"\\[");
                    // A reply with no list in it (an error) is read as it is
                    String json = s;
                    if (arr.length > 1) {
                        String[] tail = arr[1].split("\\]\\\"");
                        json = arr[0] + "[" + tail[0] + "]" + tail[1];
                    }
                    GetCartResponse getCartResponse = GsonUtils.paserJsonToBean(json, GetCartResponse.class);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = getCartResponse;
                    handler.sendMessage(msg);
                }
            });
        } else {
            Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void editTextHasFocus(int position, View view, boolean hasFocus) {
        if (hasFocus) {
            // TYPE_NULL stops the system keyboard from appearing. pos records the row so the
            // custom keypad knows which cart line it edits.
            pos = position;
            ((EditText) view).setInputType(InputType.TYPE_NULL);
            showNumberKeyboard(view);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down the focused view loses focus. A later tap on a quantity field then
        // gains focus again and reopens the keypad.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                if (v.requestFocus()) {   //给当前焦点清除
                    v.clearFocus();
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    public void showNumberKeyboard(final View view) {
        // Each call inflates a new dialog anchored full-width at the bottom with no decor padding.
        // The listeners capture the quantity field passed in as view.
        View backView = LayoutInflater.from(this).inflate(R.layout.number_keyboard, null);
        AlertDialog.Builder backDialog = new AlertDialog.Builder(this, R.style.DialogTheme);
        backDialog.setView(backView);
        keyDialog = backDialog.create();
        Window window = keyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        keyDialog.show();

        //初始化控件
        number_1 = backView.findViewById(R.id.number_1);
        number_2 = backView.findViewById(R.id.number_2);
        number_3 = backView.findViewById(R.id.number_3);
        number_4 = backView.findViewById(R.id.number_4);
        number_5 = backView.findViewById(R.id.number_5);
        number_6 = backView.findViewById(R.id.number_6);
        number_7 = backView.findViewById(R.id.number_7);
        number_8 = backView.findViewById(R.id.number_8);
        number_9 = backView.findViewById(R.id.number_9);
        number_0 = backView.findViewById(R.id.number_0);
        number_enter = backView.findViewById(R.id.number_enter);
        number_clear_last = backView.findViewById(R.id.number_clear_last);

        //按钮点击事件
        //1
        number_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit key appends its own label and moves the caret to the end. For
                // example, "12" followed by 3 gives "123" with the caret at 3.
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_1.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //2
        number_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_2.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //3
        number_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_3.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //4
        number_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_4.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //5
        number_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_5.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //6
        number_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_6.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //7
        number_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_7.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //8
        number_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_8.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //9
        number_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                ((EditText) view).setText(input + number_9.getText().toString());
                ((EditText) view).setSelection(input.length() + 1);
            }
        });
        //0
        number_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                // Zero is ignored on an empty field, so a quantity can never start with 0.
                if (input == null || "".equals(input)) {
                    return;
                } else {
                    ((EditText) view).setText(input + number_0.getText().toString());
                    ((EditText) view).setSelection(input.length() + 1);
                }
            }
        });
        //删除上一个数字
        number_clear_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = ((EditText) view).getText().toString();
                // Removes the last character and places the caret at the new end. For example,
                // "123" becomes "12" with the caret at 2, and an empty field is left alone.
                if (input.length() > 0) {
                    //截取字符串0到n-1位。
                    ((EditText) view).setText(input.substring(0, input.length() - 1));
                    ((EditText) view).setSelection(input.length() - 1);
                }
            }
        });
        //删除所有数字
        number_clear_last.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((EditText) view).setText("");
                // A long press on the backspace key empties the field entirely.
                return false;
            }
        });
        //确定
        number_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numText = ((EditText) view).getText().toString();
                // Empty input is rejected. More than 9 digits is also rejected, which keeps
                // parseInt within int range, since 999,999,999 is below 2,147,483,647.
                if (TextUtils.isEmpty(numText)) {
                    Toast.makeText(CartActivity.this, "数量不能为空！", Toast.LENGTH_SHORT).show();
                } else if (numText.length() > 9) {
                    Toast.makeText(CartActivity.this, "数量过大！", Toast.LENGTH_SHORT).show();
                } else {
                    // The server is sent the difference rather than the new quantity: a row at 4
                    // with 10 typed sends num=6, and with 1 typed it sends num=-3.
                    String[] numParts = (cartList.get(CartActivity.this.pos).getNum() + "").split("\\.");
                    int preNum = Integer.parseInt(numParts[0]);
                    currentNum = Integer.parseInt(numText);
                    int plusNum = currentNum - preNum;
                    if (NetWorkUtils.isConnected(CartActivity.this)) {
                        String encrypt = MD5Tools.md5("appid=" + "YOUR_APP_ID" +
                                "cartid=" + cartList.get(CartActivity.this.pos).getCartID() +
                                "num=" + plusNum +
                                "userid=" + userId + "YOUR_SECRET_KEY").toUpperCase();
                        String url = "appid=" + "YOUR_APP_ID" +
                                "&userid=" + userId +
                                "&cartid=" + cartList.get(CartActivity.this.pos).getCartID() +
                                "&num=" + plusNum +
                                "&encrypt=" + encrypt;
                        // This request uses 3 second timeouts, unlike the 5 seconds used by the
                        // other calls.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时时间
                                .readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                                .writeTimeout(3, TimeUnit.SECONDS)//设置写入超时时间
                                .build();
                        Request request = new Request.Builder()
                                .url(Constants.CART_PLUS_URL + url)
                                .build();
                        okHttpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Utils.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CartActivity.this, "访问网络超时！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String s = response.body().string();

                                // The parsed reply, or null if parsing failed, goes to handler
                                // case 10, which dismisses the keypad and applies currentNum on
                                // success.
                                AddNumProtocol addNumProtocol = GsonUtils.paserJsonToBean(s, AddNumProtocol.class);

                                Message msg = new Message();
                                msg.obj = addNumProtocol;
                                msg.what = 10;
                                handler.sendMessage(msg);
                            }
                        });
                    } else {
                        Toast.makeText(CartActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
