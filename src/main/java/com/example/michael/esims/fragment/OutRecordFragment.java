/*
 * Stock-out record tab: a paged list fetched from the GET_MATERIAL_STOCK_LOG_LIST_URL endpoint for
 * the user's company and department, shown with XrcInRecordAdapter. It requests page 1 on every
 * resume through loadPage and getPage, and handler passes successful replies to showPage together
 * with xrcList. Tapping any row opens InRecordDetailActivity without saying which row was tapped.
 */
package com.example.michael.esims.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.InRecordDetailActivity;
import com.example.michael.esims.adapter.XrcInRecordAdapter;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetInRecordResponse;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.PreferenceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库记录：本科室的库存流水
 */
public class OutRecordFragment extends BaseFragment {
    private static final int PAGE_SIZE = 6;
    private XRecyclerView xrcOutRecord;
    private List<GetInRecordResponse.MessageBean.Msg> xrcList = new ArrayList<>();
    /**
     * Read from preferences in initData and set to -1 when absent; both are signed and sent with
     * each page request.
     */
    private int companyId, deptId;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_out_record;
    }

    @Override
    protected void initView() {
        xrcOutRecord = findId(R.id.xrc_out_record);
    }

    @Override
    protected void initData() {
        companyId = PreferenceUtils.getPrefInt(getContext(), "companyId", -1);
        deptId = PreferenceUtils.getPrefInt(getContext(), "deptId", -1);
    }

    @Override
    protected void initListener() {
        XrcInRecordAdapter xrcInRecordAdapter = new XrcInRecordAdapter(getContext(), xrcList);
        initPagedList(xrcOutRecord, xrcInRecordAdapter);
        xrcInRecordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // pos is ignored and the intent carries no extras, so the detail screen gets no
                // data from this list.
                startActivity(new Intent(itemView.getContext(), InRecordDetailActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the load type to INIT and requests page 1 again, so the record list is
        // reloaded whenever the tab comes back.
        mLoadDataType = INIT;
        loadPage(1);
    }

    /**
     * 加载库存流水的第 pageIndex 页
     */
    @Override
    protected void loadPage(int pageIndex) {
        // Signed like the other lists: the app id, then companyID, deptID, pageIndex and pageSize
        // in alphabetical order, then the fixed suffix, MD5 upper-cased. With companyID 3, deptID
        // 4 and page 2, the middle part is "companyID=3deptID=4pageIndex=2pageSize=6".
        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyID=" + companyId + "deptID=" + deptId + "pageIndex=" + pageIndex + "pageSize=" + PAGE_SIZE + "YOUR_APP_SECRET").toUpperCase();
        String url = "appid=YOUR_APP_ID&companyID=" + companyId + "&deptID=" + deptId + "&pageIndex=" + pageIndex + "&pageSize=" + PAGE_SIZE + "&encrypt=" + encrypt;
        getPage(xrcOutRecord, Constants.GET_MATERIAL_STOCK_LOG_LIST_URL + url, GetInRecordResponse.class, handler, pageIndex);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages other than what 1 are ignored, as is every message after detach, since the
            // toasts need a non-null getContext().
            if (msg.what != 1 || !isAdded()) {
                return;
            }
            refreshViewStatus(xrcOutRecord);
            GetInRecordResponse response = (GetInRecordResponse) msg.obj;
            // A null response means the request failed. Return code "0" hands the rows and page
            // number msg.arg1 to showPage, and any other code shows the server's message without
            // changing the list.
            if (response == null) {
                Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
            } else if (response.getRetCode().equals("0")) {
                showPage(xrcOutRecord, xrcList, response.getMessage().getMessage(), msg.arg1, PAGE_SIZE);
            } else {
                Toast.makeText(getContext(), response.getRetMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
