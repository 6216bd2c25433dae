/*
 * Shows a paged, searchable list of materials for the stored company and user, fetched from a
 * signed HTTP endpoint six items at a time. Pull-to-refresh, load-more, the search button and a
 * reload after a sync each build a query string plus an uppercase MD5 signature, send it with
 * OkHttp, and pass the parsed reply to the main-thread handler as message 1. That handler appends
 * the items to xrcList, the list the adapter draws from. The refresh button calls a sync endpoint
 * instead, whose reply arrives as message 2 and, on success, clears the list and reloads page 1.
 * Tapping an item opens MaterialSetDetailActivity with that item's fields in a Bundle.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.XrcMaterialSetAdapter;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetMaterialSetListResponse;
import com.example.michael.esims.protocol.RefreshResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MaterialSetActivity extends BaseActivity implements View.OnClickListener {


    private ListView lvMs;
    private ImageButton ibBack;
    private ImageButton ibSearch;
    /**
     * Read from preferences in initData. It is -1 when nothing is stored, and that value is still
     * sent in every query and signature.
     */
    private int userId;
    private int companyId;
    private XRecyclerView xrcMs;
    /**
     * The 1-based index of the last page requested. Refresh, search and the reload after a sync
     * reset it to 1; load-more raises it, and lowers it again if that request fails.
     */
    private int page;
    private XrcMaterialSetAdapter xrcMaterialSetAdapter;
    private List<Integer> list = new ArrayList<>();
    /**
     * The same list object is handed to the adapter in initListener. It must be changed in place
     * with clear and addAll and followed by notifyDataSetChanged, never replaced.
     */
    private List<GetMaterialSetListResponse.MessageBean.Msg> xrcList = new ArrayList<>();
    /**
     * Holds the items of the most recent successful page. Its size, compared with the page size of
     * 6, decides whether more pages exist.
     */
    private List<GetMaterialSetListResponse.MessageBean.Msg> lis;
    private ImageButton ibRefresh;
    private EditText etInvName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_materials_set;
    }

    @Override
    protected void initData() {
        userId = PreferenceUtils.getPrefInt(this, "userId", -1);
        companyId = PreferenceUtils.getPrefInt(this, "companyId", -1);
    }

    @Override
    protected void initView() {
        ibBack = findId(R.id.ib_back);
        ibSearch = findId(R.id.iv_search_);
        xrcMs = findId(R.id.xrc_m_s);
        ibRefresh = findId(R.id.ib_refresh);
        etInvName = findId(R.id.et_inv_name);
    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(this);
        ibSearch.setOnClickListener(this);
        // The adapter reads xrcList directly, so every later clear or addAll on that list is what
        // the view shows after a notify.
        xrcMaterialSetAdapter = new XrcMaterialSetAdapter(this, xrcList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrcMs.setLayoutManager(linearLayoutManager);
        xrcMs.setAdapter(xrcMaterialSetAdapter);
        mLoadDataType = LOAD_MORE;
        refreshViewStatus(xrcMs);
        xrcMs.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request is sent, so it stays empty if the request
                // fails. The handler appends the page 1 results when they arrive.
                xrcList.clear();
                page = 1;
                mLoadDataType = REFRESH;
                if (NetWorkUtils.isConnected(MaterialSetActivity.this)) {
                    String inputInvName = etInvName.getText().toString().trim();
                    String invName = null;
                    try {
                        // Encodes the trimmed search text, so "steel pipe" becomes "steel+pipe".
                        // An empty box gives an empty string, which still appears as invName= in
                        // both the signature and the query. Java always supports UTF-8, so the
                        // catch does not fire in practice.
                        invName = URLEncoder.encode(inputInvName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The signature is the MD5 of the parameters in alphabetical key order,
                    // written key=value with no separators, followed by the app secret. For
                    // example, companyId 5, an empty name and userId 9 give
                    // appid=…companyID=5invName=pageIndex=1pageSize=6userID=9 followed by the
                    // secret. Any parameter change must be mirrored in path and in the other list
                    // requests.
                    String md5 = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "companyID=" + companyId + "invName=" + invName + "pageIndex=1" + "pageSize=6" + "userID=" + userId + "YOUR_APP_SECRET");
                    // The hex digest is uppercased and sent as the encrypt parameter, after the
                    // same parameters it was computed from.
                    String encrypt = md5.toUpperCase();
                    String path = "appid=" + "YOUR_APP_ID" + "&companyID=" + companyId + "&invName=" + invName + "&pageIndex=1&pageSize=6&userID=" + userId + "&encrypt=" + encrypt;
                    // A new client is built for each request, each with 10-second connect, read
                    // and write timeouts.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
                    Request request = new Request.Builder().url(Constants.GET_MATERIAL_CUSTOM_LIST_URL + path).build();
                    Call call = okHttpClient.newCall(request);
                    // OkHttp runs these callbacks on a worker thread, so results go through
                    // handler rather than touching views here.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // An empty message 1 has a null obj. The handler reports it as a
                            // server-access failure, and still resets the list view state and
                            // dismisses the progress dialog.
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String s = response.body().string();
                            GetMaterialSetListResponse getMaterialSetListResponse = GsonUtils.paserJsonToBean(s, GetMaterialSetListResponse.class);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = getMaterialSetListResponse;
                            handler.sendMessage(msg);

                        }
                    });

                } else {
                    Toast.makeText(MaterialSetActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadMore() {
                mLoadDataType = LOAD_MORE;
                // Raised before the request so the query asks for the next page. For example,
                // after page 1 this asks for pageIndex=2.
                page++;
                if (NetWorkUtils.isConnected(MaterialSetActivity.this)) {
                    String inputInvName = etInvName.getText().toString().trim();
                    String invName = null;
                    try {
                        invName = URLEncoder.encode(inputInvName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Uses the same signature scheme as onRefresh, except that pageIndex comes
                    // from page.
                    String md5 = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "companyID=" + companyId + "invName=" + invName + "pageIndex=" + page + "pageSize=6" + "userID=" + userId + "YOUR_APP_SECRET");
                    String encrypt = md5.toUpperCase();
                    String path = "appid=" + "YOUR_APP_ID" + "&companyID=" + companyId + "&invName=" + invName + "&pageIndex=" + page + "&pageSize=6&userID=" + userId + "&encrypt=" + encrypt;
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
                    Request request = new Request.Builder().url(Constants.GET_MATERIAL_CUSTOM_LIST_URL + path).build();
                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Undoes the increment so the next load-more asks for the same page
                            // again. For example, a failed request for page 3 leaves page at 2.
                            page--;
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String s = response.body().string();
                            GetMaterialSetListResponse getMaterialSetListResponse = GsonUtils.paserJsonToBean(s, GetMaterialSetListResponse.class);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = getMaterialSetListResponse;
                            handler.sendMessage(msg);
                        }
                    });

                } else {
                    Toast.makeText(MaterialSetActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }

            }
        });

        xrcMaterialSetAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // pos is one ahead of the matching index in xrcList, so pos 1 is the first item.
                // Every field below is read from that same element.
                bundle.putString("invName", xrcList.get(pos - 1).getInvName());
                bundle.putString("invCode", xrcList.get(pos - 1).getInvCode());
                bundle.putString("specification", xrcList.get(pos - 1).getSpecification());
                bundle.putString("brand", xrcList.get(pos - 1).getBrandName());
                bundle.putInt("inRate", xrcList.get(pos - 1).getInStockRate());
                bundle.putString("inUnit", xrcList.get(pos - 1).getInStockUnit());
                bundle.putInt("outRate", xrcList.get(pos - 1).getOutStockRate());
                bundle.putString("outUnit", xrcList.get(pos - 1).getOutStockUnit());
                bundle.putInt("materialId", xrcList.get(pos - 1).getMaterialID());
                intent.putExtras(bundle);
                // An explicit intent, built from the clicked view's context, carries the Bundle to
                // the detail screen.
                intent.setClass(itemView.getContext(), MaterialSetDetailActivity.class);
                startActivity(intent);
            }
        });

        ibRefresh.setOnClickListener(this);
    }

    /**
     * Created as an activity field, so it is bound to the main thread's Looper and handleMessage
     * can update views. Message 1 carries a GetMaterialSetListResponse or null; message 2 carries
     * a RefreshResponse or null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GetMaterialSetListResponse getMaterialSetListResponse = (GetMaterialSetListResponse) msg.obj;
                    // Runs for every list reply, success or failure, so the refresh or load-more
                    // indicator state is reset each time.
                    refreshViewStatus(xrcMs);
                    // Guarded against null before dismissing. In this class the dialog is only
                    // shown by the reload after a sync.
                    if (loadingProgress != null) {
                        loadingProgress.dismiss();
                    }
                    if (getMaterialSetListResponse != null) {
                        // Only retCode "0" adds items. Any other code leaves the list unchanged
                        // and shows nothing.
                        if (getMaterialSetListResponse.getRetCode().equals("0")) {
                            lis = getMaterialSetListResponse.getMessage().getMessage();
                            // Appends rather than replaces, which is why refresh, search and the
                            // reload after a sync clear xrcList first.
                            xrcList.addAll(lis);
                            xrcMaterialSetAdapter.notifyDataSetChanged();
                            // A page shorter than the page size of 6 is the last one. For example,
                            // 4 items stop further load-more, while exactly 6 allow one more
                            // request, which may come back empty.
                            if (lis == null || lis.size() < 6) {
                                xrcMs.setNoMore(true);
                            }
                        }
                    } else {
                        // A null reply also covers failed requests, which send message 1 with no
                        // object.
                        Toast.makeText(MaterialSetActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 2:
                    RefreshResponse refreshResponse = (RefreshResponse) msg.obj;
                    if (refreshResponse != null) {
                        // After a successful sync, the list is emptied and page 1 is fetched again
                        // with the current search text.
                        if (refreshResponse.getRetCode().equals("0")) {
                            Toast.makeText(MaterialSetActivity.this, "同步成功！", Toast.LENGTH_SHORT).show();
                            if (NetWorkUtils.isConnected(MaterialSetActivity.this)) {
                                xrcList.clear();
                                page = 1;
                                // Re-enables load-more in case an earlier short page turned it
                                // off.
                                xrcMs.setNoMore(false);
                                // The dialog shown here is dismissed by the message 1 that this
                                // reload posts, whether the request succeeds or fails.
                                loadingProgress.show();
                                String inputInvName = etInvName.getText().toString().trim();
                                String invName = null;
                                try {
                                    invName = URLEncoder.encode(inputInvName, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                String md5 = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "companyID=" + companyId + "invName=" + invName + "pageIndex=1" + "pageSize=6" + "userID=" + userId + "YOUR_APP_SECRET");
                                String encrypt = md5.toUpperCase();
                                String path = "appid=" + "YOUR_APP_ID" + "&companyID=" + companyId + "&invName=" + invName + "&pageIndex=1&pageSize=6&userID=" + userId + "&encrypt=" + encrypt;
                                OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
                                Request request = new Request.Builder().url(Constants.GET_MATERIAL_CUSTOM_LIST_URL + path).build();
                                Call call = okHttpClient.newCall(request);
                                call.enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        handler.sendEmptyMessage(1);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        String s = response.body().string();
                                        GetMaterialSetListResponse getMaterialSetListResponse = GsonUtils.paserJsonToBean(s, GetMaterialSetListResponse.class);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = getMaterialSetListResponse;
                                        handler.sendMessage(msg);

                                    }
                                });
                            } else {
                                Toast.makeText(MaterialSetActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            // For a non-zero code, the server's own retMsg is shown as it stands.
                            Toast.makeText(MaterialSetActivity.this, refreshResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MaterialSetActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void updateView() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_refresh:
                if (NetWorkUtils.isConnected(MaterialSetActivity.this)) {
                    // The sync signature covers only appid and companyID, in the same key=value
                    // form followed by the secret.
                    String md5 = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "companyID=" + companyId + "YOUR_APP_SECRET");
                    String encrypt = md5.toUpperCase();
                    String path = "appid=" + "YOUR_APP_ID" + "&companyID=" + companyId + "&encrypt=" + encrypt;
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
                    // Goes to the sync endpoint, not the list endpoint, and carries no paging or
                    // search parameters.
                    Request request = new Request.Builder().url(Constants.SYNC_MATERIAL_CUSTOM_INFO_URL + path).build();
                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // 失败回调
                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A sync failure is reported straight on the UI thread through
                                    // Utils.runOnUIThread, so no message 2 is sent and the list is
                                    // left as it is.
                                    Toast.makeText(MaterialSetActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            //成功回调
                            String resultStr = response.body().string();
                            RefreshResponse refreshResponse = GsonUtils.paserJsonToBean(resultStr, RefreshResponse.class);
                            Message msg = new Message();
                            // Message 2 routes this reply to the sync branch of handler, which
                            // reloads the list on success.
                            msg.what = 2;
                            msg.obj = refreshResponse;
                            handler.sendMessage(msg);
                        }
                    });
                } else {
                    Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_search_:
                if (NetWorkUtils.isConnected(this)) {
                    // Clears the items, resets paging and re-enables load-more before page 1 is
                    // fetched for the new search text. The adapter is only notified when the reply
                    // arrives.
                    xrcList.clear();
                    page = 1;
                    xrcMs.setNoMore(false);
                    String inputInvName = etInvName.getText().toString().trim();
                    String invName = null;
                    try {
                        invName = URLEncoder.encode(inputInvName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String md5 = MD5Tools.md5("appid=" + "YOUR_APP_ID" + "companyID=" + companyId + "invName=" + invName + "pageIndex=1" + "pageSize=6" + "userID=" + userId + "YOUR_APP_SECRET");
                    String encrypt = md5.toUpperCase();
                    String path = "appid=" + "YOUR_APP_ID" + "&companyID=" + companyId + "&invName=" + invName + "&pageIndex=1&pageSize=6&userID=" + userId + "&encrypt=" + encrypt;
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
                    Request request = new Request.Builder().url(Constants.GET_MATERIAL_CUSTOM_LIST_URL + path).build();
                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                            // 失败回调

                            Utils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlike refresh and load-more, a failed search does not post
                                    // message 1. refreshViewStatus and the dialog dismissal in
                                    // handler therefore do not run, and the list stays cleared.
                                    Toast.makeText(MaterialSetActivity.this, Constants.CONNECTION_TIMEOUT, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            //成功回调
                            String resultStr = response.body().string();
                            GetMaterialSetListResponse getMaterialSetListResponse = GsonUtils.paserJsonToBean(resultStr, GetMaterialSetListResponse.class);
                            Message msg = new Message();
                            // Search results take the same message 1 path as refresh and
                            // load-more, so they are appended to the cleared list.
                            msg.what = 1;
                            msg.obj = getMaterialSetListResponse;
                            handler.sendMessage(msg);
                        }
                    });
                } else {
                    Toast.makeText(this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }
}
