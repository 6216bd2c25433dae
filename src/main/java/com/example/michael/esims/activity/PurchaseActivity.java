/*
 * Hosts a two-page pager for purchasing: the first page is the purchase fragment and the second is
 * the purchase-record fragment. Tapping a tab header or swiping switches pages, and onPageSelected
 * moves the underline to the chosen tab. The back button finishes the screen, and the cart button
 * opens CartActivity. Views are looked up in initView; initData is empty here.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.BasePageAdapter;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.fragment.PurchaseFragment;
import com.example.michael.esims.fragment.PurchaseRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private List<Fragment> mList;
    /**
     * Checked once in initAdapter. Only the value 2 opens the pager on the record page; otherwise
     * it starts on the purchase page.
     */
    private int mShowFragmentType;
    private ImageButton ivBack,ibS;
    private LinearLayout lp, lpr;
    private TextView tvP, tvPr;
    private ViewPager vp;
    private View v, vr;
    private PurchaseFragment purchaseFragment;
    private PurchaseRecordFragment purchaseRecordFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ivBack is assigned in initView, so this line needs super.onCreate to have run initView
        // first; otherwise ivBack would still be null.
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        mList = new ArrayList<>();
        purchaseFragment = new PurchaseFragment();
        mList.add(purchaseFragment);
        purchaseRecordFragment = new PurchaseRecordFragment();
        mList.add(purchaseRecordFragment);


        vp.setAdapter(new BasePageAdapter(getSupportFragmentManager(), mList));
        // A limit of 3 exceeds the two pages, so both fragments stay alive while the user switches
        // tabs.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(this);

        if (mShowFragmentType==2){
            vp.setCurrentItem(1);
        }
    }

    @Override
    protected void initListener() {
        lp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(0);
            }
        });
        lpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(1);
            }
        });
        ibS.setOnClickListener(this);

    }

    @Override
    protected void updateView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ivBack = findId(R.id.iv_back);
        lp = findId(R.id.ll_purchase);
        lpr = findId(R.id.ll_purchase_record);
        tvP = findId(R.id.tv_purchase);
        tvPr = findId(R.id.tv_purchase_record);
        vp = findId(R.id.vp_purchase);
        v = findId(R.id.view_purchase_line);
        vr = findId(R.id.view_record_line);
        ibS = findId(R.id.ib_s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Gives the selected tab's underline the R.color.fff colour and makes the other fully
        // transparent (alpha 0). Any position other than 1 is treated like page 0.
        switch (position) {
            case 0:
                v.setBackgroundColor(getResources().getColor(R.color.fff));
                vr.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case 1:
                vr.setBackgroundColor(getResources().getColor(R.color.fff));
                v.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            default:
                v.setBackgroundColor(getResources().getColor(R.color.fff));
                vr.setBackgroundColor(Color.parseColor("#00000000"));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Unlike the stock-out screen, this button opens the cart directly instead of
            // scanning.
            case R.id.ib_s:
                startActivity(new Intent(this, CartActivity.class));
                break;
        }
    }
}
