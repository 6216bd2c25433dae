/*
 * Binds inbound receiving records to RecyclerView rows through BaseRecyclerAdapter. The base class
 * takes the row layout from getItemLayoutId and fills each row through bindData. A row shows item
 * name, code, specification, received quantity as a whole number, brand, the user's name and the
 * write time reformatted with a space.
 */
package com.example.michael.esims.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.common.RecyclerViewHolder;
import com.example.michael.esims.protocol.GetInRecordResponse;

import java.util.List;

public class XrcInRecordAdapter extends BaseRecyclerAdapter<GetInRecordResponse.MessageBean.Msg> {
    public XrcInRecordAdapter(Context ctx, List<GetInRecordResponse.MessageBean.Msg> list) {
        super(ctx, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Uses the same item layout as OrderAuditAdapter and OrderDetailAdapter. The extra ids
        // tv_name and tv_write_time are also looked up in it.
        return R.layout.item_confirmation_order_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, GetInRecordResponse.MessageBean.Msg item) {
        // A null item is skipped, and the row's views are left as they are.
        if (item != null) {
            TextView tvMaterialName = holder.getView(R.id.tv_material_name);
            TextView tvInvCode = holder.getView(R.id.tv_inv_code);
            TextView tvSpecification = holder.getView(R.id.tv_specification);
            TextView tvNum = holder.getView(R.id.tv_num);
            TextView tvBrand = holder.getView(R.id.tv_brand);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvTime = holder.getView(R.id.tv_write_time);
            tvMaterialName.setText(item.getInvName());
            tvInvCode.setText(item.getInvCode());
            tvSpecification.setText(item.getSpecification());
            // The received quantity's text is cut at its first ".", so "7.0" shows 7. It is
            // truncated, not rounded, and a non-integer leading part makes parseInt throw.
            String str = item.getReceivingQty() + "";
            String[] split = str.split("\\.");
            int i = Integer.parseInt(split[0]);
            // The value is turned into text because an int passed to setText is read as a string
            // resource id.
            tvNum.setText(i + "");
            tvBrand.setText(item.getBrandName());
            tvName.setText(item.getUserName());
            String time = item.getWriteTime();
            tvTime.setText("");
            if(time!=null){
                // "yyyy-MM-ddTHH:mm:ss.SSS" is shown as "yyyy-MM-dd HH:mm:ss". The time view is cleared and
                // set only when a "T" is present. With no "." the whole time part is kept.
                String[] split1 = time.split("T");
                if(split1.length>1){
                    String[] split2 = split1[1].split("\\.");
                    tvTime.setText(split1[0]+" "+split2[0]);
                }
            }

        }

    }
}
