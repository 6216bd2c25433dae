/*
 * Binds material setting entries to RecyclerView rows through BaseRecyclerAdapter. Each row shows
 * name, code, brand, specification, and the in-stock and out-stock units with their rates.
 */
package com.example.michael.esims.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.common.RecyclerViewHolder;
import com.example.michael.esims.protocol.GetMaterialSetListResponse;

import java.util.List;

public class XrcMaterialSetAdapter extends BaseRecyclerAdapter<GetMaterialSetListResponse.MessageBean.Msg> {
    public XrcMaterialSetAdapter(Context ctx, List<GetMaterialSetListResponse.MessageBean.Msg> list) {
        super(ctx, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_material_set_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, GetMaterialSetListResponse.MessageBean.Msg item) {
        // A null item is skipped, and the row's views are left unchanged.
        if (item != null) {
            TextView tvMaterialName = holder.getView(R.id.tv_material_name);
            TextView tvSpecification = holder.getView(R.id.tv_specification);
            TextView tvInStockUnit = holder.getView(R.id.in_stock_unit);
            TextView tvInStockRate = holder.getView(R.id.in_stock_rate);
            TextView tvOutStockUnit = holder.getView(R.id.out_stock_unit);
            TextView tvOutStockRate = holder.getView(R.id.out_stock_rate);
            TextView tvInvCode = holder.getView(R.id.tv_inv_code);
            TextView tvBrand = holder.getView(R.id.tv_brand);

            if (item.getInvName() != null) {
                // The regex "\\\\" matches a single backslash, so only the text before the first
                // one is shown: "Bolt\M8" shows "Bolt".
                String[] s = item.getInvName().split("\\\\");
                tvMaterialName.setText(s[0]);
            } else {
                tvMaterialName.setText("");
            }
            tvInvCode.setText(item.getInvCode());
            tvBrand.setText(item.getBrandName());
            tvSpecification.setText(item.getSpecification());
            tvInStockUnit.setText(item.getInStockUnit());
            // The rate is turned into text by concatenation. Passing the number itself to setText
            // either does not compile or, for an int, is read as a string resource id.
            tvInStockRate.setText(item.getInStockRate() + "");
            tvOutStockUnit.setText(item.getOutStockUnit());
            tvOutStockRate.setText(item.getOutStockRate() + "");
        }
    }
}
