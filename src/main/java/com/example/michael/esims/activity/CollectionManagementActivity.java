/*
 * Shows a list screen backed by CollectionManagementAdapter, filled with the integers 0, 1 and 2,
 * and closes itself when the back button is pressed.
 */
package com.example.michael.esims.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.michael.esims.R;
import com.example.michael.esims.adapter.CollectionManagementAdapter;
import com.example.michael.esims.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionManagementActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ibBack;
    private ListView lvCol;
    private List<Integer> list=new ArrayList<>();

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Uses the ibBack found in initView, so initView must have run before this or the call
        // throws a NullPointerException.
        ibBack.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        // The list is a field and is never cleared, so every call to initAdapter appends three
        // more entries (0, 1, 2) to what is already there.
        for (int i = 0; i < 3; i++) {
            list.add(i);
        }
        CollectionManagementAdapter collectionManagementAdapter=new CollectionManagementAdapter(list);
        lvCol.setAdapter(collectionManagementAdapter);
    }

    @Override
    protected void initView() {
        ibBack=findId(R.id.ib_back);
        lvCol=findId(R.id.lv_col);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_management;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id falls through to
        // default and does nothing.
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }
}
