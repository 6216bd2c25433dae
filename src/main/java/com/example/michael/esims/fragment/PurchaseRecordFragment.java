/*
 * Shows the user's purchase orders in a paged, pull-to-refresh list and opens an order's detail
 * screen when a row is tapped. Each load builds a signed GET for one page of six orders and runs
 * it with OkHttp. Loads happen on resume, on pull-down and on scrolling to the bottom. The parsed
 * response goes to the main-thread handler as message 0x01. That handler is the one place that
 * appends rows to xrcList, the list the adapter shows, and decides when no pages remain. Resume
 * and refresh clear xrcList and restart at page 1; load more advances page and steps it back if
 * the call fails.
 */
package com.example.michael.esims.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.OrderDetailActivity;
import com.example.michael.esims.adapter.XrcPurchaseRecordAdapter;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetBuyOrderListResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PurchaseRecordFragment extends BaseFragment {


    private ListView lvPurchaseR;
    private int userId;
    /**
     * Index of the last page requested, starting at 1: reset to 1 on resume and refresh, raised by
     * one on each load more, and lowered again when that call fails, so a failed request for page
     * 3 leaves page at 2 and the next load more asks for 3 again.
     */
    private int page;
    private XRecyclerView xrcPurchaseR;
    private XrcPurchaseRecordAdapter xrcPurchaseRecordAdapter;
    private List<Integer> list = new ArrayList<>();
    /**
     * The adapter is built on this same list object, so rows appear only after it is changed in
     * place and notifyDataSetChanged is called; assigning a new list here would detach it from the
     * adapter.
     */
    private List<GetBuyOrderListResponse.MessageBean.Msg> xrcList=new ArrayList<>();
    /**
     * Rows of the most recent successful page; the handler uses its size to decide whether another
     * page can exist.
     */
    private List<GetBuyOrderListResponse.MessageBean.Msg> list1;


    @Override
    protected int getFragmentLayoutId() {

        return R.layout.fragment_pur_r;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

    }



    @Override
    public void onResume() {
        super.onResume();
        // Uses xrcPurchaseRecordAdapter and xrcPurchaseR, which are only assigned in initListener
        // and initView, so both must have run before the fragment resumes.
        if (NetWorkUtils.isConnected(getContext())) {
            page = 1;
            // 每次回到本页都重新加载第 1 页：先清空已有的行
            xrcList.clear();
            xrcPurchaseRecordAdapter.notifyDataSetChanged();
            // Clearing the flag re-enables load more, which the handler turns off after a short or
            // empty page.
            xrcPurchaseR.setNoMore(false);
            // request signature: MD5 of the concatenated parameters followed by the salt
            String md5 = MD5Tools.md5("appid=" + 10000 + "pageIndex=" + 1 + "pageSize=" + 6 + "queryDetail=" + 0 + "YOUR_SIGN_SALT").toUpperCase();
            // Same parameters as the signed string but joined with &, plus the signature as
            // encrypt; it is appended to GET_ORDER_LIST_URL with no separator added here.
            String data = "appid=" + 10000 + "&pageIndex=" + 1 + "&pageSize=" + 6 + "&queryDetail=" + 0 + "&encrypt=" + md5;
            // A new client with 10-second timeouts is built for every request; a timeout ends in
            // onFailure.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(Constants.GET_ORDER_LIST_URL + data)
                    .build();

            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back on a background thread, so the toast is posted to the UI
                    // thread; nothing reaches the handler on this path.
                    Utils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "访问网络超时！", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Also runs on a background thread, so the parsed result is passed to the
                    // handler instead of touching views here; what = 1 equals 0x01, the handler's
                    // only case.
                    String  result = response.body().string();
                    GetBuyOrderListResponse getBuyOrderListResponse = GsonUtils.paserJsonToBean(result, GetBuyOrderListResponse.class);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = getBuyOrderListResponse;
                    handler.sendMessage(message);
                }

            });
        } else {
            Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter is given xrcList itself, which the loading callbacks and the handler then
        // change.
        xrcPurchaseRecordAdapter = new XrcPurchaseRecordAdapter(getContext(), xrcList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrcPurchaseR.setLayoutManager(linearLayoutManager);
        xrcPurchaseR.setAdapter(xrcPurchaseRecordAdapter);
        // mLoadDataType is set before each request, and refreshViewStatus is called again from the
        // handler once a response or failure arrives.
        mLoadDataType = LOAD_MORE;
        refreshViewStatus(xrcPurchaseR);
        xrcPurchaseR.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Rows are dropped before the request, so a failed refresh leaves the list empty.
                xrcList.clear();
                xrcPurchaseRecordAdapter.notifyDataSetChanged();
                page = 1;
                mLoadDataType = REFRESH;
                if (NetWorkUtils.isConnected(getContext())) {
                    String md5 = MD5Tools.md5("appid=" + 10000 + "pageIndex=" + page + "pageSize=" + 6 + "queryDetail=" + 0 + "YOUR_SIGN_SALT").toUpperCase();
                    String data = "appid=" + 10000 + "&pageIndex=" + page + "&pageSize=" + 6 + "&queryDetail=" + 0 + "&encrypt=" + md5;
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .url(Constants.GET_ORDER_LIST_URL + data)
                            .build();

                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // An empty message has a null obj, so the handler ends the indicator
                            // and shows ACCESS_SERVER_FAILED.
                            handler.sendEmptyMessage(0x01);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String result = response.body().string();
                            GetBuyOrderListResponse getBuyOrderListResponse = GsonUtils.paserJsonToBean(result, GetBuyOrderListResponse.class);
                            Message m = new Message();
                            m.what = 0x01;
                            m.obj = getBuyOrderListResponse;
                            handler.sendMessage(m);
                        }
                    });
                } else {
                    Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadMore() {
                mLoadDataType = LOAD_MORE;
                // Raised before the request so both the signature and the query use the new index,
                // e.g. 1 becomes 2 on the first load more.
                page += 1;
                if (NetWorkUtils.isConnected(getContext())) {
                    String md5 = MD5Tools.md5("appid=" + 10000 + "pageIndex=" + page + "pageSize=" + 6 + "queryDetail=" + 0 + "YOUR_SIGN_SALT").toUpperCase();
                    String data = "appid=" + 10000 + "&pageIndex=" + page + "&pageSize=" + 6 + "&queryDetail=" + 0 + "&encrypt=" + md5;
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .url(Constants.GET_ORDER_LIST_URL + data)
                            .build();

                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Undoing the increment makes the next load more retry the same page
                            // instead of skipping it.
                            page -= 1;
                            handler.sendEmptyMessage(0x01);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String result = response.body().string();
                            GetBuyOrderListResponse getBuyOrderListResponse = GsonUtils.paserJsonToBean(result, GetBuyOrderListResponse.class);
                            Message m = new Message();
                            m.what = 0x01;
                            m.obj = getBuyOrderListResponse;
                            handler.sendMessage(m);
                        }
                    });
                } else {
                    Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }


            }
        });
        xrcPurchaseRecordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // pos counts the XRecyclerView header, hence pos - 1
                String orderId = xrcList.get(pos - 1).getOrderID();
                String createUserName = xrcList.get(pos - 1).getCreateUserName();
                // Province, city, area, address and the contact fields are cast to String, so a
                // value of another type there throws ClassCastException on tap.
                String province = (String) xrcList.get(pos - 1).getProvince();
                String city = (String) xrcList.get(pos - 1).getCity();
                String area = (String) xrcList.get(pos - 1).getArea();
                String address = (String) xrcList.get(pos - 1).getAddress();
                String contactName = (String) xrcList.get(pos - 1).getContactName();
                String contactTel = (String) xrcList.get(pos - 1).getContactTel();
                Intent intent = new Intent();
                // These keys are the names the detail screen has to read back from its extras.
                Bundle bundle=new Bundle();
                bundle.putString("orderId",orderId);
                bundle.putString("createUserName",createUserName);
                bundle.putString("province",province);
                bundle.putString("city",city);
                bundle.putString("area",area);
                bundle.putString("address",address);
                bundle.putString("contactName",contactName);
                bundle.putString("contactTel",contactTel);
                intent.putExtras(bundle);
                intent.setClass(itemView.getContext(), OrderDetailActivity.class);
                startActivity(intent);
            }
        });



    }




    @Override
    protected void initData() {
        super.initData();
        // Falls back to -1 when no user id has been stored.
        userId = PreferenceUtils.getPrefInt(getContext(), "userId", -1);


    }

    @Override
    protected void initView() {
        super.initView();
        // initListener attaches the adapter to this view, so the lookup has to happen before it.
        xrcPurchaseR = findId(R.id.xrc_purchase_r);



    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, normally the
     * main thread, so handleMessage may change the list and views that the OkHttp callbacks must
     * not touch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x01:

                    GetBuyOrderListResponse getBuyOrderListResponse = (GetBuyOrderListResponse) msg.obj;
                    // Called before any check so the loading indicator ends on success, server
                    // error and failure alike.
                    refreshViewStatus(xrcPurchaseR);
                    if (getBuyOrderListResponse != null) {
                        String retCode = getBuyOrderListResponse.getRetCode();
                        // Only retCode "0" counts as success; any other code shows the server's
                        // retMsg and leaves the list as it was.
                        if (retCode.equals("0")) {
                            list1 = getBuyOrderListResponse.getMessage().getMessage();
                            if (list1 != null) {
                                xrcList.addAll(list1);
                            }

                            // With six rows per page, a page of 4 rows sets no-more; a full page
                            // of 6 keeps load more on, and if the following page is empty its size
                            // is 0, so no-more is set then.
                            xrcPurchaseRecordAdapter.notifyDataSetChanged();
                            // fewer than a full page means there is nothing more to load
                            if (list1 == null || list1.size() < 6) {
                                xrcPurchaseR.setNoMore(true);
                            }

                        } else {
                            String retMsg = getBuyOrderListResponse.getRetMsg();
                            Toast.makeText(getContext(), retMsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null obj comes from the failure paths of refresh and load more, or
                        // from a parse that yields null.
                        Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    };

}
