/*
 * Hosts a two-page pager for stock-out work: the first page is the out fragment and the second is
 * the out-record fragment. Tapping either tab header or swiping switches pages, and onPageSelected
 * moves the underline to the chosen tab. The scan button opens the barcode scanner for a result. A
 * successful scan's decoded text is passed to the out fragment through GetInvCodeInterface, which
 * initAdapter sets to that fragment.
 */
package com.example.michael.esims.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.example.michael.esims.fragment.OutFragment;
import com.example.michael.esims.fragment.OutRecordFragment;
import com.example.michael.esims.interf.GetInvCodeInterface;
import com.example.michael.esims.zxing.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class OutActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private List<Fragment> mList;
    /**
     * Checked once in initAdapter. Only the value 2 makes the pager open on the record page; any
     * other value leaves it on the first page.
     */
    private int mShowFragmentType;
    private ImageButton ivBack,ibS;
    private LinearLayout lp, lpr;
    private TextView tvP, tvPr;
    private ViewPager vp;
    private View v, vr;
    private OutFragment outFragment;
    private OutRecordFragment outRecordFragment;
    /**
     * Receives scanned codes. initAdapter points it at the out fragment, so onActivityResult can
     * hand that fragment the decoded text.
     */
    private GetInvCodeInterface getInvCodeInterface;
    /**
     * requestCode
     */
    private static final int REQUEST_CODE = 1;

    /**
     * 请求结果的key
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ivBack is assigned in initData, so this line needs super.onCreate to have run initData
        // first; otherwise ivBack would still be null here.
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        mList = new ArrayList<>();
        outFragment = new OutFragment();
        mList.add(outFragment);
        // Only the out fragment gets scan results; the record fragment is not wired to receive
        // codes.
        setGetInvCodeInterface(outFragment);
        outRecordFragment = new OutRecordFragment();
        mList.add(outRecordFragment);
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

        ivBack = findId(R.id.iv_back);
        lp = findId(R.id.ll_purchase);
        lpr = findId(R.id.ll_purchase_record);
        tvP = findId(R.id.tv_purchase);
        tvP.setText("出库");
        tvPr = findId(R.id.tv_purchase_record);
        tvPr.setText("出库记录");
        vp = findId(R.id.vp_purchase);
        v = findId(R.id.view_purchase_line);
        vr = findId(R.id.view_record_line);
        ibS = findId(R.id.ib_s);
    }

    @Override
    protected void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Starts the scanner and waits for its result under REQUEST_CODE, which
            // onActivityResult matches before reading the extras.
            case R.id.ib_s:
                Intent intent = new Intent();
                intent.setClass(OutActivity.this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    private void setGetInvCodeInterface(GetInvCodeInterface getInvCodeInterface){
        this.getInvCodeInterface=getInvCodeInterface;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only a result for REQUEST_CODE that is RESULT_OK and carries data; a cancelled
        // scan or a null intent is ignored. The text under DECODED_CONTENT_KEY goes to the out
        // fragment.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {

                        // 扫描到的内容
                        String invCode =data.getStringExtra(DECODED_CONTENT_KEY);

                        Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);

                        getInvCodeInterface.getInvCode(invCode);
                    }
                }
                break;
        }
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

}
