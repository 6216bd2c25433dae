/*
 * Shows the user's cart in a list and keeps `lis`, the selected rows, in step with each row's
 * checked flag. It mirrors check, quantity and delete actions to the server. `onResume` loads the
 * cart, and every OkHttp callback parses its reply on a background thread, then posts a Message to
 * `handler`. `handler` updates `cartList`, `lis`, the adapter and the totals on the main thread,
 * keyed by message code: 1 load, 2 delete, 3 check all, 9 single check, 10 quantity. Each request
 * is signed with an upper-cased MD5 of its parameters joined in ascending key order, followed by
 * the client key. The adapter calls back into `checkGroup`, `doIncrease`, `doDecrease` and
 * `editTextHasFocus`, and the last of these opens a custom keypad dialog.
 */
package com.example.michael.esims.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.example.michael.esims.activity.ConfirmationOrderActivity;
import com.example.michael.esims.adapter.CartAdapter;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.interf.CheckFocusInterface;
import com.example.michael.esims.interf.CheckInterface;
import com.example.michael.esims.interf.ModifyCountInterface;
import com.example.michael.esims.protocol.AddNumProtocol;
import com.example.michael.esims.protocol.GetCartResponse;
import com.example.michael.esims.protocol.GetCheckAllResponse;
import com.example.michael.esims.protocol.GetCheckSingleResponse;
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
 * 购物车
 *
 */

public class CartFragment extends BaseFragment implements CheckInterface, ModifyCountInterface, CheckFocusInterface {

    /**
     * Found in `initView`. It gets a freshly built adapter each time a cart load succeeds.
     */
    private ListView lvCart;
    private RelativeLayout rlBalance;
    private ImageButton ibDel;
    private CheckBox cbChooseAll;
    private TextView tvMaterialNum;
    private TextView tvAllNum;
    /**
     * Read from preferences in `initData`, defaulting to -1 when unset. It is sent as `userid`
     * with, and signed into, every request.
     */
    private int userId;
    /**
     * Also read in `initData` with a -1 default. Unlike `userId`, it is not part of the cart load
     * or quantity requests.
     */
    private int companyId;
    /**
     * Sum of the whole-number quantities of checked rows, rebuilt from zero by `statistics()`.
     */
    private int totalCount;
    /**
     * Number of checked rows, rebuilt from zero by `statistics()`.
     */
    private int totalNum;
    /**
     * Quantity typed on the keypad. It is held until the quantity reply (case 10) succeeds, and
     * only then written to row `pos`.
     */
    private int currentNum;
    /**
     * Rows shown in the list. A successful load (case 1) replaces it outright, which is why the
     * adapter is rebuilt with it there.
     */
    private List<GetCartResponse.MessageBean> cartList = new ArrayList<>();
    private CartAdapter cartAdapter;
    /**
     * Index of the row whose quantity field last gained focus. The keypad's enter key and the case
     * 10 reply both read it.
     */
    int pos;
    /**
     * Selected rows, holding the same objects as `cartList`. That is what lets `removeAll` and
     * `contains` find them. It is handed to `ConfirmationOrderActivity` on checkout.
     */
    public List<GetCartResponse.MessageBean> lis = new ArrayList<>();


    /**
     * Layout inflated by the base fragment for this screen.
     */
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_cart;
    }

    /**
     * Both views route to this fragment's `onClick`, which dispatches on the view id.
     */
    @Override
    protected void initListener() {
        super.initListener();
        rlBalance.setOnClickListener(this);
        ibDel.setOnClickListener(this);
    }

    /**
     * `cartAdapter` is only assigned in the load reply handler, which also sets it on `lvCart`.
     * This call binds whatever the field holds at this moment.
     */
    @Override
    protected void initAdapter() {
        super.initAdapter();
        lvCart.setAdapter(cartAdapter);
        cbChooseAll.setOnClickListener(this);

    }

    /**
     * The IDs are cached once here and reused by every request built later in this class.
     */
    @Override
    protected void initData() {
        super.initData();
        userId = PreferenceUtils.getPrefInt(getContext(), "userId", -1);
        companyId = PreferenceUtils.getPrefInt(getContext(), "companyId", -1);
    }

    /**
     * The views found here are used by `initListener`, `initAdapter` and every reply handler, so
     * this must run before them.
     */
    @Override
    protected void initView() {
        super.initView();
        lvCart = findId(R.id.lv_cart);
        rlBalance = findId(R.id.rl_balance);
        ibDel = findId(R.id.ib_del);
        cbChooseAll = findId(R.id.cb_choose_all);
        tvMaterialNum = findId(R.id.tv_material_num);
        tvAllNum = findId(R.id.tv_all_num);
    }


    /**
     * Network actions start only when connected. Their results come back later through `handler`,
     * not in this method.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Delete sends every selected row in `lis` to the server. Local rows are removed only
            // when the reply (case 2) reports success.
            case R.id.ib_del:
                if (NetWorkUtils.isConnected(getContext())) {
                    // Strips the "+08:00" suffix from each selected row's write time before
                    // serialising. This mutates objects shared with `cartList`, so the change is
                    // also visible in the list data.
                    for (int i = 0; i < lis.size(); i++) {
                        String s = lis.get(i).getWriteTime().replace("+08:00", "");
                        lis.get(i).setWriteTime(s);
                    }
                    Gson gson = new Gson();
                    // The selected rows are serialised as a JSON array and sent in the request
                    // body.
                    String json = gson.toJson(lis);

                    String js = null;
                    try {
                        // The URL-encoded JSON is used only inside the signature. The form body
                        // below carries the raw JSON, and `js` stays null if encoding throws.
                        js = URLEncoder.encode(json, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Keys are signed in ascending order (appid, CartListJson, companyId, userid),
                    // and the hex digest is upper-cased.
                    String encrypt = MD5Tools.md5("appid=YOUR_APP_IDCartListJson=" + js + "companyId=" + companyId + "userid=" + userId + "YOUR_CLIENT_KEY").toUpperCase();
                    // A new client is built per request, with 5-second connect, read and write
                    // timeouts.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(5, TimeUnit.SECONDS)
                            .build();
                    // `userid`, `companyId` and the JSON go in the POST form. Only appid and the
                    // signature travel in the query string.
                    RequestBody requestBody = new FormBody.Builder()
                            .add("userid", "" + userId)
                            .add("companyId", "" + companyId)
                            .add("CartListJson", json)
                            .build();
                    Request request = new Request.Builder()
                            .url(Constants.CART_REMOVE_URL + "appid=YOUR_APP_ID&encrypt=" + encrypt)
                            .post(requestBody)
                            .build();
                    // Callbacks run on an OkHttp background thread. That is why failure toasts go
                    // through `runOnUIThread` and replies go through `handler`.
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Parsing happens off the main thread. A null parse result is reported
                            // by case 2 as a server timeout.
                            String s = response.body().string();
                            RemoveCartProtocol removeCartProtocol = GsonUtils.paserJsonToBean(s, RemoveCartProtocol.class);
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = removeCartProtocol;
                            handler.sendMessage(msg);
                        }
                    });
                } else {
                    Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
            // By the time `onClick` runs the checkbox has already toggled, so `isChecked()` gives
            // the state the user wants. Case 3 flips it back if the server refuses.
            case R.id.cb_choose_all:
                if (NetWorkUtils.isConnected(getContext())) {
                    //进行网络请求
                    int isChecked;
                    if (cbChooseAll.isChecked()) {
                        isChecked = 1;
                    } else {
                        isChecked = 0;
                    }
                    // An empty `cartid`, both signed and sent, targets every row rather than one.
                    String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "cartid=" + "companyId=" + companyId + "isChecked=" + isChecked +
                            "userid=" + userId + "YOUR_CLIENT_KEY").toUpperCase();
                    String url = "appid=YOUR_APP_ID" + "&userid=" + userId + "&companyId=" + companyId + "&cartid=&isChecked=" + isChecked + "&encrypt=" + encrypt;
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(5, TimeUnit.SECONDS)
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
                                    Toast.makeText(getContext(), "访问服务器超时!", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_balance:
                // The activity's list is set before the size check, so it always sees the current
                // selection, even an empty one.
                ConfirmationOrderActivity.info = lis;
                if (lis.size() > 0) {
                    startActivity(new Intent(getContext(), ConfirmationOrderActivity.class));
                } else {
                    Toast.makeText(getContext(), "请选择物料！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * 统计操作,
     */
    private void statistics() {

        // Worked example: two checked rows whose quantities print as "3.0" and "0.5". Splitting on
        // the dot gives whole parts 3 and 0, and 0 counts as 1, so `totalCount` is 4 and
        // `totalNum` is 2.
        totalCount = 0;
        totalNum = 0;
        for (int i = 0; i < cartList.size(); i++) {
            GetCartResponse.MessageBean itemBean = cartList.get(i);
            if (itemBean.getChecked() == 1) {
                totalNum++;
                // Only the part before the decimal point is used, so any fraction is dropped.
                String[] arr = (itemBean.getNum() + "").split("\\.");
                int c = Integer.parseInt(arr[0]);
                // A checked row whose whole part is zero still counts as one unit.
                if (c == 0) {
                    c = 1;
                }
                totalCount += c;
            }
        }
        // Both totals are shown as plain text. Callers invoke this after every change to a flag or
        // a quantity.
        tvMaterialNum.setText(totalNum + "");
        tvAllNum.setText(totalCount + "");
    }

    /**
     * 复选框点击后就更改并再次统计各种操作
     */
    @Override
    public void checkGroup(int position, int isChecked) {
        // The local flag and `lis` change first, and the screen is refreshed before the server
        // call. Case 9 only reports a refusal and does not undo the change.
        cartList.get(position).setChecked(isChecked);
        // The row is added to `lis` when checked, and removed only if it is actually present when
        // unchecked.
        if (cartList.get(position).getChecked() == 1) {
            lis.add(cartList.get(position));
        } else if (this.lis.contains(cartList.get(position))) {
            lis.remove(cartList.get(position));
        }
        // If this toggle completes or breaks a full selection, the select-all box follows. An
        // empty cart counts as all checked.
        if (isAllCheck()) {
            cbChooseAll.setChecked(true);
        } else {
            cbChooseAll.setChecked(false);
        }
        cartAdapter.notifyDataSetChanged();
        statistics();
        // 调用网络接口更改单个物料选中状态
        if (NetWorkUtils.isConnected(getContext())) {
            // The signature includes this row's cart ID, in the same key order as the select-all
            // request.
            String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "cartid=" + cartList.get(position).getCartID() + "companyId=" + companyId + "isChecked=" + isChecked +
                    "userid=" + userId + "YOUR_CLIENT_KEY").toUpperCase();
            String url = "appid=YOUR_APP_ID" + "&userid=" + userId + "&companyId=" + companyId + "&cartid=" + cartList.get(position).getCartID() + "&isChecked=" + isChecked + "&encrypt=" + encrypt;

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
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
                            Toast.makeText(getContext(), "访问服务器超时!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    GetCheckSingleResponse getCheckSingleResponse = GsonUtils.paserJsonToBean(s, GetCheckSingleResponse.class);
                    Message msg = new Message();
                    msg.what = 9;
                    msg.obj = getCheckSingleResponse;
                    handler.sendMessage(msg);
                }
            });
        } else {
            Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击增加按钮后需要进行的操作：
     */
    @Override
    public void doIncrease(int position, View showCountView, int isChecked) {
        // Takes the whole part of the stored quantity, adds one and writes it back as an int. For
        // example, "2.0" becomes 3. Nothing is sent to the server here.
        GetCartResponse.MessageBean itemBean = cartList.get(position);
        int currentCount = Integer.parseInt((itemBean.getNum() + "").split("\\.")[0]);
        currentCount++;
        itemBean.setNum(currentCount);
        ((EditText) showCountView).setText(currentCount + "");
        cartAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 点击减少按钮后需要进行的操作：
     */
    @Override
    public void doDecrease(int position, View showCountView, int isChecked) {
        // Same parsing as increase. A quantity of 1 stops the decrease, so the value never drops
        // below one by this path.
        GetCartResponse.MessageBean itemBean = cartList.get(position);
        int currentCount = Integer.parseInt((itemBean.getNum() + "").split("\\.")[0]);
        // Only an exact 1 returns early. A whole part of 0 still goes on and becomes -1.
        if (currentCount == 1)
            return;
        currentCount--;
        itemBean.setNum(currentCount);
        ((EditText) showCountView).setText(currentCount + "");
        cartAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 判断购物车全选操作
     */
    public boolean isAllCheck() {
        // Returns true as soon as no row has flag 0, which includes an empty cart. Any other non-1
        // value also counts as checked here.
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getChecked() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 处理服务器端返回的消息;
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //页面已离开时不再处理应答
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Load reply. A return code of "0" means success, any other code shows the
                    // server's message, and null means the parse failed.
                    GetCartResponse getCartResponse = (GetCartResponse) msg.obj;
                    if (getCartResponse != null) {
                        if (getCartResponse.getRetCode().equals("0")) {
                            cartList = getCartResponse.getMessage();
                            // A new adapter is built around the new list, and this fragment is
                            // registered for its check, count and focus callbacks.
                            cartAdapter = new CartAdapter(getContext(), cartList);

                            cartAdapter.setCheckInterface(CartFragment.this);
                            cartAdapter.setModifyCountInterface(CartFragment.this);
                            cartAdapter.setCheckFocusInterface(CartFragment.this);
                            lvCart.setAdapter(cartAdapter);
                            // `lis` is rebuilt from scratch from the server's checked flags, so it
                            // holds exactly the checked rows after the loop.
                            lis.clear();

                            for (int i = 0; i < cartList.size(); i++) {
                                if (cartList.get(i).getChecked() == 1) {
                                    lis.add(cartList.get(i));
                                } else if (lis.contains(cartList.get(i))) {
                                    lis.remove(cartList.get(i));
                                }
                                // The select-all box is reset on every pass. Only its state after
                                // the last row matters, and that matches `isAllCheck()` for the
                                // whole list.
                                if (isAllCheck()) {
                                    cbChooseAll.setChecked(true);
                                } else {
                                    cbChooseAll.setChecked(false);
                                }
                            }
                            cartAdapter.notifyDataSetChanged();
                            statistics();
                        } else {
                            Toast.makeText(getContext(), getCartResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // Delete reply. On success the selected rows leave `cartList` and the
                    // selection is cleared. The totals are zeroed directly because no checked rows
                    // remain.
                    RemoveCartProtocol getCartRemoveResponse = (RemoveCartProtocol) msg.obj;
                    if (getCartRemoveResponse != null) {
                        if (getCartRemoveResponse.getRetCode().equals("0")) {
                            cartList.removeAll(lis);
                            lis.clear();
                            cartAdapter.notifyDataSetChanged();
                            tvAllNum.setText("0");
                            tvMaterialNum.setText("0");
                            cbChooseAll.setChecked(false);
                        } else {
                            Toast.makeText(getContext(), getCartRemoveResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "访问服务器超时！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    // Select-all reply. On success every row takes the checkbox's current state,
                    // and `lis` becomes either all rows or empty.
                    GetCheckAllResponse getCheckAllResponse = (GetCheckAllResponse) msg.obj;
                    if (getCheckAllResponse != null) {
                        if (getCheckAllResponse.getRetCode().equals("0")) {
                            // For an empty cart only `statistics()` runs, which leaves both totals
                            // at 0.
                            if (cartList.size() != 0) {
                                lis.clear();
                                if (cbChooseAll.isChecked()) {
                                    for (int i = 0; i < cartList.size(); i++) {
                                        cartList.get(i).setChecked(1);
                                        lis.add(cartList.get(i));
                                    }
                                    cartAdapter.notifyDataSetChanged();
                                } else {
                                    for (int i = 0; i < cartList.size(); i++) {
                                        cartList.get(i).setChecked(0);
                                    }
                                    cartAdapter.notifyDataSetChanged();
                                }
                            }
                            statistics();
                        } else {
                            Toast.makeText(getContext(), getCheckAllResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                            // The click already toggled the box, so a refusal flips it back to the
                            // state before the click.
                            if (cbChooseAll.isChecked())
                                cbChooseAll.setChecked(false);
                            else
                                cbChooseAll.setChecked(true);
                        }
                    } else {
                        Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                        // A null reply means parsing failed; the box is likewise flipped back to
                        // its state before the click.
                        if (cbChooseAll.isChecked())
                            cbChooseAll.setChecked(false);
                        else
                            cbChooseAll.setChecked(true);
                    }
                    break;
                case 9:  // 单个物料选中状态;
                    // Single-check reply. Local state was already changed in `checkGroup`, so only
                    // errors are reported here.
                    GetCheckSingleResponse getCheckSingleResponse = (GetCheckSingleResponse) msg.obj;
                    if (getCheckSingleResponse != null) {
                        if (!getCheckSingleResponse.getRetCode().equals("0")) {
                            Toast.makeText(getContext(), getCheckSingleResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 10:
                    // Quantity reply from the keypad. The dialog closes whatever the outcome.
                    AddNumProtocol addNumProtocol = (AddNumProtocol) msg.obj;
                    keyDialog.dismiss();
                    if (addNumProtocol != null) {
                        if (addNumProtocol.getRetCode().equals("0")) {
                            // Only on success is the typed quantity written to row `pos` and the
                            // totals recomputed. Otherwise the stored quantity stays unchanged.
                            cartList.get(pos).setNum(currentNum);
                            cartAdapter.notifyDataSetChanged();
                            statistics();
                        } else {
                            Toast.makeText(getContext(), addNumProtocol.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Reloads the cart every time the fragment resumes, so changes made elsewhere appear when
     * returning to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NetWorkUtils.isConnected(getContext())) {
            // The load request signs only appid and `userid`.
            String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "userid=" + userId + "YOUR_CLIENT_KEY").toUpperCase();
            String url = "appid=YOUR_APP_ID" + "&userid=" + userId + "&encrypt=" + encrypt;
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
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
                            Toast.makeText(getContext(), Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    // 服务器把列表作为转义后的字符串返回，这里还原成 JSON 数组
                    s = s.replace("\\\"", "\"").replace("\\\\", "\\");
                    // Worked example: {"k":"[{"a":1}]"} splits at the quote before "[" into {"k":
                    // and {"a":1}]"}. The tail then splits at ]" into {"a":1} and }, which
                    // rebuilds {"k":[{"a":1}]}.
                    String[] arr = s.split("\\\"\\[");
                    // 回复中没有列表（出错）时按原样解析
                    String json = s;
                    // With no quoted list in the reply, the text is parsed as it stands.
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
            Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaced each time the keypad opens. Case 10 dismisses whichever dialog is current.
     */
    private AlertDialog keyDialog;
    private TextView number_1;
    private TextView number_2;
    private TextView number_3;
    private TextView number_4;
    private TextView number_5;
    private TextView number_6;
    private TextView number_7;
    private TextView number_8;
    private TextView number_9;
    private TextView number_0;
    private TextView number_enter;
    private ImageView number_clear_last;

    /**
     * Runs when a row's quantity field gains focus. `TYPE_NULL` keeps the system keyboard away, so
     * the custom keypad is the only input.
     */
    @Override
    public void editTextHasFocus(int position, View showCountView, boolean hasFocus) {
        if (hasFocus) {
            pos = position;
            ((EditText) showCountView).setInputType(InputType.TYPE_NULL);
            showNumberKeyboard(showCountView);
        }
    }

    /**
     * Builds a full-width, bottom-aligned dialog from the keypad layout. Each key's listener
     * captures `vi`, the focused quantity field, and edits its text directly.
     */
    public void showNumberKeyboard(View vi) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.number_keyboard, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setView(view);
        keyDialog = builder.create();
        Window window = keyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        keyDialog.show();
        number_1 = view.findViewById(R.id.number_1);
        number_2 = view.findViewById(R.id.number_2);
        number_3 = view.findViewById(R.id.number_3);
        number_4 = view.findViewById(R.id.number_4);
        number_5 = view.findViewById(R.id.number_5);
        number_6 = view.findViewById(R.id.number_6);
        number_7 = view.findViewById(R.id.number_7);
        number_8 = view.findViewById(R.id.number_8);
        number_9 = view.findViewById(R.id.number_9);
        number_0 = view.findViewById(R.id.number_0);
        number_enter = view.findViewById(R.id.number_enter);
        number_clear_last = view.findViewById(R.id.number_clear_last);

        // Each digit key appends its own label to the field and moves the cursor to the new end.
        number_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_1.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        number_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_2.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        number_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_3.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        number_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_4.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        number_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_5.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        number_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_6.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        number_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_7.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        number_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_8.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        number_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                ((EditText) vi).setText(input + number_9.getText().toString());
                ((EditText) vi).setSelection(input.length() + 1);
            }
        });
        // Zero is ignored while the field is empty, so a typed quantity never begins with 0.
        number_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                if (input == null || "".equals(input)) {
                    return;
                } else {
                    ((EditText) vi).setText(input + number_0.getText().toString());
                    ((EditText) vi).setSelection(input.length() + 1);
                }

            }
        });
        // Backspace removes the last character and keeps the cursor at the end. It does nothing on
        // an empty field.
        number_clear_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = ((EditText) vi).getText().toString();
                if (input.length() > 0) {
                    ((EditText) vi).setText(input.substring(0, input.length() - 1));
                    ((EditText) vi).setSelection(input.length() - 1);
                }
            }
        });
        // A long press clears the field. Returning false leaves the press unconsumed, so the click
        // that follows finds the text empty and does nothing.
        number_clear_last.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((EditText) vi).setText("");
                return false;
            }
        });
        // Enter validates the typed text and sends the change to the server. The local quantity is
        // updated only in case 10.
        number_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String numText = ((EditText) vi).getText().toString();
                // An empty field is rejected with a toast and no request is made.
                if (TextUtils.isEmpty(numText)) {
                    Toast.makeText(getContext(), "数量不能为空！", Toast.LENGTH_SHORT).show();
                } else if (numText.length() > 9) {
                    Toast.makeText(getContext(), "数量过大！", Toast.LENGTH_SHORT).show();
                } else {
                    // The server gets the difference, not the new value. For example, a stored
                    // "5.0" with 8 typed gives 3, and with 2 typed gives -3.
                    int preNum = Integer.parseInt((cartList.get(pos).getNum() + "").split("\\.")[0]);
                    currentNum = Integer.parseInt(numText);
                    final int plusNum = currentNum - preNum;
                    //调用接口网络请求
                    if (NetWorkUtils.isConnected(getContext())) {
                        // This signature covers appid, cartid, num and userid, with no
                        // `companyId`.
                        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "cartid=" + cartList.get(pos).getCartID() + "num=" + plusNum + "userid=" + userId
                                + "YOUR_CLIENT_KEY").toUpperCase();
                        String url = "appid=YOUR_APP_ID" + "&userid=" + userId + "&cartid=" +
                                cartList.get(pos).getCartID() + "&num=" + plusNum + "&encrypt=" + encrypt;
                        // This request uses 3-second timeouts, shorter than the others in this
                        // class.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(3, TimeUnit.SECONDS)
                                .readTimeout(3, TimeUnit.SECONDS)
                                .writeTimeout(3, TimeUnit.SECONDS)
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
                                        Toast.makeText(getContext(), "访问网络超时！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The parsed reply, or null if parsing failed, is posted as
                                // message 10 so that case 10 closes the keypad and applies the
                                // quantity.
                                String s = response.body().string();
                                AddNumProtocol addNumProtocol = GsonUtils.paserJsonToBean(s, AddNumProtocol.class);
                                Message msg = new Message();
                                msg.obj = addNumProtocol;
                                msg.what = 10;
                                handler.sendMessage(msg);
                            }
                        });
                    } else {
                        Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
