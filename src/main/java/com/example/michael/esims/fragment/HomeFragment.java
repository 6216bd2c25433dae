/*
 * Home tab with entry points to purchase, stock-out and material settings, plus a paged list of
 * orders awaiting the current user's approval. initListener wires the list through the base
 * class's initPagedList. loadPage requests each page with a signed URL through getPage, and the
 * reply reaches handler, which hands the rows to showPage. Every resume sets the load type to INIT
 * and fetches page 1, so the list is reloaded when the user comes back, for example from
 * OrderAuditActivity.
 */
package com.example.michael.esims.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.MaterialSetActivity;
import com.example.michael.esims.activity.OrderAuditActivity;
import com.example.michael.esims.activity.OutActivity;
import com.example.michael.esims.activity.PurchaseActivity;
import com.example.michael.esims.adapter.XrcAuditAdapter;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetAuditResponse;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.PreferenceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：采购、出库、物资设置入口，以及待我审批的订单
 */
public class HomeFragment extends BaseFragment {
    /**
     * Rows requested per page; the same value is signed, sent in the query and passed to showPage,
     * so all three stay equal.
     */
    private static final int PAGE_SIZE = 6;
    private RelativeLayout rlPurchase, rlOut, rlMaterialSet;
    private XRecyclerView xrcAudit;
    private XrcAuditAdapter xrcAuditAdapter;
    /**
     * The adapter, showPage and the click handler all use this one list instance, so a tapped
     * position maps to the item the row shows.
     */
    private List<GetAuditResponse.MessageBean.Msg> xrcList = new ArrayList<>();
    /**
     * Read from preferences in initData and set to -1 when absent; both go into every signed
     * request.
     */
    private int userId, companyId;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        rlPurchase = findId(R.id.rl_purchase);
        rlOut = findId(R.id.rl_out);
        rlMaterialSet = findId(R.id.rl_material_set);
        xrcAudit = findId(R.id.xrc_audit);
    }

    @Override
    protected void initData() {
        userId = PreferenceUtils.getPrefInt(getContext(), "userId", -1);
        companyId = PreferenceUtils.getPrefInt(getContext(), "companyId", -1);
    }

    @Override
    protected void initListener() {
        rlPurchase.setOnClickListener(this);
        rlOut.setOnClickListener(this);
        rlMaterialSet.setOnClickListener(this);
        xrcAuditAdapter = new XrcAuditAdapter(getContext(), xrcList);
        initPagedList(xrcAudit, xrcAuditAdapter);
        xrcAuditAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // pos counts the XRecyclerView header, hence pos - 1
                GetAuditResponse.MessageBean.Msg item = xrcList.get(pos - 1);
                Bundle bundle = new Bundle();
                // The order id is the text after the full-width colon in the title, so "Order：A17"
                // gives "A17". A title without that colon is passed whole, and one with several
                // colons keeps only the second segment.
                String[] title = item.getApprovalTitle().split("：");
                bundle.putString("orderId", title[title.length > 1 ? 1 : 0]);
                bundle.putInt("approvalId", item.getApprovalID());
                bundle.putString("businessCode", item.getBusinessCode());
                bundle.putInt("companyId", item.getCompanyID());
                Intent intent = new Intent(itemView.getContext(), OrderAuditActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, so the approval list is requested again from page
        // 1 each time.
        mLoadDataType = INIT;
        loadPage(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_purchase:
                startActivity(new Intent(getContext(), PurchaseActivity.class));
                break;
            case R.id.rl_out:
                startActivity(new Intent(getContext(), OutActivity.class));
                break;
            case R.id.rl_material_set:
                startActivity(new Intent(getContext(), MaterialSetActivity.class));
                break;
        }
    }

    /**
     * 加载待审批列表的第 pageIndex 页
     */
    @Override
    protected void loadPage(int pageIndex) {
        // The signature is the MD5 of the app id, then the query parameters as key=value in
        // alphabetical order with no separators, then a fixed suffix, upper-cased. With companyID
        // 5, pageIndex 2 and userID 7 the middle part is
        // "companyID=5pageIndex=2pageSize=6userID=7". The query string must carry the same values,
        // so a change in one place must be made in the other.
        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyID=" + companyId + "pageIndex=" + pageIndex + "pageSize=" + PAGE_SIZE + "userID=" + userId + "YOUR_APP_SECRET").toUpperCase();
        String url = "appid=YOUR_APP_ID&companyID=" + companyId + "&pageIndex=" + pageIndex + "&pageSize=" + PAGE_SIZE + "&userID=" + userId + "&encrypt=" + encrypt;
        // The reply is delivered to handler, which reads arg1 as the page number it passes to
        // showPage.
        getPage(xrcAudit, Constants.GET_APPROVAL_LIST_BY_USER_INFO_URL + url, GetAuditResponse.class, handler, pageIndex);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is 1 are handled, and none once the fragment is detached,
            // when getContext() would be null for the toasts.
            if (msg.what != 1 || !isAdded()) {
                return;
            }
            refreshViewStatus(xrcAudit);
            GetAuditResponse getAuditResponse = (GetAuditResponse) msg.obj;
            // A null response means the request failed. Return code "0" passes the page's rows to
            // showPage, and any other code shows the server's message and leaves the list as it
            // was.
            if (getAuditResponse == null) {
                Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
            } else if (getAuditResponse.getRetCode().equals("0")) {
                showPage(xrcAudit, xrcList, getAuditResponse.getMessage().getMessage(), msg.arg1, PAGE_SIZE);
            } else {
                Toast.makeText(getContext(), getAuditResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
