/*
 * Confirmation screen that shows the order number passed in the intent extra "order" and offers
 * two ways out. initView finds the views and initData writes the number into tvOrder, so initData
 * relies on initView having run first. Both the back button and the rl_balance layout simply
 * finish the activity.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.base.activity.BaseActivity;

public class OrderedSuccessActivity extends BaseActivity implements View.OnClickListener{

    private ImageButton ibBack;
    private RelativeLayout rlBack;
    private TextView tvOrder;
    private String order;

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        // Assumes the intent has extras; if getExtras() returns null, this line throws.
        order = intent.getExtras().getString("order");
        tvOrder.setText("单号："+order);

    }

    @Override
    protected void initView() {
        ibBack = findId(R.id.ib_back);
        rlBack = findId(R.id.rl_balance);
        tvOrder = findId(R.id.tv_order);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordered_success;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                this.finish();
                break;
            // rl_balance closes the screen, just like the back button.
            case R.id.rl_balance:
                this.finish();
                break;
        }
    }
}
