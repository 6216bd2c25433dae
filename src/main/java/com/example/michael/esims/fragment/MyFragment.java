/*
 * "My" tab: shows the nickname, department, mobile number and email saved in preferences, and
 * opens the change-password, delivery-address and collection screens. Logging out starts
 * LoginActivity and then asks the hosting MainActivity to close, so this fragment must be placed
 * inside MainActivity.
 */
package com.example.michael.esims.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.CollectionManagementActivity;
import com.example.michael.esims.activity.DeliveryAddressActivity;
import com.example.michael.esims.activity.LoginActivity;
import com.example.michael.esims.activity.MainActivity;
import com.example.michael.esims.activity.ModifyPswActivity;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.utils.PreferenceUtils;

/**
 * 我的：用户信息，修改密码、收货地址、收藏管理入口，退出登录
 */
public class MyFragment extends BaseFragment {
    private TextView tvNickName, tvDeptName, tvMobile, tvEmail;
    private RelativeLayout rlModifyPsw, rlDeliveryAddress, rlCollection, rlLogout;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        tvNickName = findId(R.id.tv_nick_name);
        tvDeptName = findId(R.id.tv_dept_name);
        tvMobile = findId(R.id.tv_mobile);
        tvEmail = findId(R.id.tv_email);
        rlModifyPsw = findId(R.id.rl_modify_psw);
        rlDeliveryAddress = findId(R.id.rl_delivery_address);
        rlCollection = findId(R.id.rl_collection);
        rlLogout = findId(R.id.rl_logout);
    }

    @Override
    protected void initListener() {
        rlModifyPsw.setOnClickListener(this);
        rlDeliveryAddress.setOnClickListener(this);
        rlCollection.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Each value is read with an empty-string default, so a missing key shows as a blank field
        // rather than failing.
        tvNickName.setText(PreferenceUtils.getPrefString(getContext(), "nickName", ""));
        tvDeptName.setText(PreferenceUtils.getPrefString(getContext(), "deptName", ""));
        tvMobile.setText(PreferenceUtils.getPrefString(getContext(), "mobile", ""));
        tvEmail.setText(PreferenceUtils.getPrefString(getContext(), "email", ""));
    }

    @Override
    public void onClick(View view) {
        // Each entry starts its screen as a separate activity; this fragment passes no data to
        // those screens and gets none back.
        switch (view.getId()) {
            case R.id.rl_modify_psw:
                startActivity(new Intent(getContext(), ModifyPswActivity.class));
                break;
            case R.id.rl_delivery_address:
                startActivity(new Intent(getContext(), DeliveryAddressActivity.class));
                break;
            case R.id.rl_collection:
                startActivity(new Intent(getContext(), CollectionManagementActivity.class));
                break;
            case R.id.rl_logout:
                // The login screen is started first and the host is closed after it. The cast
                // throws ClassCastException if any other activity hosts this fragment.
                startActivity(new Intent(getContext(), LoginActivity.class));
                ((MainActivity) getActivity()).close();
                break;
        }
    }
}
