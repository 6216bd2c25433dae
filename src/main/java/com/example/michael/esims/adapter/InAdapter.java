/*
 * Binds delivery entries to ListView rows that show the delivery number, selling company, order id
 * and delivery date. Row views are reused through a ViewHolder kept in each row's tag.
 */
package com.example.michael.esims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.protocol.GetDeliveryListResponse;

import java.util.List;

public class InAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so changes to it show after the view refreshes.
     */
    private List<GetDeliveryListResponse.MessageBean> mList;

    public InAdapter(List<GetDeliveryListResponse.MessageBean> list) {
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
        // Child views are looked up only when a row is first inflated. Reused rows take them from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_adapter, null);

            holder = new ViewHolder();
            holder.tvDeliveryNo = convertView.findViewById(R.id.tv_delivery_no);
            holder.tvSellCompanyName = convertView.findViewById(R.id.tv_sell_company_name);
            holder.tvOrderId = convertView.findViewById(R.id.tv_order_id);
            holder.tvDeliveryTime = convertView.findViewById(R.id.tv_storage_condition_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvDeliveryNo.setText(mList.get(position).getDeliveryNo());
        holder.tvSellCompanyName.setText(mList.get(position).getSellCompanyName());
        holder.tvOrderId.setText(mList.get(position).getOrderID());
        // A null time clears the field so that a reused row does not keep another entry's date.
        if (mList.get(position).getDeliveryTime() == null) {
            holder.tvDeliveryTime.setText("");
        } else {
            // Only the text before the first "T" is shown, so "yyyy-MM-ddTHH:mm:ss" gives
            // "yyyy-MM-dd". A value with no "T" is shown whole.
            String[] arr = mList.get(position).getDeliveryTime().split("T");
            holder.tvDeliveryTime.setText(arr[0]);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tvDeliveryNo, tvSellCompanyName, tvOrderId, tvDeliveryTime;
    }

}
