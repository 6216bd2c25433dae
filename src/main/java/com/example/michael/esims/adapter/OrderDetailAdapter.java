/*
 * Binds order detail line items to ListView rows that show material name, item code,
 * specification, quantity and brand. Row views are reused through a ViewHolder kept in each row's
 * tag. Unlike the audit rows, only the material name has a null check. A quantity of zero is shown
 * as one.
 */
package com.example.michael.esims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.protocol.GetOrderDetailResponse;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
    private List<GetOrderDetailResponse.MessageBean> mList;

    /**
     * The caller's list is kept by reference and read on every bind.
     */
    public OrderDetailAdapter(List<GetOrderDetailResponse.MessageBean> list) {
        this.mList = list;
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
        if (convertView == null) {
            convertView = LayoutInflater.from
                    (parent.getContext()).inflate(R.layout.item_confirmation_order_adapter, null);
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

        String s = mList.get(position).getMaterialName();
        if (s != null) {
            // The regex "\\\\" matches a single backslash, so "Bolt\M8" shows "Bolt".
            String[] split = s.split("\\\\");
            holder.tvMaterialName.setText(split[0]);
        } else {
            holder.tvMaterialName.setText("");
        }

        holder.tvInvCode.setText(mList.get(position).getInvCode());
        holder.tvSpecification.setText(mList.get(position).getSpecification());
        // The quantity's text is cut at its first "." and parsed. A zero is shown as "1": "0.0"
        // shows "1" and "3.0" shows "3". A non-integer leading part makes parseInt throw.
        String num = mList.get(position).getNum() + "";
        String[] split1 = num.split("\\.");
        int i = Integer.parseInt(split1[0]);
        if (i == 0) {
            holder.tvNum.setText("1");
        } else {
            holder.tvNum.setText(i + "");
        }
        holder.tvBrand.setText(mList.get(position).getBrandName());

        return convertView;
    }

    class ViewHolder {
        public TextView tvMaterialName, tvInvCode, tvSpecification, tvNum, tvBrand;
    }
}
