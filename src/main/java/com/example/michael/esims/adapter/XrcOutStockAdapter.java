/*
 * Fills each row of an out-stock list with one stock record and reports taps on the row's export
 * button to a listener as the row position. The base adapter takes the row layout from
 * getItemLayoutId and calls bindData for each visible item, which fills the labelled text views
 * and attaches the button listener. setGetPosInterface must be called before any export button is
 * tapped, because the click handler calls the listener directly.
 */
package com.example.michael.esims.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.common.BaseRecyclerAdapter;
import com.example.michael.esims.common.RecyclerViewHolder;
import com.example.michael.esims.interf.GetPosInterface;
import com.example.michael.esims.protocol.GetStockResponse;

import java.util.List;

public class XrcOutStockAdapter extends BaseRecyclerAdapter<GetStockResponse.MessageBean.Msg> {

    private GetPosInterface getPosInterface;

    public void setGetPosInterface(GetPosInterface getPosInterface) {
        this.getPosInterface = getPosInterface;
    }

    public XrcOutStockAdapter(Context ctx, List<GetStockResponse.MessageBean.Msg> list) {
        super(ctx, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_out_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final int position, GetStockResponse.MessageBean.Msg item) {
        if (item != null ) {
            TextView tvMaterialName = holder.getView(R.id.tv_material_name);
            TextView tvInvCode = holder.getView(R.id.tv_inv_code);
            TextView tvDate = holder.getView(R.id.tv_date);
            TextView tvStock = holder.getView(R.id.tv_stock);
            TextView tvLotNo = holder.getView(R.id.tv_lot_no);
            TextView tvSpecification = holder.getView(R.id.tv_specification);
            TextView tvBrand = holder.getView(R.id.tv_brand);
            ImageButton ibExport = holder.getView(R.id.ib_export);
            tvMaterialName.setText(item.getInvName());
            tvInvCode.setText("编号："+item.getInvCode());
            String expiredDate = item.getExpiredDate();
            // Keeps only the text before the first "T", so a timestamp written as date, then T,
            // then time shows only its date.
            String[] arr = expiredDate.split("T");
            tvDate.setText("效期："+arr[0]);
            // Cuts the quantity's text at the first dot instead of rounding it, so text "12.9"
            // becomes "12" and the row shows 12.
            String[] split = (item.getCurrentQty() + "").split("\\.");
            // 取整数部分
            int i = Integer.parseInt(split[0]);
            tvStock.setText("库存："+i);
            tvLotNo.setText("批号："+item.getLotNo());
            tvSpecification.setText("规格："+item.getSpecification());
            tvBrand.setText("品牌："+item.getBrandName());
            ibExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was last bound, so it points
                    // at where the row was at that moment.
                    getPosInterface.getPosition(position);
                }
            });

        }
    }
}
