/*
 * Shows the stock-out basket, a list of stock items with a checkbox and quantity per row, and
 * sends the checked items to the server as a stock-out. The static info list is shared with the
 * adapter and with other classes. checkedInfo mirrors each item's checked flag and is the payload
 * for the request. Adapter callbacks change selections or quantities and then call statistics() to
 * refresh the count and total. The confirmed stock-out posts from a worker thread and returns
 * through the handler, which removes the shipped items and resets the totals.
 */
package com.example.michael.esims.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.OutDetailAdapter;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.interf.CheckInterface1;
import com.example.michael.esims.interf.ModifyCountInterface1;
import com.example.michael.esims.protocol.GetStockResponse;
import com.example.michael.esims.protocol.OutDetailBean;
import com.example.michael.esims.protocol.OutResponse;
import com.example.michael.esims.utils.GsonUtils;
import com.example.michael.esims.utils.HttpRequest;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.utils.PreferenceUtils;
import com.example.michael.esims.widget.CommonDialog;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OutDetailActivity extends BaseActivity implements View.OnClickListener, CheckInterface1, ModifyCountInterface1 {
    /**
     * Read from preferences in initData, defaulting to -1 when no value is stored, and sent and
     * signed with each stock-out request.
     */
    private int companyId, userId;
    private ImageButton ibBack;
    private ListView lvOutDetail;
    private RelativeLayout rlOut, rlDel;
    private CheckBox cbChooseAll;
    private TextView tvTotalNum, tvTotalCount;
    /**
     * mCommonDialog confirms leaving and commonDialog confirms the stock-out. Each is built on
     * first use and then reused.
     */
    private CommonDialog mCommonDialog, commonDialog;
    /**
     * Number of checked rows and the sum of their quantities, recomputed from scratch by
     * statistics().
     */
    private int totalNum,  totalCount;
    private List<Integer> list = new ArrayList<>();

    /**
     * Static and public, so other classes can fill it. The adapter below is built over this same
     * list object, so edits here appear after notifyDataSetChanged.
     */
    public static List<GetStockResponse.MessageBean.Msg> info = new ArrayList<GetStockResponse.MessageBean.Msg>();
    /**
     * Subset of info whose items are checked. It is kept in step with each item's flag and becomes
     * the details sent in the stock-out request.
     */
    private List<GetStockResponse.MessageBean.Msg> checkedInfo = new ArrayList<GetStockResponse.MessageBean.Msg>();
    private OutDetailAdapter outDetailAdapter = new OutDetailAdapter(info);
    private GoogleApiClient client;

    /**
     * Runs on the main thread and receives the worker thread's parsed OutResponse as what = 1.
     * Widgets are touched only here, never from the worker.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    OutResponse outResponse = (OutResponse) msg.obj;
                    if (outResponse != null) {
                        // A ret code of "0" means success: the checked items leave the list and
                        // both totals reset to 0. Any other code shows the server's message. A
                        // null response, from a failed request or unparseable reply, shows the
                        // generic failure text.
                        if (outResponse.getRetCode().equals("0")) {
                            Toast.makeText(OutDetailActivity.this, "出库成功！", Toast.LENGTH_SHORT).show();
                            info.removeAll(checkedInfo);
                            checkedInfo.clear();
                            outDetailAdapter.notifyDataSetChanged();
                            if (cbChooseAll.isChecked()) {
                                tvTotalCount.setText("0");
                                tvTotalNum.setText("0");
                                cbChooseAll.setChecked(false);
                            } else {
                                tvTotalNum.setText("0");
                                tvTotalCount.setText("0");
                            }
                        } else {
                            Toast.makeText(OutDetailActivity.this, outResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OutDetailActivity.this, Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    };

    @Override
    protected void initAdapter() {
        // Registers this activity for checkbox and quantity callbacks before attaching the
        // adapter, so rows report to it from the first draw.
        outDetailAdapter.setCheckInterface1(this);
        outDetailAdapter.setModifyCountInterface1(this);
        lvOutDetail.setAdapter(outDetailAdapter);
    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(this);
        rlOut.setOnClickListener(this);
        cbChooseAll.setOnClickListener(this);
        rlDel.setOnClickListener(this);
    }

    @Override
    protected void updateView() {
    }

    @Override
    protected void initData() {
        companyId = PreferenceUtils.getPrefInt(this, "companyId", -1);
        userId = PreferenceUtils.getPrefInt(this, "userId", -1);
    }

    @Override
    protected void initView() {
        ibBack = findId(R.id.ib_back);
        lvOutDetail = findId(R.id.lv_out_detail);
        rlOut = findId(R.id.rl_out);
        cbChooseAll = findId(R.id.cb_choose_all);
        tvTotalNum = findId(R.id.tv_total_num);
        tvTotalCount = findId(R.id.tv_total_count);
        rlDel = findId(R.id.rl_del);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // While items remain, leaving asks for confirmation; an empty list finishes at
                // once.
                if (info.size() > 0) {
                    if (mCommonDialog == null) {
                        mCommonDialog = new CommonDialog.Builder(this).setTitle("提示")
                                .setMessage("确定要退出吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        removeFragment();
                                        finish();
                                        mCommonDialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mCommonDialog.dismiss();
                                    }
                                })
                                .create();
                    }
                    // Keeps a repeated tap from showing the same dialog twice.
                    if (!mCommonDialog.isShowing()) {
                        mCommonDialog.show();
                    }
                } else {
                    finish();
                }

                break;
            case R.id.cb_choose_all:
                // Copies the select-all state onto every item and rebuilds checkedInfo to match.
                // Totals are recomputed even for an empty list, giving 0 and 0.
                if (info.size() != 0) {
                    if (cbChooseAll.isChecked()) {
                        checkedInfo.clear();
                        for (int i = 0; i < info.size(); i++) {
                            info.get(i).setChecked(true);
                            checkedInfo.add(info.get(i));
                        }
                        outDetailAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < info.size(); i++) {
                            info.get(i).setChecked(false);
                            checkedInfo.remove(info.get(i));
                        }
                        outDetailAdapter.notifyDataSetChanged();
                    }
                }
                statistics();
                break;
            case R.id.rl_out:
                if (commonDialog == null) {
                    commonDialog = new CommonDialog.Builder(this).setTitle("提示")
                            .setMessage("确定要出库吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The request is built only when the device is online;
                                    // otherwise a toast explains why, and the dialog closes either
                                    // way.
                                    if (NetWorkUtils.isConnected(OutDetailActivity.this)) {
                                        List<OutDetailBean> lis = new ArrayList<>();
                                        OutDetailBean outDetailBean;
                                        for (int j = 0; j < checkedInfo.size(); j++) {
                                            outDetailBean = new OutDetailBean();
                                            outDetailBean.setMaterialID(checkedInfo.get(j).getMaterialID());
                                            outDetailBean.setInvCode(checkedInfo.get(j).getInvCode());
                                            outDetailBean.setLotNo(checkedInfo.get(j).getLotNo());
                                            // The integer part of the quantity decides what is
                                            // sent. A quantity printing as 0.0 or 0.5 has integer
                                            // part 0 and is sent as 1.0, matching how statistics()
                                            // counts it; otherwise the stored quantity is sent
                                            // unchanged.
                                            int n = Integer.parseInt((checkedInfo.get(j).getOutQty() + "").split("\\.")[0]);
                                            if(n == 0){
                                                outDetailBean.setQty(1.0);
                                            }else {
                                                outDetailBean.setQty(checkedInfo.get(j).getOutQty());
                                            }
                                            outDetailBean.setStockUnit(checkedInfo.get(j).getUsingUnit());
                                            lis.add(outDetailBean);
                                        }

                                        Gson gson = new Gson();
                                        String s = gson.toJson(lis);
                                        String json = null;
                                        try {
                                            // URL-encoded because the JSON goes into a
                                            // form-encoded POST body. If encoding threw, json
                                            // stays null and string concatenation would send the
                                            // text "null".
                                            json = URLEncoder.encode(s, "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        final String finalJson = json;
                                        // The network call runs off the main thread, and its
                                        // parsed result comes back through the handler.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The signature is an upper-cased MD5 of name=value
                                                // pieces for appid, companyid, detailsjson and
                                                // userid, joined in that order, with the app key
                                                // appended. The same encoded details string is
                                                // hashed and posted.
                                                String encrypt = MD5Tools.md5("appid="+"YOUR_APP_ID"+"companyid="+companyId+"detailsjson="+finalJson+"userid="+userId+"YOUR_APP_KEY").toUpperCase();
                                                String url = Constants.MATERIAL_STOCK_OUT_URL + "appid=" + "YOUR_APP_ID" + "&encrypt=" + encrypt;
                                                String s = HttpRequest.sendPost(url, "companyid=" + companyId + "&userid=" + userId + "&detailsjson=" + finalJson);
                                                OutResponse outResponse = GsonUtils.paserJsonToBean(s, OutResponse.class);
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = outResponse;
                                                hander.sendMessage(msg);
                                            }
                                        }).start();

                                    } else {
                                        Toast.makeText(OutDetailActivity.this, Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
                                    }
                                    commonDialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    commonDialog.dismiss();
                                }
                            })
                            .create();
                }
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
                break;
            case R.id.rl_del:
                // Removes the checked items locally only; no server request is made.
                info.removeAll(checkedInfo);
                checkedInfo.clear();
                outDetailAdapter.notifyDataSetChanged();
                cbChooseAll.setChecked(false);
                tvTotalNum.setText("0");
                tvTotalCount.setText("0");
                break;
        }
    }

    /**
     * Counts the checked rows and sums the integer part of each quantity, counting 0 as 1. For
     * example, checked quantities 2.7, 0.0 and 3.0 give totalNum 3 and totalCount 2 + 1 + 3 = 6.
     * Unchecked rows are ignored.
     */
    private void statistics() {
        totalNum = 0;
        totalCount = 0;
        for (int i = 0; i < info.size(); i++) {
            GetStockResponse.MessageBean.Msg itemBean = info.get(i);
            /* 如果处于选中状态,把数量累加 */
            if (itemBean.getChecked()) {
                totalNum++;
                String s = itemBean.getOutQty() + "";
                String[] arr = s.split("\\.");
                int n = Integer.parseInt(arr[0]);
                if (n == 0) {
                    n = 1;
                }
                totalCount += n;
            }
        }
        tvTotalNum.setText(totalNum + "");
        tvTotalCount.setText(totalCount + "");
    }

    /**
     * Adapter callback for one row's checkbox. It updates the item, syncs checkedInfo, and checks
     * select-all only if every item is now checked, then redraws the list and refreshes the
     * totals.
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {
        info.get(position).setChecked(isChecked);
        if (info.get(position).getChecked()) {
            checkedInfo.add(info.get(position));
        } else {
            if (checkedInfo.contains(info.get(position))) {
                checkedInfo.remove(info.get(position));
            }
        }
        /*遍历判断是否全选*/
        if (isAllCheck()) {
            cbChooseAll.setChecked(true);
        } else {
            cbChooseAll.setChecked(false);
        }
        outDetailAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * Returns false at the first unchecked item; an empty list returns true.
     */
    public boolean isAllCheck() {
        boolean flag = true;
        for (int i = 0; i < info.size(); i++) {
            if (!info.get(i).getChecked()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Adds one to the integer part of the quantity and drops any fraction. A 0 first becomes 1,
     * since it counts as 1 elsewhere, so 0 goes to 2 and 2.5 goes to 3. The new value is written
     * to the item and to its edit box, then the totals refresh.
     */
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        GetStockResponse.MessageBean.Msg itemBean = info.get(position);
        String s = itemBean.getOutQty() + "";
        String[] arr = s.split("\\.");
        int n = Integer.parseInt(arr[0]);
        if(n == 0){
            n = n+1;
        }
        n = n + 1;
        itemBean.setOutQty(n);
        ((EditText) showCountView).setText(n + "");
        outDetailAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * Subtracts one from the integer part but never goes below 1. At 1 or less the call returns
     * unchanged, so 3 goes to 2 and 1 stays 1.
     */
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        GetStockResponse.MessageBean.Msg itemBean = info.get(position);
        String s = itemBean.getOutQty() + "";
        String[] arr = s.split("\\.");
        int n = Integer.parseInt(arr[0]);
        if (n <= 1) {
            return;
        }
        n = n - 1;
        itemBean.setOutQty(n);
        ((EditText) showCountView).setText(n + "");
        outDetailAdapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app-indexing client is created here, connected in onStart and disconnected in
        // onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("OutDetail Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * Connects before starting the indexing action. onStop ends the action before disconnecting,
     * so the action always runs with a connected client.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
    /**
     * Every return to the screen checks select-all and marks every item checked, rebuilding
     * checkedInfo. Earlier unchecks are therefore dropped and the totals cover the whole list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cbChooseAll.setChecked(true);
        if (info.size() != 0) {
            if (cbChooseAll.isChecked()) {
                checkedInfo.clear();
                for (int i = 0; i < info.size(); i++) {
                    info.get(i).setChecked(true);
                    checkedInfo.add(info.get(i));
                }
                outDetailAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < info.size(); i++) {
                    info.get(i).setChecked(false);
                }
                outDetailAdapter.notifyDataSetChanged();
            }
        }
        statistics();
    }
}
