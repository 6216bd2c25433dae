package com.example.michael.esims.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.common.RecyclerViewHolder;
import com.example.michael.esims.protocol.GetAuditResponse;

import java.util.List;

/**
 * Audit list rows on item_purchase_r_adapter. The ha divider and section are hidden on every bind.
 */
public class XrcAuditAdapter extends BaseRecyclerAdapter<GetAuditResponse.MessageBean.Msg> {
    public XrcAuditAdapter(Context ctx, List<GetAuditResponse.MessageBean.Msg> list) {
        super(ctx, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_purchase_r_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, final GetAuditResponse.MessageBean.Msg item) {
        if (item != null) {
            TextView tvOrderId = holder.getView(R.id.tv_order_id);
            TextView tvOrderTime = holder.getView(R.id.tv_order_time);
            TextView tvCreateUserName = holder.getView(R.id.tv_create_user_name);
            TextView tvOrderType = holder.getView(R.id.tv_order_type);

            View vHa = holder.getView(R.id.v_ha);
            vHa.setVisibility(View.GONE);
            LinearLayout llHa = holder.getView(R.id.ll_ha);
            llHa.setVisibility(View.GONE);

            // A recycled row's order id and time are cleared first.
            tvOrderId.setText("");
            tvOrderTime.setText("");
            if (item.getApprovalTitle() != null) {
                // The order id is the text after the full-width colon "：", so "Order：A01" gives
                // "A01"; a title with no colon is shown whole.
                String[] split = item.getApprovalTitle().split("：");
                tvOrderId.setText(split[split.length > 1 ? 1 : 0]);
            }

            if (item.getUpdateTime() != null) {
                // The time is shown only when the value has a "T" and the part after it has a
                // ".". It then shows the date followed by the time before that ".".
                String[] split = item.getUpdateTime().split("T");
                if (split.length > 1) {
                    String[] strings = split[1].split("\\.");
                    if (strings.length > 1) {
                        tvOrderTime.setText(split[0] + " " + strings[0]);
                    }
                }
            }
            // A null nick name clears the view rather than leaving a recycled row's text.
            if (item.getNickName() != null) {
                tvCreateUserName.setText(item.getNickName());
            } else {
                tvCreateUserName.setText("");
            }
        }
    }
}
