/*
 * A list adapter for delivery-note detail lines that only displays data. Each row shows the
 * material name, code, specification, brand and whole-number quantity, and sets no listeners. Rows
 * are recycled through a ViewHolder kept in the view's tag. The list is held by reference, so
 * getCount and getView read its current contents.
 */
package com.example.michael.esims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.interf.CheckInterface;
import com.example.michael.esims.protocol.GetB2bDeliveryDetailListResponse;

import java.util.List;

public class DeliveryNoteDetailAdapter extends BaseAdapter {
    private List<GetB2bDeliveryDetailListResponse.MessageBean> mList;

    private CheckInterface checkInterface;
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Keeps the caller's list itself. getCount dereferences it, so it must not be null.
     */
    public DeliveryNoteDetailAdapter(List<GetB2bDeliveryDetailListResponse.MessageBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row layout is inflated only when no view is recycled. Otherwise the cached holder is
        // taken from the tag.
        if (convertView==null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_note_detail_adapter, null);
            holder=new ViewHolder();
            holder.tvMaterialName = view.findViewById(R.id.tv_material_name);
            holder.tvInvCode = view.findViewById(R.id.tv_inv_code);
            holder.tvSpecification = view.findViewById(R.id.tv_specification);
            holder.tvQty = view.findViewById(R.id.tv_qty);
            holder.tvBrand = view.findViewById(R.id.tv_brand);
            view.setTag(holder);
            convertView = view;
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Unlike the cart rows, the full name is shown, without cutting at a backslash.
        holder.tvMaterialName.setText(mList.get(position).getInvName());
        holder.tvInvCode.setText(mList.get(position).getInvCode());
        holder.tvSpecification.setText(mList.get(position).getSpecification());
        // 数量只显示整数部分
        String[] arr = (mList.get(position).getQty()+"").split("\\.");
        // For example, a qty printing as 12.0 shows 12, 0.5 shows 0, and a value with no dot is
        // shown unchanged.
        holder.tvQty.setText(arr[0]);
        holder.tvBrand.setText(mList.get(position).getBrandName());

        return convertView;
    }

    /**
     * Holds one row's views so a recycled row only needs its text reset.
     */
    class ViewHolder {
        public TextView tvMaterialName;
        public TextView tvInvCode;
        public TextView tvSpecification;
        public TextView tvBrand;
        public TextView tvQty;
    }
}
