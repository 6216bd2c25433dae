/*
 * Binds cart items to rows of item_confirmation_order_adapter showing name, inventory code,
 * specification, quantity and brand. A ViewHolder is kept in each row's tag so that findViewById
 * runs only when a row is first inflated.
 */
package com.example.michael.esims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.protocol.GetCartResponse;

import java.util.List;

/**
 * 确认订单页的商品行（购物车中选中的行），与订单明细同一布局
 */
public class ConfirmationOrderAdapter extends BaseAdapter {
    private List<GetCartResponse.MessageBean> mList;

    public ConfirmationOrderAdapter(List<GetCartResponse.MessageBean> list) {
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
        ViewHolder holder;
        // A new row gets its holder stored as the tag, and a recycled row reads it back, so every
        // convertView passed in must have been built by this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirmation_order_adapter, parent, false);
            holder = new ViewHolder();
            holder.tvMaterialName = convertView.findViewById(R.id.tv_material_name);
            holder.tvInvCode = convertView.findViewById(R.id.tv_inv_code);
            holder.tvSpecification = convertView.findViewById(R.id.tv_specification);
            holder.tvNum = convertView.findViewById(R.id.tv_num);
            holder.tvBrand = convertView.findViewById(R.id.tv_brand);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetCartResponse.MessageBean item = mList.get(position);
        // The split pattern matches one literal backslash, so "Gloves\A" shows as "Gloves"; a null
        // name shows as empty text.
        String invName = item.getInvName();
        // 名称中反斜杠之后的部分不显示
        holder.tvMaterialName.setText(invName == null ? "" : invName.split("\\\\")[0]);
        holder.tvInvCode.setText(item.getInvCode());
        holder.tvSpecification.setText(item.getSpecification());
        // The quantity is printed and then cut at the first dot, so 12.0 shows as 12 and 2.5 as 2;
        // the fraction is dropped, not rounded.
        holder.tvNum.setText((item.getNum() + "").split("\\.")[0]);
        holder.tvBrand.setText(item.getBrandName());
        return convertView;
    }

    class ViewHolder {
        public TextView tvMaterialName, tvInvCode, tvSpecification, tvNum, tvBrand;
    }
}
