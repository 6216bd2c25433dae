/*
 * A filter screen that loads a company's brand list and material-type list from the server, shows
 * each in a spinner with a placeholder entry at index 0, and saves the chosen ids to preferences.
 * Each resume clears the lists and sends the brand request; the type request is sent only after
 * the brand response succeeds. OkHttp callbacks run off the main thread and pass parsed responses
 * to the handler as messages with what 1 (brands) or 2 (types). The spinner listeners turn
 * positions into brandId and typeId, where -1 means no filter, and Save writes those ids before
 * finishing the activity.
 */
package com.example.michael.esims.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetBrandListResponse;
import com.example.michael.esims.protocol.GetTypeListResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PurchaseFilterFragment extends BaseFragment {
    private TextView tvBrand;
    private TextView tvType;
    private Spinner spBrand;
    private Spinner spType;
    private ArrayAdapter<String> brandAdapter;
    private ArrayAdapter<String> typeAdapter;
    private RelativeLayout rlSet;
    private RelativeLayout rlSave;
    /**
     * -1 means no brand filter; it is the value saved when the placeholder at position 0 is
     * selected.
     */
    private int brandId = -1;
    private int typeId = -1;
    /**
     * Read in initData with a default of -1, then used in both the query string and the signature
     * of each list request.
     */
    private int companyId;
    /**
     * brandList and brandIdList are parallel, index for index, and both hold the placeholder at
     * index 0, so a spinner position indexes brandIdList directly; the type lists follow the same
     * rule.
     */
    private List<String> brandList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private List<Integer> brandIdList = new ArrayList<>();
    private List<Integer> typeIdList = new ArrayList<>();

    /**
     * The arguments bundle is empty; the fragment takes all its input from preferences and the
     * server.
     */
    public static PurchaseFilterFragment newInstance() {
        Bundle args = new Bundle();
        PurchaseFilterFragment purchaseFilterFragment = new PurchaseFilterFragment();
        purchaseFilterFragment.setArguments(args);
        return purchaseFilterFragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_purchase_filter;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before onResume sends any request, since companyId goes into the URL and its MD5
        // signature.
        companyId = PreferenceUtils.getPrefInt(getContext(), "companyId", -1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvBrand.setOnClickListener(this);
        tvType.setOnClickListener(this);
        rlSet.setOnClickListener(this);
        rlSave.setOnClickListener(this);
        spBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, which means no filter. Example: server brands
                // with ids 7 and 9 give brandIdList [-1, 7, 9], so position 2 sets brandId to 9.
                if (position == 0) {
                    brandId = -1;
                } else {
                    brandId = brandIdList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    typeId = -1;
                } else {
                    typeId = typeIdList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // initListener dereferences these fields, so they must be bound before listeners are
        // registered.
        tvBrand = findId(R.id.tv_brand);
        tvType = findId(R.id.tv_type);
        spBrand = findId(R.id.sp_brand);
        spType = findId(R.id.sp_type);
        rlSet = findId(R.id.rl_reset);
        rlSave = findId(R.id.rl_save);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress dialog shown here stays up across both chained requests and is dismissed at
        // whichever step the chain ends.
        if (NetWorkUtils.isConnected(getContext())) {
            loadingProgress.show();
            // Cleared on every resume so a repeat visit does not append duplicate brands to the
            // previous list.
            brandList.clear();
            brandIdList.clear();
            // request signature: upper-case MD5 of the parameters followed by the app secret
            String encrypt = MD5Tools.md5("appid=YOUR_APP_IDcompanyId=" + companyId + "YOUR_APP_SECRET").toUpperCase();
            // The query string is appended directly to GET_BRAND_URL, so that constant must end
            // where the parameters begin.
            String url = "appid=YOUR_APP_ID&companyId=" + companyId + "&encrypt=" + encrypt;
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(Constants.GET_BRAND_URL + url)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls onFailure on a background thread, so dialog and toast work is
                    // posted to the UI thread, and it returns early if the fragment has been
                    // detached.
                    Utils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }
                            loadingProgress.dismiss();
                            Toast.makeText(getContext(), Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Parsing happens here on the OkHttp thread; the handler reports a null result
                    // as a server failure.
                    String s = response.body().string();
                    GetBrandListResponse getBrandListResponse = GsonUtils.paserJsonToBean(s, GetBrandListResponse.class);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = getBrandListResponse;
                    handler.sendMessage(msg);
                }
            });
        } else {
            Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that creates
     * the fragment; every list and spinner update in the handler runs there.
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
                    GetBrandListResponse getBrandListResponse = (GetBrandListResponse) msg.obj;
                    if (getBrandListResponse != null) {
                        // A retCode of "0" marks success; any other code shows the server's
                        // retMsg.
                        if (getBrandListResponse.getRetCode().equals("0")) {
                            List<GetBrandListResponse.MessageBean> list = getBrandListResponse.getMessage();
                            for (int i = 0; i < list.size(); i++) {
                                brandList.add(list.get(i).getBrandName());
                                brandIdList.add(list.get(i).getBrandID());
                            }
                            // The placeholder is inserted after the loop, which shifts every
                            // server entry up by one and keeps the name and id lists aligned.
                            brandList.add(0, "全选");
                            brandIdList.add(0, -1);
                            brandAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, brandList);
                            spBrand.setAdapter(brandAdapter);
                            // The type request is chained here, so it runs only after brands load
                            // successfully. Any failure earlier in the chain dismisses the dialog
                            // itself.
                            if (NetWorkUtils.isConnected(getContext())) {
                                typeList.clear();
                                typeIdList.clear();
                                // Signed the same way as the brand request; only the base URL
                                // differs.
                                String encrypt = MD5Tools.md5("appid=YOUR_APP_IDcompanyId=" + companyId + "YOUR_APP_SECRET").toUpperCase();
                                String url = "appid=YOUR_APP_ID&companyId=" + companyId + "&encrypt=" + encrypt;
                                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                        .connectTimeout(10, TimeUnit.SECONDS)
                                        .build();
                                Request request = new Request.Builder()
                                        .url(Constants.GET_TYPE_URL + url)
                                        .build();
                                Call call = okHttpClient.newCall(request);
                                call.enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Utils.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!isAdded()) {
                                                    return;
                                                }
                                                loadingProgress.dismiss();
                                                Toast.makeText(getContext(), Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        String s = response.body().string();
                                        GetTypeListResponse getTypeListResponse = GsonUtils.paserJsonToBean(s, GetTypeListResponse.class);
                                        Message msg = new Message();
                                        msg.what = 2;
                                        msg.obj = getTypeListResponse;
                                        handler.sendMessage(msg);
                                    }
                                });
                            } else {
                                loadingProgress.dismiss();
                                Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // No type request follows on this path, so the dialog must be closed
                            // here.
                            loadingProgress.dismiss();
                            Toast.makeText(getContext(), getBrandListResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        loadingProgress.dismiss();
                        Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // The type response ends the chain, so the dialog is dismissed first, whatever
                    // the outcome.
                    loadingProgress.dismiss();
                    GetTypeListResponse getTypeListResponse = (GetTypeListResponse) msg.obj;
                    if (getTypeListResponse != null) {
                        if (getTypeListResponse.getRetCode().equals("0")) {
                            List<GetTypeListResponse.MessageBean> info = getTypeListResponse.getMessage();
                            for (int i = 0; i < info.size(); i++) {
                                typeList.add(info.get(i).getMaterialTypeName());
                                typeIdList.add(info.get(i).getMaterialTypeID());
                            }
                            // Same placeholder scheme as the brand list: typeIdList[0] is -1,
                            // matching the typeId listener's check for position 0.
                            typeList.add(0, "全选");
                            typeIdList.add(0, -1);
                            typeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, typeList);
                            spType.setAdapter(typeAdapter);
                        } else {
                            Toast.makeText(getContext(), getTypeListResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "访问服务器失败!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_save:
                // Stores -1 for either filter left on its placeholder; the next screen reads these
                // keys from preferences after the activity finishes.
                PreferenceUtils.setPrefInt(getContext(), "brandId", brandId);
                PreferenceUtils.setPrefInt(getContext(), "typeId", typeId);
                getActivity().finish();
                break;
            case R.id.rl_reset:
                // The fields are set directly, so the reset does not depend on setSelection
                // triggering the item-selected listener; a spinner already at position 0 gets no
                // new selection event.
                brandId = -1;
                typeId = -1;
                //重置为“全选”，列表保留以便重新选择
                spBrand.setSelection(0);
                spType.setSelection(0);
                break;
            default:
                break;
        }
    }
}
