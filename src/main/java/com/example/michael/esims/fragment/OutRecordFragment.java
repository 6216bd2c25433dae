package com.example.michael.esims.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.InRecordDetailActivity;
import com.example.michael.esims.adapter.XrcInRecordAdapter;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetInRecordResponse;
import com.example.michael.esims.utils.HttpRequest;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.NetWorkUtils;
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
    private int companyId, deptId, page;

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
        xrcOutRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrcOutRecord.setAdapter(xrcInRecordAdapter);
        xrcOutRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mLoadDataType = REFRESH;
                loadRecord(1);
            }

            @Override
            public void onLoadMore() {
                mLoadDataType = LOAD_MORE;
                loadRecord(page + 1);
            }
        });
        xrcInRecordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                startActivity(new Intent(itemView.getContext(), InRecordDetailActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoadDataType = INIT;
        loadRecord(1);
    }

    /**
     * 加载库存流水的第 pageIndex 页
     */
    private void loadRecord(int pageIndex) {
        if (!NetWorkUtils.isConnected(getContext())) {
            refreshViewStatus(xrcOutRecord);
            Toast.makeText(getContext(), "网络未链接！", Toast.LENGTH_SHORT).show();
            return;
        }
        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "companyID=" + companyId + "deptID=" + deptId + "pageIndex=" + pageIndex + "pageSize=" + PAGE_SIZE + "YOUR_APP_SECRET").toUpperCase();
        String url = "appid=YOUR_APP_ID&companyID=" + companyId + "&deptID=" + deptId + "&pageIndex=" + pageIndex + "&pageSize=" + PAGE_SIZE + "&encrypt=" + encrypt;
        HttpRequest.get(Constants.GET_MATERIAL_STOCK_LOG_LIST_URL + url, GetInRecordResponse.class, handler, 1, pageIndex);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 1 || !isAdded()) {
                return;
            }
            refreshViewStatus(xrcOutRecord);
            GetInRecordResponse response = (GetInRecordResponse) msg.obj;
            if (response == null) {
                Toast.makeText(getContext(), "访问服务器失败！", Toast.LENGTH_SHORT).show();
            } else if (response.getRetCode().equals("0")) {
                page = msg.arg1;
                showPage(xrcOutRecord, xrcList, response.getMessage().getMessage(), page, PAGE_SIZE);
            } else {
                Toast.makeText(getContext(), response.getRetMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
