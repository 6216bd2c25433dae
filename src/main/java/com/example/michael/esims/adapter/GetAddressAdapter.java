/*
 * Binds address entries to ListView rows. Each row shows the contact name, an address joined from
 * province, city, area and street, the phone number and a default-address checkbox. Row views are
 * reused through a ViewHolder kept in each row's tag. The adapter only forwards taps: a tap on the
 * row body sends its position to the position listener, and a tap on the checkbox stores the new
 * state in the list entry and then sends position and state to the check listener. Both listeners
 * are set through their setters and must be set before the first tap.
 */
package com.example.michael.esims.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.interf.CheckAddPositionInterface;
import com.example.michael.esims.interf.CheckInterface1;
import com.example.michael.esims.protocol.GetAddressListResponse;
import com.example.michael.esims.utils.PreferenceUtils;

import java.util.List;

public class GetAddressAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, not copied. The caller's changes show after the view
     * refreshes, and the checkbox handler writes into the same entries.
     */
    private final List<GetAddressListResponse
            .MessageBean
            .Msg> mList;
    private Activity mActivity;
    private CheckInterface1 checkInterface;
    private CheckAddPositionInterface checkAddPositionInterface;
    private int userId;

    public void setCheckAddPositionInterface(CheckAddPositionInterface checkAddPositionInterface) {
        this.checkAddPositionInterface = checkAddPositionInterface;
    }

    private int temp = -1;

    public void setCheckInterface1(CheckInterface1 checkInterface) {
        this.checkInterface = checkInterface;
    }

    public GetAddressAdapter(Activity context, List<GetAddressListResponse
            .MessageBean
            .Msg> addInfo) {
        this.mList = addInfo;
        this.mActivity = context;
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
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once. A reused row takes the
        // holder from its tag, so scrolling does not repeat the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, null);
            holder = new ViewHolder();
            holder.tvUserName = convertView.findViewById(R.id.tv_username);
            holder.tvAddress = convertView.findViewById(R.id.tv_address);
            holder.tvTel = convertView.findViewById(R.id.tv_tel);
            holder.cbSetDefault = convertView.findViewById(R.id.cb_set_default);
            holder.llAdd = convertView.findViewById(R.id.ll_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvUserName.setText("收货人：" + mList.get(position).getContactName());
        // The parts are joined with no separator. For example, province "A", city "B", area "C"
        // and address "D1" give "ABCD1".
        String add = mList.get(position).getProvince()
                + mList.get(position).getCity()
                + mList.get(position).getArea()
                + mList.get(position).getAddress();
        holder.tvAddress.setText("地址：" + add);
        holder.tvTel.setText("联系电话：" + mList.get(position).getContactTel());

        holder.cbSetDefault.setChecked(mList.get(position).getChecked());

        userId=PreferenceUtils.getPrefInt(mActivity, "userId", -1);
        // The checkbox shown follows defaultFlag: a value of 1 checks it and any other value
        // clears it.
        if(mList.get(position).getDefaultFlag()==1){
            holder.cbSetDefault.setChecked(true);
        }else {
            holder.cbSetDefault.setChecked(false);
        }

        // Listeners are set again on every bind. A reused row therefore reports the position it
        // now shows, not the position it was first built for.
        holder.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAddPositionInterface.getPosition(position);
            }
        });

        holder.cbSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's checked value is updated before the listener runs, so the listener
                // finds the new state already in the list.
                mList.get(position).setChecked(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tvUserName, tvAddress, tvAddressDetail, tvTel;
        public CheckBox cbSetDefault;
        public LinearLayout llAdd;
    }
}
