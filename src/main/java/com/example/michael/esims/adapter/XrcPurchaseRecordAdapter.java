/*
 * Fills each row of a purchase-record list with one order's id, update time, creator name and a
 * status line. The base adapter takes the row layout from getItemLayoutId and calls bindData for
 * each item.
 */
package com.example.michael.esims.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.common.RecyclerViewHolder;
import com.example.michael.esims.protocol.GetBuyOrderListResponse;

import java.util.List;

public class XrcPurchaseRecordAdapter extends BaseRecyclerAdapter<GetBuyOrderListResponse.MessageBean.Msg> {

    public XrcPurchaseRecordAdapter(Context ctx, List<GetBuyOrderListResponse.MessageBean.Msg> list) {
        super(ctx, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_purchase_r_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, GetBuyOrderListResponse.MessageBean.Msg item) {
        if (item != null) {
            TextView tvOrderId = holder.getView(R.id.tv_order_id);
            TextView tvOrderTime = holder.getView(R.id.tv_order_time);
            TextView tvCreateUserName = holder.getView(R.id.tv_create_user_name);
            TextView tvOrderType = holder.getView(R.id.tv_order_type);
            tvOrderId.setText(item.getOrderID());
            // Expects updateTime to hold a "T" between the date and the time. The two parts are
            // joined again with a space, so date, T, time becomes date, space, time.
            String[] arr = item.getUpdateTime().split("T");
            tvOrderTime.setText(arr[0] + " " + arr[1]);
            tvCreateUserName.setText(item.getCreateUserName());
            // Status 0 shows the order status alone; any other value adds the shipment status
            // after a slash, in the form order/shipment.
            if(item.getOrderStatus()==0) {
                tvOrderType.setText(item.getOrderStatusString());
            }else{
                tvOrderType.setText(item.getOrderStatusString()+"/"+item.getShipmentStatusString());
            }
        }
    }
}
