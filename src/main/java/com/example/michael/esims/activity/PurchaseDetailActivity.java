/*
 * Shows one material's purchase details, taken from the launching Intent's extras, and lets the
 * user pick a quantity and add it to the cart. initView finds the views, initData fills them from
 * the extras and reads the stored user id, and initListener sends clicks to onClick. The views
 * must therefore be found before the other two run. The minus and plus controls only rewrite the
 * quantity box. Adding to the cart reads that box, builds a signed GET query and sends it
 * asynchronously with OkHttp. The parsed reply goes to a main-thread handler, which toasts the
 * outcome.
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
import com.example.michael.esims.protocol.AddCartProtocol;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 采购Activity 详情
 */
public class PurchaseDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ibBack;
    /**
     * Raw material name from the extras. The full string is URL-encoded and sent to the server,
     * while only the part before the first backslash is displayed.
     */
    private String invName;
    private String invCode;
    private String mergeCode;
    private String specification;
    private String stockUnit;
    private String brandName;
    private String sellCompanyName;
    /**
     * Together with contactDetailsId and idx, this defaults to 0 when the extra is absent, because
     * Bundle.getInt returns 0 for missing keys.
     */
    private int sellCompanyId;
    private int contactDetailsId;
    /**
     * Sent as materialId in the add-to-cart request and its signature.
     */
    private int idx;
    private String json;
    private EditText etMinus;
    private EditText etNum;
    private EditText etAdd;
    private RelativeLayout rlShopCart;
    private RelativeLayout rlCol;
    /**
     * Read from preferences and -1 when no user id is stored. It is sent as userid and is part of
     * the signed string.
     */
    private int userId;
    private ImageButton ibCar;
    private TextView tvSellCompanyName;
    private TextView tvBrandName;
    private TextView tvUnitName;
    private TextView tvSpecification;
    private TextView tvMergeCode;
    private TextView tvInvCode;
    private TextView tvInvName;

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {
        // The minus and plus controls are EditTexts used as buttons. The quantity field etNum gets
        // no listener here, so it is edited directly.
        ibBack.setOnClickListener(this);
        etMinus.setOnClickListener(this);
        etAdd.setOnClickListener(this);
        rlShopCart.setOnClickListener(this);
        rlCol.setOnClickListener(this);
        ibCar.setOnClickListener(this);
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {
        // Bundle.getString returns null for a missing key, which is why invName is null-checked
        // before it is split.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        invName = bundle.getString("invName");
        invCode = bundle.getString("invCode");
        mergeCode = bundle.getString("mergeCode");
        specification = bundle.getString("specification");
        stockUnit = bundle.getString("stockUnit");
        brandName = bundle.getString("brandName");
        sellCompanyName = bundle.getString("sellCompanyName");
        sellCompanyId = bundle.getInt("sellCompanyId");
        contactDetailsId = bundle.getInt("contactDetailsId");
        idx = bundle.getInt("idx");
        json = bundle.getString("js");

        // 只显示反斜杠前的名称部分
        if (invName != null) {
            // The regex matches one literal backslash. For example, a name "Bolt\M8" shows "Bolt",
            // and a name without a backslash shows in full.
            String[] arr = invName.split("\\\\");
            tvInvName.setText(arr[0]);
        }
        tvInvCode.setText(invCode);
        tvMergeCode.setText(mergeCode);
        tvSpecification.setText(specification);
        tvUnitName.setText(stockUnit);
        tvBrandName.setText(brandName);
        tvSellCompanyName.setText(sellCompanyName);

        userId = PreferenceUtils.getPrefInt(this, "userId", -1);
    }

    @Override
    protected void initView() {
        // These lookups fill the fields that initData and initListener dereference, so this must
        // run before them.
        ibBack = findId(R.id.ib_back);
        tvInvName = findId(R.id.tv_inv_name);
        tvInvCode = findId(R.id.tv_inv_code);
        tvMergeCode = findId(R.id.tv_merge_code);
        tvSpecification = findId(R.id.tv_specification);
        tvUnitName = findId(R.id.tv_unit_name);
        tvBrandName = findId(R.id.tv_brand_name);
        tvSellCompanyName = findId(R.id.tv_sell_company_name);

        etMinus = findId(R.id.et_minus);
        etNum = findId(R.id.et_num);
        etAdd = findId(R.id.et_add);

        rlShopCart = findId(R.id.rl_shop_cart);
        rlCol = findId(R.id.rl_col);

        ibCar = findId(R.id.ib_car);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.et_minus:
                // typedNum yields 0 for empty or non-numeric text, so minus never goes below 1.
                // For example, blank, 0 or 1 all show 1, and 5 becomes 4.
                int num = typedNum();
                if (num <= 1) {
                    etNum.setText("1");
                } else {
                    num = num - 1;
                    etNum.setText(num + "");
                }
                break;
            case R.id.et_add:
                // Plus adds one to the parsed value. Empty or unparsable text counts as 0, so the
                // box then shows 1.
                int number = typedNum();
                number = number + 1;
                etNum.setText(number + "");
                break;
            case R.id.ib_car:
                startActivity(new Intent(PurchaseDetailActivity.this, CartActivity.class));
                break;
            case R.id.rl_shop_cart:
                // The request is built only while a connection is reported. Otherwise a toast
                // shows NETWORK_UNLINKED and nothing is sent.
                if (NetWorkUtils.isConnected(this)) {
                    // The quantity is taken as the trimmed text, without parsing, and used as-is
                    // in both the signature and the query.
                    String numStr = etNum.getText().toString().trim();
                    String brandNameStr=null;
                    try {
                        // The free-text fields are UTF-8 URL-encoded before use, so the signed
                        // string contains exactly the encoded values that appear in the query.
                        brandNameStr = URLEncoder.encode(brandName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String invNamestr=null;
                    try {
                        invNamestr = URLEncoder.encode(invName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String specificationStr=null;
                    try {
                        specificationStr = URLEncoder.encode(specification, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // 签名: 参数按名称顺序拼接后加密钥，取 MD5 大写
                    String encryptMD5 = MD5Tools.md5("appid=YOUR_APP_ID" + "brandName=" + brandNameStr + "contactDetailsId=" + contactDetailsId + "invCode=" + invCode.trim() + "invName=" + invNamestr + "materialId=" + idx + "num=" + numStr + "sellCompanyId=" + sellCompanyId + "specification=" + specificationStr + "userid=" + userId + "YOUR_API_SECRET");
                    // The digest above is upper-cased before sending. Its input joins name=value
                    // pairs in alphabetical name order with no separators, then appends a trailing
                    // constant. The query below lists the same values in a different order, joined
                    // by &.
                    String encrypt = encryptMD5.toUpperCase();
                    // This query is appended directly to CART_ADD_URL, so that constant supplies
                    // everything before the first parameter.
                    String url = "appid=YOUR_APP_ID&userid=" + userId + "&sellCompanyId=" + sellCompanyId + "&materialId=" + idx + "&invCode=" + invCode.trim() + "&invName=" + invNamestr + "&brandName=" + brandNameStr + "&specification=" + specificationStr + "&num=" + numStr + "&contactDetailsId=" + contactDetailsId + "&encrypt=" + encrypt ;
                    // A new client with 3-second connect, read and write timeouts is built on
                    // every tap.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(3L, TimeUnit.SECONDS)
                            .readTimeout(3L, TimeUnit.SECONDS)
                            .writeTimeout(3L, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .url(Constants.CART_ADD_URL + url)
                            .build();
                    Call call = okHttpClient.newCall(request);
                    // enqueue runs the call off the main thread. Both callbacks report through
                    // handler, which runs on the main thread, so the toasts can be shown there.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A transport failure sends what=1 with no obj. The handler treats
                            // this like an unparsable reply and shows ACCESS_SERVER_FAILED.
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String string = response.body().string();
                            // The parsed reply is sent as the message obj. A null parse result
                            // leads to the server-failure toast.
                            AddCartProtocol addCartProtocol = GsonUtils.paserJsonToBean(string, AddCartProtocol.class);
                            Message msg=new Message();
                            msg.what=1;
                            msg.obj=addCartProtocol;
                            handler.sendMessage(msg);
                        }
                    });
                } else {
                    Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_col:
                Toast.makeText(this, "收藏功能即将上线，敬请期待！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 输入框中的数量，为空或过大时按 0 计
     */
    private int typedNum() {
        // The raw, untrimmed text is parsed, so surrounding spaces also fall back to 0.
        try {
            return Integer.parseInt(etNum.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Created as a field initializer while the activity is built on the main thread, so it binds
     * to the main Looper and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    AddCartProtocol addCartProtocol = (AddCartProtocol) msg.obj;
                    if (addCartProtocol!=null) {
                        // A retCode of "0" means success. Any other code shows the server's retMsg
                        // instead.
                        if (addCartProtocol.getRetCode().equals("0")) {
                            Toast.makeText(PurchaseDetailActivity.this, "加入购物车成功！", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(PurchaseDetailActivity.this, addCartProtocol.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(PurchaseDetailActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
}
