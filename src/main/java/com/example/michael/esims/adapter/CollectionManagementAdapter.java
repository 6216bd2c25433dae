/*
 * Backs a list with one row per Integer in the given list, inflating item_purchase_adapter for
 * each row and binding none of the values. The list therefore only decides how many rows appear,
 * and getItemId is simply the position.
 */
package com.example.michael.esims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.michael.esims.R;

import java.util.List;

/**
 * 收藏的商品：每行只显示布局，不绑定数据
 */
public class CollectionManagementAdapter extends BaseAdapter {
    private List<Integer> mList;

    public CollectionManagementAdapter(List<Integer> list) {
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
        // A recycled row is returned unchanged; since nothing is bound, every row looks the same
        // whatever its position.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_adapter, parent, false);
        }
        return convertView;
    }
}
