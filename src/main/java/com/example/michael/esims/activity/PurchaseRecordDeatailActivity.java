/*
 * Shows a purchase-record detail layout in which only the back button is wired up. initView finds
 * the button, initListener registers the activity as its click listener, and onClick finishes the
 * activity.
 */
package com.example.michael.esims.activity;

import android.view.View;
import android.widget.ImageButton;

import com.example.michael.esims.R;
import com.example.michael.esims.base.activity.BaseActivity;

/**
 * 采购记录详情Activity
 */
public class PurchaseRecordDeatailActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ibBack;

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(this);
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run before initListener, which dereferences ibBack.
        ibBack = findId(R.id.ib_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_record_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
