/*
 * Shows purchasable contact materials as rows, and each row's cart button adds that material to
 * the user's cart over HTTP. The user id is read from preferences once, when the adapter is built,
 * and is used in every request. A tap first URL-encodes the text fields and builds an MD5
 * signature over the parameters. It then sends a GET through OkHttp and passes the parsed reply to
 * a Handler created during binding. That Handler shows the result as a Toast on the main thread,
 * where the row was bound.
 */
package com.example.michael.esims.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.common.RecyclerViewHolder;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.AddCartProtocol;
import com.example.michael.esims.protocol.GetContactMaterialListResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XrcPurchaseAdapter extends BaseRecyclerAdapter<GetContactMaterialListResponse.MessageBean.Msg> {
    /**
     * Read from preferences under "userId"; it is -1 when nothing is stored, and that -1 is then
     * signed and sent unchanged.
     */
    private final int userId;
    /**
     * Holds only the cart button of the most recently bound row; each click listener is attached
     * inside bindData to that row's own button.
     */
    private ImageButton ibCar;

    public XrcPurchaseAdapter(Context ctx, List<GetContactMaterialListResponse.MessageBean.Msg> list) {
        super(ctx, list);
        userId = PreferenceUtils.getPrefInt(ctx, "userId", -1);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_purchase_adapter;
    }

    @Override
    protected void bindData(final RecyclerViewHolder holder, int position, final GetContactMaterialListResponse.MessageBean.Msg item) {
        if (item != null) {
            TextView tvMaterialName = holder.getView(R.id.tv_material_name);
            TextView tvNumber = holder.getView(R.id.tv_number);
            TextView tvFormat = holder.getView(R.id.tv_format);
            TextView tvBrand = holder.getView(R.id.tv_brand);
            ibCar = holder.getView(R.id.ib_car_);
            // The registered name is used when it is non-null and non-empty; otherwise the
            // inventory name is used.
            if(item.getRegisterName()!=null&&!item.getRegisterName().equals("")) {
                tvMaterialName.setText(item.getRegisterName());
            }else{
                String invName = item.getInvName();
                // The pattern "\\\\" is a regex for one literal backslash, so only the text before
                // the first backslash is shown: an inventory name A\B\C displays as A.
                String[] arr = invName.split("\\\\");
                tvMaterialName.setText(arr[0]);
            }
            tvNumber.setText(item.getInvCode()+"");
            tvFormat.setText(item.getSpecification());
            tvBrand.setText(item.getBrandName());
            // A new Handler is made for each bound row so the network callback can post its result
            // back to the main thread. It handles only what 1, which is sent on both success and
            // failure.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1:
                            AddCartProtocol addCartProtocol = (AddCartProtocol) msg.obj;
                            if (addCartProtocol != null) {
                                // A retCode of "0" counts as success; any other code shows the
                                // server's retMsg instead.
                                if (addCartProtocol.getRetCode().equals("0")) {
                                    Toast.makeText(holder.itemView.getContext(), "加入购物车成功！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(holder.itemView.getContext(), addCartProtocol.getRetMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A null obj means the request failed, because the failure path
                                // sends an empty message, or the parser returned null.
                                Toast.makeText(holder.itemView.getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            };
            ibCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked first, so when offline no request is built and a
                    // Toast appears instead.
                    if (NetWorkUtils.isConnected(holder.itemView.getContext())) {
                        String brandName = item.getBrandName();
                        String brandN = null;
                        try {
                            // Brand, inventory name and specification are URL-encoded as UTF-8
                            // because they go into the query string and may hold non-ASCII text.
                            // The encoded forms are also what gets signed, so the signed values
                            // match the sent ones.
                            brandN = URLEncoder.encode(brandName, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String invName = item.getInvName();
                        String invN = null;
                        try {
                            invN = URLEncoder.encode(invName, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String specification = item.getSpecification();
                        String spec = null;
                        try {
                            spec = URLEncoder.encode(specification, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // 签名：参数按名称排序拼接后加上密钥，取 MD5 大写
                        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" +
                                "brandName=" + brandN +
                                "contactDetailsId=" + item.getContactDetailsID() +
                                "invCode=" + item.getInvCode().trim() +
                                "invName=" + invN +
                                "isReturnCartList=0" +
                                "materialId=" + item.getIDX() +
                                "num=1" +
                                "sellCompanyId=" + item.getSellCompanyID() +
                                "specification=" + spec +
                                "userid=" + userId +
                                "YOUR_API_SECRET").toUpperCase();
                        // The query lists its parameters in a different order from the signed
                        // string, which is built from the sorted names. Any new parameter must go
                        // into both strings with the same value, or the signed and sent values
                        // will differ; invCode is trimmed in both for this reason.
                        String url = "appid=YOUR_APP_ID" +
                                "&userid=" + userId +
                                "&sellCompanyId=" + item.getSellCompanyID() +
                                "&materialId=" + item.getIDX() +
                                "&invCode=" + item.getInvCode().trim() +
                                "&invName=" + invN +
                                "&brandName=" + brandN +
                                "&specification=" + spec +
                                "&num=1" +
                                "&contactDetailsId=" + item.getContactDetailsID() +
                                "&isReturnCartList=0" +
                                "&encrypt=" + encrypt;
                        Log.e("use", item.getSpecification());
                        // Each tap builds a new client with 3-second connect, read and write
                        // timeouts. enqueue runs the call off the main thread, so the results must
                        // reach the UI through the handler.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(3, TimeUnit.SECONDS)
                                .readTimeout(3, TimeUnit.SECONDS)
                                .writeTimeout(3, TimeUnit.SECONDS)
                                .build();
                        Request request = new Request.Builder()
                                .url(Constants.CART_ADD_URL + url)
                                .build();
                        okHttpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // An empty message leaves obj null, which the handler reports as a
                                // server-access failure.
                                handler.sendEmptyMessage(1);
                            }
                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Reads the whole reply body as text. The parsed object, which may
                                // be null, is sent as msg.obj with what 1.
                                String s = response.body().string();
                                AddCartProtocol addCartProtocol = GsonUtils.paserJsonToBean(s, AddCartProtocol.class);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = addCartProtocol;
                                handler.sendMessage(msg);
                            }
                        });
                    } else {
                        Toast.makeText(holder.itemView.getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
