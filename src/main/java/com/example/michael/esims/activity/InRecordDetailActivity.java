/*
 * Shows a list screen whose rows come from InRecordDetailAdapter, fed with the integers 0 through
 * 9, and closes when the back button is tapped.
 */
package com.example.michael.esims.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.InRecordDetailAdapter;
import com.example.michael.esims.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InRecordDetailActivity extends BaseActivity implements View.OnClickListener {
    private List<Integer> list = new ArrayList<Integer>();
    private ImageButton ibBack;
    private ListView lvIrd;
    @Override
    protected void initAdapter() {
        // Ten entries are added, so the list shows rows for the values 0 to 9; lvIrd must already
        // be bound by initView before this runs.
        for (int i = 0; i < 10; i++) {
            list.add(i);
        }
        InRecordDetailAdapter inRecordDetailAdapter = new InRecordDetailAdapter(list);
        lvIrd.setAdapter(inRecordDetailAdapter);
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
        ibBack = findId(R.id.ib_back);
        lvIrd = findId(R.id.lv_ird);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_record_detail;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so it is the one id handled.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }

    }
}
