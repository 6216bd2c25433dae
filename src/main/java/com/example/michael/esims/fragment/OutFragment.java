/*
 * Stock-out tab: a paged list of stock for the user's company and department, filtered by the
 * inventory code in the search box. Pages are requested through loadPage and getPage, and handler
 * passes the replies to showPage together with the shared xrcList. A search restarts at page 1,
 * whether it comes from the search button, a code delivered through getInvCode or a resume. A
 * row's out-stock button calls getPosition, which adds that item to the list held by
 * OutDetailActivity and opens that screen.
 */
package com.example.michael.esims.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.OutDetailActivity;
import com.example.michael.esims.adapter.XrcOutStockAdapter;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.interf.GetInvCodeInterface;
import com.example.michael.esims.interf.GetPosInterface;
import com.example.michael.esims.protocol.GetStockResponse;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.PreferenceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 出库：本科室的库存，按编号搜索或扫码查找，点出库把该行加入出库单
 */
public class OutFragment extends BaseFragment implements GetInvCodeInterface, GetPosInterface {
    private static final int PAGE_SIZE = 6;
    private EditText etInvCode;
    private ImageButton ibSearch;
    private XRecyclerView xrcOut;
    /**
     * The adapter and showPage share this list, so getPosition can index it with the position the
     * adapter reports.
     */
    private List<GetStockResponse.MessageBean.Msg> xrcList = new ArrayList<>();
    /**
     * Read from preferences in initData and set to -1 when absent; both scope every stock query.
     */
    private int companyId, deptId;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_out;
    }

    @Override
    protected void initView() {
        etInvCode = findId(R.id.et_inv_code);
        ibSearch = findId(R.id.iv_search_);
        xrcOut = findId(R.id.xrc_out);
    }

    @Override
    protected void initData() {
        companyId = PreferenceUtils.getPrefInt(getContext(), "companyId", -1);
        deptId = PreferenceUtils.getPrefInt(getContext(), "deptId", -1);
    }

    @Override
    protected void initListener() {
        ibSearch.setOnClickListener(this);
        XrcOutStockAdapter xrcOutStockAdapter = new XrcOutStockAdapter(getContext(), xrcList);
        // The adapter reports its row button taps through GetPosInterface, so they arrive in this
        // fragment's getPosition.
        xrcOutStockAdapter.setGetPosInterface(this);
        initPagedList(xrcOut, xrcOutStockAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoadDataType = INIT;
        loadPage(1);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_search_) {
            mLoadDataType = INIT;
            loadPage(1);
        }
    }

    /**
     * 扫码得到的编号：按它搜索
     */
    @Override
    public void getInvCode(String invCode) {
        // The code is written into the search box first because loadPage reads the filter from the
        // box, not from this argument.
        etInvCode.setText(invCode);
        mLoadDataType = INIT;
        loadPage(1);
    }

    /**
     * 行内的出库按钮：把该行加入出库单并打开
     */
    @Override
    public void getPosition(int position) {
        // position indexes xrcList directly. OutDetailActivity.info is static, so it outlives this
        // fragment and gathers items across taps, while contains (the item's equals) keeps the
        // same item from being added twice.
        GetStockResponse.MessageBean.Msg item = xrcList.get(position);
        if (!OutDetailActivity.info.contains(item)) {
            OutDetailActivity.info.add(item);
        }
        startActivity(new Intent(getContext(), OutDetailActivity.class));
    }

    /**
     * 加载库存的第 pageIndex 页
     */
    @Override
    protected void loadPage(int pageIndex) {
        // The search text is URL-encoded as UTF-8; every Java runtime supports UTF-8, so the catch
        // does not run in practice, and an empty box gives an empty invCode.
        String invCode = null;
        try {
            invCode = URLEncoder.encode(etInvCode.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Signed over the encoded value, which is the same string sent in the query, with keys in
        // alphabetical order between the app id and the fixed suffix, upper-cased. With companyID
        // 3, deptID 4, an empty box and page 1, the middle part is
        // "companyID=3deptID=4invCode=pageIndex=1pageSize=6".
        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyID=" + companyId + "deptID=" + deptId + "invCode=" + invCode + "pageIndex=" + pageIndex + "pageSize=" + PAGE_SIZE + "YOUR_APP_SECRET").toUpperCase();
        String url = "appid=YOUR_APP_ID&companyID=" + companyId + "&deptID=" + deptId + "&invCode=" + invCode + "&pageIndex=" + pageIndex + "&pageSize=" + PAGE_SIZE + "&encrypt=" + encrypt;
        getPage(xrcOut, Constants.GET_MATERIAL_STOCK_URL + url, GetStockResponse.class, handler, pageIndex);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is 1 are handled, and none after the fragment is detached,
            // when getContext() would be null for the toasts.
            if (msg.what != 1 || !isAdded()) {
                return;
            }
            refreshViewStatus(xrcOut);
            GetStockResponse response = (GetStockResponse) msg.obj;
            // A null response means the request failed. Return code "0" hands the page to showPage
            // with msg.arg1 as its number, and any other code shows the server's message.
            if (response == null) {
                Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
            } else if (response.getRetCode().equals("0")) {
                showPage(xrcOut, xrcList, response.getMessage().getMessage(), msg.arg1, PAGE_SIZE);
            } else {
                Toast.makeText(getContext(), response.getRetMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
