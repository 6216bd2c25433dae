/*
 * Hosts the purchase filter screen: initView adds a new PurchaseFilterFragment into the fl_filter
 * container with the left-right transition. Every other setup hook is empty, so all filtering
 * behaviour lives in that fragment.
 */
package com.example.michael.esims.activity;

import com.example.michael.esims.R;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.ChangeAnimType;
import com.example.michael.esims.fragment.PurchaseFilterFragment;

/**
 * 承载采购筛选页；筛选保存后关闭本页，回到采购列表
 */
public class PurchaseFilterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_filter;
    }

    @Override
    protected void initView() {
        addFragment(R.id.fl_filter, PurchaseFilterFragment.newInstance(), ChangeAnimType.LEFT_RIGHT);
    }

    @Override
    protected void initAdapter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void updateView() {
    }
}
