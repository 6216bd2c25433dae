/*
 * Binds order audit line items to ListView rows that show material name, item code, specification,
 * quantity and brand. Row views are reused through a ViewHolder kept in each row's tag. Each field
 * falls back to empty text when its value is null. For the name and code, an alternative field is
 * tried first, so a reused row never keeps text from another entry.
 */
package com.example.michael.esims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.protocol.GetOrderAuditDetialResponse;

import java.util.List;

public class OrderAuditAdapter extends BaseAdapter {

    private List<GetOrderAuditDetialResponse.MessageBean> mList;

    /**
     * The list is kept by reference and is read again on every bind.
     */
    public OrderAuditAdapter(List<GetOrderAuditDetialResponse.MessageBean> info) {
        mList = info;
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirmation_order_adapter, null);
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
        // A name with a backslash is cut at the first one, so "Bolt\M8" shows "Bolt". When the
        // name is null, simsInvName is shown instead, and the field is empty if both are null.
        String s = mList.get(position).getMaterialName();
        if (s != null) {
            String[] split = s.split("\\\\");
            if (split[0] != null) {
                holder.tvMaterialName.setText(split[0]);
            } else {
                holder.tvMaterialName.setText("");
            }
        } else {
            if (mList.get(position).getSimsInvName() != null) {
                holder.tvMaterialName.setText(mList.get(position).getSimsInvName());
            } else {
                holder.tvMaterialName.setText("");
            }
        }
        // A null invCode falls back to simsInvCode, and then to empty text.
        if (mList.get(position).getInvCode() != null) {
            holder.tvInvCode.setText(mList.get(position).getInvCode());
        } else {
            if (mList.get(position).getSimsInvCode() != null) {
                holder.tvInvCode.setText(mList.get(position).getSimsInvCode());
            } else {
                holder.tvInvCode.setText("");
            }
        }
        if (mList.get(position).getSpecification() != null) {
            holder.tvSpecification.setText(mList.get(position).getSpecification());
        } else {
            holder.tvSpecification.setText("");
        }


        // The quantity's text is cut at its first ".", so "12.0" shows 12. The part kept is
        // truncated, not rounded. If that part is not an integer, parseInt throws
        // NumberFormatException.
        String num = mList.get(position).getNum() + "";
        if (num != null) {
            String[] split1 = num.split("\\.");
            if (split1[0] != null) {
                int i = Integer.parseInt(split1[0]);
                // The number is turned into text before setText, because an int passed to setText
                // is read as a string resource id.
                holder.tvNum.setText(i + "");
            } else {
                holder.tvNum.setText("");
            }
        } else {
            holder.tvNum.setText("");
        }

        if (mList.get(position).getBrandName() != null) {
            holder.tvBrand.setText(mList.get(position).getBrandName());
        } else {
            holder.tvBrand.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tvMaterialName, tvInvCode, tvSpecification, tvNum, tvBrand;
    }
}
