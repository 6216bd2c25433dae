/*
 * Hosts the three main tabs, home, cart and my, as fragments that share one container and are
 * hidden or shown instead of being replaced. changeFragment maps a tab index to its fragment,
 * creating it on first use, and switchFragment hides the current one and either adds or shows the
 * target in a fresh transaction. onAttachFragment restores the fragment references after the
 * activity is rebuilt, and a "finish_page" broadcast closes every instance that has registered for
 * it.
 */
package com.example.michael.esims.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.michael.esims.R;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.IntentConstants;
import com.example.michael.esims.fragment.CartFragment;
import com.example.michael.esims.fragment.HomeFragment;
import com.example.michael.esims.fragment.MyFragment;

import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * showFragmentType is the tab index read in initView: 0 is home, 1 is cart and 2 is my.
     */
    public static void start(Context context, int showFragmentType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(IntentConstants.SHOW_FRAGMENT_TYPE, showFragmentType);
        context.startActivity(intent);
    }

    private LinearLayout mHomeLl;
    private int selectId = -1; //用来记录当前tab按键的id值，通过id值判断不刷新当前已显示的tab
    private FragmentTransaction mFragmentTransaction; //fragment事务管理器
    private Fragment homeFragment, currentFragment, cartFragment, myFragment;
    private ImageView ivHome;

    private ImageView ivMy;
    private LinearLayout mCartLl;
    private LinearLayout mMyLl;
    private ImageView ivCart;

    @Override
    public void onAttachFragment(Fragment fragment) {
        // After a rebuild, the system re-attaches the saved fragments; keeping these references
        // lets changeFragment reuse them instead of adding a second copy of a tab.
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = fragment;
        }
        if (cartFragment == null && fragment instanceof CartFragment) {
            cartFragment = fragment;
        }
        if (myFragment == null && fragment instanceof MyFragment) {
            myFragment = fragment;
        }
        //重建后恢复的fragment中，未隐藏的即为当前显示的fragment
        if (currentFragment == null && !fragment.isHidden()) {
            currentFragment = fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_page");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //绑定tab按钮的布局文件
        mHomeLl = findId(R.id.home_ll);
        mCartLl = findId(R.id.cart_ll);
        mMyLl = findId(R.id.my_ll);
        //绑定tab按钮的布局文件中，ImageView控件
        ivHome = findId(R.id.home_iv);
        ivCart = findId(R.id.cart_iv);
        ivMy = findId(R.id.my_iv);
        // The start tab comes from the launch intent and defaults to 0 (home) when the extra is
        // absent, as it is when LoginActivity opens this screen.
        changeFragment(getIntent().getIntExtra(IntentConstants.SHOW_FRAGMENT_TYPE, 0));

        //绑定tab按钮的系列点击事件
        mHomeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(0);
            }
        });
        mCartLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(1);
            }
        });
        mMyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(2);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m;
    }

    /**
     * 根据id对 FragMent 进行操作
     */
    private void changeFragment(int position) {
        // Tapping the tab already shown does nothing: with selectId 1, a second tap on cart skips
        // the whole block. Indexes other than 0, 1 and 2 change selectId but switch no fragment.
        if (selectId == -1 || selectId != position) {
            selectId = position;
            //初始化 FragMentTransaction
            if (mFragmentTransaction == null) {
                mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            }
            switch (position) {
                case 0:
                    // Each tab fragment is created only the first time it is needed and then kept
                    // for later switches.
                    if (homeFragment == null) homeFragment = new HomeFragment();
                    switchFragment(homeFragment);
                    break;
                case 1:
                    if (cartFragment == null) cartFragment = new CartFragment();
                    switchFragment(cartFragment);
                    break;
                case 2:
                    if (myFragment == null) myFragment = new MyFragment();
                    switchFragment(myFragment);
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every finger-down, the focused view, if any, gives up focus, which takes the cursor
        // out of a text field when the user touches elsewhere.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) if (v.requestFocus()) v.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onResume() {
        //对已添加的fragment调用onResume
        if (mFragmentManager != null) {
            // Each fragment that is still added gets its onResume called directly before the
            // activity's own resume.
            List<Fragment> fragments = mFragmentManager.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isAdded()) {
                        fragment.onResume();
                    }
                }
            }
        }
        super.onResume();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself before finishing, so it handles at most one
            // broadcast.
            unregisterReceiver(this);
            MainActivity.this.finish();
        }
    };

    /**
     * The broadcast reaches every MainActivity instance that has registered this receiver, so all
     * of them close, and this one also calls finish() directly.
     */
    public void close() {
        Intent intent = new Intent();
        intent.setAction("finish_page");
        sendBroadcast(intent);
        finish();
    }

    /**
     * 隐藏当前Fragment，显示目标Fragment
     */
    public void switchFragment(Fragment to) {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        // Asking for the fragment already shown commits nothing; the unused transaction is dropped
        // when the field is cleared below.
        if (currentFragment != to) {
            //如果当前fragment为空，说明没有调用过fragment　直接加入队列即可
            if (currentFragment == null) mFragmentTransaction.add(R.id.fl_content, to).commit();
                //如果当前要显示的fragment未被加入，说明需要加入到队列并显示
            else if (!to.isAdded()) {
                //隐藏当前的Fragment ，增加目标的fragment
                mFragmentTransaction.hide(currentFragment).add(R.id.fl_content, to).commit();
            }
            //fragment已经加入到队列，切换成显示状态
            else mFragmentTransaction.hide(currentFragment).show(to).commitAllowingStateLoss();
        }
        //记录当前的fragment
        currentFragment = to;
        // A transaction can be committed only once, so the field is cleared and the next switch
        // begins a new one. Example: home shown, tap cart for the first time, then home hides,
        // cart is added, and currentFragment becomes cart.
        mFragmentTransaction = null;
    }


}
