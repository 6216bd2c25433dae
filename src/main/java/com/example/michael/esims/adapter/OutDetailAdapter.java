/*
 * Binds stock entries to ListView rows used to pick items for taking out. Each row shows name,
 * code, specification and current quantity, with a checkbox and a minus, count and plus control.
 * The adapter only displays and forwards. The checkbox stores its state in the list entry and
 * reports position and state to the check listener. The minus and plus controls pass the position,
 * the count field and the current checkbox state to the count listener, which changes the number.
 * Both listeners come from their setters and must be set before the first tap.
 */
package com.example.michael.esims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.interf.CheckInterface1;
import com.example.michael.esims.interf.ModifyCountInterface1;
import com.example.michael.esims.protocol.GetStockResponse;

import java.util.List;

public class OutDetailAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference. Checkbox taps write into its entries, and the count
     * listener may read them by position.
     */
    private List<GetStockResponse.MessageBean.Msg> mList;

    private CheckInterface1 checkInterface;
    private ModifyCountInterface1 modifyCountInterface;

    public void setCheckInterface1(CheckInterface1 checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface1(ModifyCountInterface1 modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public OutDetailAdapter(List<GetStockResponse.MessageBean.Msg> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is final so that the click listeners below can capture it. They act on this
        // row's count field and checkbox.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_detail_adapter, null);
            holder = new ViewHolder();
            holder.tvInvName = convertView.findViewById(R.id.tv_inv_name);
            holder.tvInvCode = convertView.findViewById(R.id.tv_inv_code);
            holder.tvSpecification = convertView.findViewById(R.id.tv_specification);
            holder.tvCurrentQty = convertView.findViewById(R.id.tv_current_qty);
            holder.cbItemCheck = convertView.findViewById(R.id.cb_item_check);
            holder.etMinus = convertView.findViewById(R.id.et_minus);
            holder.etNum = convertView.findViewById(R.id.et_num);
            holder.etAdd = convertView.findViewById(R.id.et_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The out quantity's text is cut at its first "." and parsed. A zero is shown as "1":
        // "0.0" shows "1" and "4.0" shows "4". A non-integer leading part makes parseInt throw.
        String str=mList.get(position).getOutQty()+"";
        String[] split = str.split("\\.");
        int i=Integer.parseInt(split[0]);
        if(i==0){
            holder.etNum.setText("1");
        }else {
            holder.etNum.setText(i+"");
        }

        // The entry's stored flag restores the checkbox, so a reused row shows this entry's
        // selection and not the previous one's.
        holder.cbItemCheck.setChecked(mList.get(position).getChecked());

        holder.tvInvName.setText(mList.get(position).getInvName());
        holder.tvInvCode.setText(mList.get(position).getInvCode());
        holder.tvSpecification.setText(mList.get(position).getSpecification());

        // The current quantity is truncated to its integer part, not rounded, so "25.9" shows 25.
        String s = mList.get(position).getCurrentQty() + "";
        String[] split1 = s.split("\\.");
        int i1 = Integer.parseInt(split1[0]);

        holder.tvCurrentQty.setText(i1+"");

        // Listeners are replaced on each bind so that the captured position matches the entry this
        // row now shows.
        holder.cbItemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.get(position).setChecked(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });

        holder.etMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state is read at tap time, so the count listener knows whether the
                // row is currently selected.
                modifyCountInterface.doDecrease(position, holder.etNum, holder.cbItemCheck.isChecked());
            }
        });

        holder.etAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.doIncrease(position, holder.etNum, holder.cbItemCheck.isChecked());
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tvInvName, tvInvCode, tvSpecification, tvCurrentQty;
        public CheckBox cbItemCheck;
        public EditText etMinus, etNum, etAdd;
    }
}
