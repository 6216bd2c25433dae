/*
 * Backs a list with one row per Integer in the given list, inflating
 * item_confirmation_order_adapter for each row and binding none of the values. The list therefore
 * only sets the row count, and getItemId is simply the position.
 */
package com.example.michael.esims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.michael.esims.R;

import java.util.List;

/**
 * 入库记录明细：每行只显示布局，不绑定数据
 */
public class InRecordDetailAdapter extends BaseAdapter {
    private List<Integer> mList;

    public InRecordDetailAdapter(List<Integer> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is returned as is; with nothing bound, all rows look the same.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirmation_order_adapter, parent, false);
        }
        return convertView;
    }
}
