/*
 * Shows the company's contracted materials as a paged list that can be searched by name and
 * filtered by brand and type. Each load builds a signed query from the search text, the company
 * id, and the brand and type ids kept in preferences. The query goes to getPage with the handler,
 * and the handler passes the parsed rows to showPage. Searching and returning to the screen both
 * reset mLoadDataType to INIT and reload from page 1. Tapping a row opens the detail screen with
 * that row's fields.
 */
package com.example.michael.esims.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.PurchaseDetailActivity;
import com.example.michael.esims.activity.PurchaseFilterActivity;
import com.example.michael.esims.adapter.XrcPurchaseAdapter;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.protocol.GetContactMaterialListResponse;
import com.example.michael.esims.utils.MD5Tools;
import com.example.michael.esims.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购：合同物资列表，按名称搜索、按品牌和类型筛选，行内加入购物车
 */
public class PurchaseFragment extends BaseFragment {
    /**
     * Used in the signature, in the query string and in showPage, so all three always agree on the
     * page length.
     */
    private static final int PAGE_SIZE = 6;
    private EditText etInvName;
    private ImageButton ibSearch, ibFilter;
    private XRecyclerView xrcPurchase;
    /**
     * Backs the adapter and is read by item clicks, so it must hold the rows in the order they are
     * shown.
     */
    private List<GetContactMaterialListResponse.MessageBean.Msg> xrcList = new ArrayList<>();
    private int companyId;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_purchase;
    }

    @Override
    protected void initView() {
        etInvName = findId(R.id.et_inv_name);
        ibSearch = findId(R.id.iv_search_);
        ibFilter = findId(R.id.ib_filter);
        xrcPurchase = findId(R.id.xrc_purchase);
    }

    @Override
    protected void initData() {
        // The value stays -1 when no company id was saved, and that -1 is then sent in every
        // request.
        companyId = PreferenceUtils.getPrefInt(getContext(), "companyId", -1);
    }

    @Override
    protected void initListener() {
        ibSearch.setOnClickListener(this);
        ibFilter.setOnClickListener(this);
        XrcPurchaseAdapter xrcPurchaseAdapter = new XrcPurchaseAdapter(getContext(), xrcList);
        initPagedList(xrcPurchase, xrcPurchaseAdapter);
        xrcPurchaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // pos counts the XRecyclerView header, hence pos - 1
                GetContactMaterialListResponse.MessageBean.Msg item = xrcList.get(pos - 1);
                Bundle bundle = new Bundle();
                bundle.putString("invName", item.getInvName());
                bundle.putString("invCode", item.getInvCode());
                bundle.putString("mergeCode", item.getMergeCode());
                bundle.putString("specification", item.getSpecification());
                bundle.putString("stockUnit", item.getStockUnit());
                bundle.putString("brandName", item.getBrandName());
                bundle.putString("sellCompanyName", item.getSellCompanyName());
                bundle.putInt("sellCompanyId", item.getSellCompanyID());
                bundle.putInt("contactDetailsId", item.getContactDetailsID());
                bundle.putInt("idx", item.getIDX());
                // The whole row also travels as JSON under "js", so the detail screen can read
                // fields that have no key of their own.
                bundle.putString("js", new Gson().toJson(item));
                Intent intent = new Intent(itemView.getContext(), PurchaseDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 筛选页保存后回到这里，按新的品牌和类型重新加载
        mLoadDataType = INIT;
        loadPage(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_:
                // A new search starts again from page 1 in INIT mode, so rows from the old search
                // are not kept.
                mLoadDataType = INIT;
                loadPage(1);
                break;
            case R.id.ib_filter:
                // The filter page passes its choice back through the brandId and typeId
                // preferences, which loadPage reads after onResume. No activity result is used.
                startActivity(new Intent(getContext(), PurchaseFilterActivity.class));
                break;
        }
    }

    /**
     * 加载合同物资的第 pageIndex 页
     */
    @Override
    protected void loadPage(int pageIndex) {
        // Both ids read -1 when the filter page has saved nothing, and -1 is sent as is.
        int brandId = PreferenceUtils.getPrefInt(getContext(), "brandId", -1);
        int typeId = PreferenceUtils.getPrefInt(getContext(), "typeId", -1);
        String invName = null;
        try {
            // The text is encoded before it is hashed and placed in the URL, so the signature
            // covers the exact text that is sent.
            invName = URLEncoder.encode(etInvName.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The signature is the MD5 of each key=value pair in alphabetical key order with no
        // separators, followed by the secret and upper-cased. Any new parameter must be added here
        // and on the next line, in the same order.
        String encrypt = MD5Tools.md5("appid=YOUR_APP_ID" + "brandId=" + brandId + "companyId=" + companyId + "invName=" + invName + "pageIndex=" + pageIndex + "pageSize=" + PAGE_SIZE + "typeId=" + typeId + "YOUR_APP_SECRET").toUpperCase();
        // The values and their order match the signed string above, with the signature added as
        // the last parameter.
        String url = "appid=YOUR_APP_ID&brandId=" + brandId + "&companyId=" + companyId + "&invName=" + invName + "&pageIndex=" + pageIndex + "&pageSize=" + PAGE_SIZE + "&typeId=" + typeId + "&encrypt=" + encrypt;
        getPage(xrcPurchase, Constants.GET_CONTACT_MATERIAL_LIST_URL + url, GetContactMaterialListResponse.class, handler, pageIndex);
    }

    /**
     * This handler is created on the thread that builds the fragment, so the replies it receives
     * run UI code on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the fragment has been detached are dropped, because
            // getContext and the list view are then unusable.
            if (msg.what != 1 || !isAdded()) {
                return;
            }
            // The loading state is reset before the result is checked, so it stops on success,
            // error and failure alike.
            refreshViewStatus(xrcPurchase);
            GetContactMaterialListResponse response = (GetContactMaterialListResponse) msg.obj;
            if (response == null) {
                Toast.makeText(getContext(), Constants.ACCESS_SERVER_FAILED, Toast.LENGTH_SHORT).show();
            } else if (response.getRetCode().equals("0")) {
                showPage(xrcPurchase, xrcList, response.getMessage().getMsg(), msg.arg1, PAGE_SIZE);
            } else {
                Toast.makeText(getContext(), response.getRetMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
