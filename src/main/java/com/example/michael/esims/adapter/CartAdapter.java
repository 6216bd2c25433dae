/*
 * Binds cart lines to rows that show name, code, specification, brand, quantity and a check box,
 * and turns row actions into callbacks to the list's owner. A check box click writes the item's
 * checked flag and calls CheckInterface. Focusing the quantity box calls CheckFocusInterface.
 * Minus and plus send a signed request with num -1 or 1, and only after a success reply do they
 * call ModifyCountInterface, which is left to change the displayed count. Each getView call
 * attaches fresh listeners and handlers tied to that row's position, replacing those left on a
 * recycled view. The three interfaces must be set before rows are shown, because the listeners
 * call them without null checks.
 */
package com.example.michael.esims.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.interf.CheckFocusInterface;
import com.example.michael.esims.interf.CheckInterface;
import com.example.michael.esims.interf.ModifyCountInterface;
import com.example.michael.esims.protocol.AddNumProtocol;
import com.example.michael.esims.protocol.GetCartResponse;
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

/**
 * 购物车适配器
 */
public class CartAdapter extends BaseAdapter {
    /**
     * Held by reference, and the check box listener writes checked flags back into these same
     * items.
     */
    private List<GetCartResponse.MessageBean> mList;
    /**
     * Read once at construction and -1 when no user id is stored. It is used in every signed
     * quantity request.
     */
    private final int userId;

    private CheckInterface checkInterface;
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Receives doIncrease and doDecrease with the row position, the row's quantity EditText, and 1
     * or 0 for the row's checked state.
     */
    private ModifyCountInterface modifyCountInterface;

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    private CheckFocusInterface checkFocusInterface;
    public void setCheckFocusInterface(CheckFocusInterface checkFocusInterface) {
        this.checkFocusInterface = checkFocusInterface;
    }

    public CartAdapter(Context ctx, List<GetCartResponse.MessageBean> list) {
        mList = list;
        userId = PreferenceUtils.getPrefInt(ctx, "userId", -1);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A row layout is inflated only when no view is recycled. Otherwise the holder cached in
        // the view's tag is reused.
        if (convertView==null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_adapter, null);
            holder=new ViewHolder();
            holder.tvInvName = view.findViewById(R.id.tv_inv_name);
            holder.tvInvCode = view.findViewById(R.id.tv_inv_code);
            holder.tvSpecification = view.findViewById(R.id.tv_specification);
            holder.etNum = view.findViewById(R.id.et_num);
            holder.cbItemCheck = view.findViewById(R.id.cb_item_check);
            holder.etMinus = view.findViewById(R.id.et_minus);
            holder.etAdd = view.findViewById(R.id.et_add);
            holder.tvBrand = view.findViewById(R.id.tv_brand);
            view.setTag(holder);
            convertView = view;
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The display shows only the part before the first backslash, using the same split as the
        // detail screen.
        if (mList.get(position).getInvName() != null) {
            String[] arr = mList.get(position).getInvName().split("\\\\");
            holder.tvInvName.setText(arr[0]);
        }
        holder.tvInvCode.setText(mList.get(position).getInvCode());
        holder.tvSpecification.setText(mList.get(position).getSpecification());
        // Any nonzero checked value shows as checked.
        if (mList.get(position).getChecked()==0) {
            holder.cbItemCheck.setChecked(false);
        }else {
            holder.cbItemCheck.setChecked(true);
        }
        holder.tvBrand.setText(mList.get(position).getBrandName());
        // 数量去掉小数部分，0 显示为 1
        String[] arr = (mList.get(position).getNum()+"").split("\\.");
        // The number's string form is cut at the dot. For example, 3.0 shows 3, and a value
        // printing as 0.0 gives "0", which is shown as 1.
        if (arr[0].equals("0")) {
            holder.etNum.setText("1");
        }else {
            holder.etNum.setText(arr[0]);
        }

        // Only gaining focus is reported, passing the row position and the EditText to the owner.
        holder.etNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    checkFocusInterface.editTextHasFocus(position, v,hasFocus);
                }
            }
        });

        holder.cbItemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked is the new state. It
                // is stored on the item as 1 or 0 before the callback, so the owner sees updated
                // data.
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    mList.get(position).setChecked(1);
                    checkInterface.checkGroup(position, 1);
                }else {
                    mList.get(position).setChecked(0);
                    checkInterface.checkGroup(position, 0);
                }
            }
        });

        // A final copy so the handlers below can reach this row's views after the request returns.
        final ViewHolder finalHolder = holder;
        // Created inside getView on the main thread, so network replies are handled there. what=2
        // marks a minus reply.
        final Handler minusHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:
                        AddNumProtocol minusProtocol = (AddNumProtocol) msg.obj;
                        if (minusProtocol != null) {
                            if (minusProtocol.getRetCode().equals("0")) {
                                // The row's checked state at reply time is passed as 1 or 0.
                                if (finalHolder.cbItemCheck.isChecked()) {
                                    modifyCountInterface.doDecrease(position, finalHolder.etNum, 1);
                                } else {
                                    modifyCountInterface.doDecrease(position, finalHolder.etNum, 0);
                                }
                            } else {
                                Toast.makeText(parent.getContext(), minusProtocol.getRetMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(parent.getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
        holder.etMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtils.isConnected(parent.getContext())) {
                    // The signed input lists appid, cartid, isReturnCartList, num and userid in
                    // alphabetical order with no separators, followed by a trailing constant. num
                    // is -1 for this control.
                    String encryptMD5 = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "cartid=" + mList.get(position).getCartID() + "isReturnCartList=" + 0 + "num=" + -1 + "userid=" + userId + "YOUR_API_SECRET");
                    final String encrypt = encryptMD5.toUpperCase();
                    // Carries the same values as the signature, joined as a query with
                    // isReturnCartList=0.
                    String url = "appid=YOUR_APP_ID&userid=" + userId + "&cartid=" + mList.get(position).getCartID() + "&num=-1&isReturnCartList=0&encrypt=" + encrypt;

                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(3L, TimeUnit.SECONDS)
                            .readTimeout(3L, TimeUnit.SECONDS)
                            .writeTimeout(3L, TimeUnit.SECONDS)
                            .build();
                    // Minus also goes to CART_PLUS_URL, and only the sign of num tells the two
                    // requests apart.
                    Request request = new Request.Builder()
                            .url(Constants.CART_PLUS_URL + url)
                            .build();
                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Callbacks run off the main thread, so the timeout toast is posted
                            // through Utils.runOnUIThread, while replies go through minusHandler.
                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(parent.getContext(), "访问网络超时！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String string = response.body().string();
                            AddNumProtocol addNumProtocol = GsonUtils.paserJsonToBean(string, AddNumProtocol.class);
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = addNumProtocol;
                            // A reply that fails to parse arrives with a null obj and shows
                            // ACCESS_SERVER_FAILED.
                            minusHandler.sendMessage(msg);

                        }
                    });

                } else {
                    Toast.makeText(parent.getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Follows the same flow as minusHandler but uses what=1 and calls doIncrease after a
        // success reply.
        final Handler addHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        AddNumProtocol addNumProtocol = (AddNumProtocol) msg.obj;
                        if (addNumProtocol != null) {
                            if (addNumProtocol.getRetCode().equals("0")) {
                                if (finalHolder.cbItemCheck.isChecked()) {
                                    modifyCountInterface.doIncrease(position, finalHolder.etNum, 1);
                                } else {
                                    modifyCountInterface.doIncrease(position, finalHolder.etNum, 0);
                                }
                            } else {
                                Toast.makeText(parent.getContext(), addNumProtocol.getRetMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(parent.getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
        holder.etAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtils.isConnected(parent.getContext())) {
                    // Built the same way as the minus signature, except that num is 1.
                    String encryptMD5 = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "cartid=" + mList.get(position).getCartID() + "isReturnCartList=" + 0 + "num=" + 1 + "userid=" + userId + "YOUR_API_SECRET");
                    final String encrypt = encryptMD5.toUpperCase();
                    String url = "appid=YOUR_APP_ID&userid=" + userId + "&cartid=" + mList.get(position).getCartID() + "&num=1&isReturnCartList=0&encrypt=" + encrypt;

                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(3L, TimeUnit.SECONDS)
                            .readTimeout(3L, TimeUnit.SECONDS)
                            .writeTimeout(3L, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .url(Constants.CART_PLUS_URL + url)
                            .build();
                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(parent.getContext(), "访问网络超时！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String string = response.body().string();
                            AddNumProtocol addNumProtocol = GsonUtils.paserJsonToBean(string, AddNumProtocol.class);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = addNumProtocol;
                            addHandler.sendMessage(msg);
                        }
                    });
                } else {
                    Toast.makeText(parent.getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
            }
        });


        return convertView;
    }

    /**
     * Caches one row's views in the view tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView tvInvName;
        public TextView tvInvCode;
        public TextView tvBrand;
        public TextView tvSpecification;
        public EditText etNum;
        public EditText etMinus;
        public EditText etAdd;
        public CheckBox cbItemCheck;
    }

}
