/*
 * Gives subclass screens a fixed start-up order, a fragment back stack, a loading dialog, keyboard
 * helpers and a tinted status bar. onCreate locks the screen to portrait, inflates and installs
 * the layout from getLayoutId, and tints the status bar. It then runs the hooks parseIntent,
 * initView, initData, updateView, initListener and initAdapter in that order, and creates the
 * loading dialog only after them. Fragments are added or replaced into a container with optional
 * animations and pushed onto the back stack under their class name. Back presses pop that stack
 * and finish the activity once one entry or fewer remains.
 */
package com.example.michael.esims.base.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.apkfuns.logutils.LogUtils;
import com.example.michael.esims.R;
import com.example.michael.esims.base.fragment.BaseFragment;
import com.example.michael.esims.constants.ChangeAnimType;
import com.example.michael.esims.utils.CrashUtils;
import com.example.michael.esims.widget.LoadingProgress;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds INIT, LOAD_MORE or REFRESH. Subclasses set it before loading so that refreshViewStatus
     * knows which XRecyclerView state to close.
     */
    protected int mLoadDataType = BaseActivity.INIT;
    /**
     * Init first time load data
     */
    public static final int INIT = 0;
    /**
     * Load more
     */
    public static final int LOAD_MORE = 1;
    /**
     * Refresh data
     */
    public static final int REFRESH = 2;

    /**
     * Static, so one main-looper Handler is shared by every instance of every subclass and
     * outlives any single activity; getHandler creates it on first use.
     */
    private static Handler handler;

    protected View activityView;
    private boolean destroyed = false;
    protected FragmentManager mFragmentManager;
    protected LoadingProgress loadingProgress;
    private DialogInterface.OnDismissListener listener;
    private boolean isVisible;
    private Window window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activityView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(activityView);
        mFragmentManager = getSupportFragmentManager();
        // Runs after setContentView because it looks up the first child of the content view to set
        // fitsSystemWindows on it.
        initWindow();
        init();
        isVisible = true;
        // The dialog is created after init(), so progressShow or progressDismiss called from any
        // init hook finds loadingProgress null (and isVisible false) and does nothing.
        initLoadingProgress();
    }

    /**
     * Fixed hook order. Overriding init replaces the whole sequence, so an override must call
     * super.init() or repeat the sequence itself.
     */
    protected void init() {
        parseIntent();
        initView();
        initData();
        updateView();
        initListener();
        initAdapter();
    }

    @Override
    public void recreate() {
        // Pops the back stack once for each fragment the manager holds before recreating.
        // popBackStack is asynchronous, so these pops are queued, not done at once.
        if (mFragmentManager != null && mFragmentManager.getFragments() != null) {
            // 移除所有的自定义的fragment
            int size = mFragmentManager.getFragments().size();
            for (int i = 0; i < size; i++) {
                mFragmentManager.popBackStack();
            }
        }
        super.recreate();
    }

    private void initLoadingProgress(){
        loadingProgress = new LoadingProgress(this);
        loadingProgress.setCancelable(false);
        loadingProgress.setCanceledOnTouchOutside(false);
        // Only loadingProgressShowTimeOut attaches this listener, so progressDismissListener runs
        // only for dialogs shown that way.
        listener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressDismissListener();
            }
        };
    }

    public abstract int getLayoutId();

    protected abstract void initAdapter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * INIT needs no call here, because neither a refresh nor a load-more was started.
     */
    protected void refreshViewStatus(XRecyclerView xRecyclerView) {
        if (mLoadDataType == BaseActivity.LOAD_MORE) {
            xRecyclerView.loadMoreComplete();
        } else if (mLoadDataType == BaseActivity.REFRESH) {
            xRecyclerView.refreshComplete();
        }
    }

    protected abstract void updateView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both onBackPressed and the BACK key come here. It closes a showing dialog, then pops one
     * fragment while more than one entry is on the back stack, and otherwise finishes the
     * activity. With two entries, one press leaves one and the next press finishes, so the first
     * fragment added stays until the activity closes.
     */
    public void removeFragment() {
        if (loadingProgress!=null&&loadingProgress.isShowing()){
            loadingProgress.dismiss();
        }
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        LogUtils.d("回退fragment count " + mFragmentManager.getBackStackEntryCount());
        if (mFragmentManager.getBackStackEntryCount() > 1) {
            mFragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Empty hook that runs when a dialog shown by loadingProgressShowTimeOut is dismissed.
     */
    protected void progressDismissListener() {

    }

    public void progressDismiss() {
        try {
            // Any exception from dismiss is caught and passed to CrashUtils.crash instead of being
            // thrown.
            if (isVisible && loadingProgress != null && loadingProgress.isShowing()) {
                loadingProgress.dismiss();
            }
        } catch (Exception e) {
            CrashUtils.crash(e, "进度加载异常！");
        }
    }

    public void progressShow() {
        if (isVisible && loadingProgress != null && !loadingProgress.isShowing()) {
            loadingProgress.show();
            // Clears any listener left by loadingProgressShowTimeOut, so dismissing this dialog
            // does not run progressDismissListener.
            loadingProgress.setOnDismissListener(null);
        }
    }

    /**
     * Unlike progressShow it does not check isVisible; it shows the dialog with show(true), then
     * attaches the dismiss listener.
     */
    public void loadingProgressShowTimeOut() {
        if (loadingProgress!=null&&!loadingProgress.isShowing()){
            loadingProgress.show(true);
            loadingProgress.setOnDismissListener(listener);
        }
    }

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    @Override
    public void onBackPressed() {
        removeFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes BACK so the default handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 显示或隐藏输入法
     *
     * @param isShow true:显示输入法, false:隐藏输入法
     */
    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {// 显示输入法
            // toggleSoftInput flips the current keyboard state, so calling it while the keyboard
            // is already up can hide the keyboard.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    0);
        } else {// 隐藏输入法
            // Hiding needs a window token; when no view has focus, the decor view's token is used
            // instead.
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                LogUtils.d("getcurrentfocus is null");
                hideInputMethod(getWindow().getDecorView());
            }
        }
    }
    protected void hideInputMethod(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * 显示键盘, 并拥有默认焦点, 即光标
     * @param focus who hold the cursor
     */
    protected void showKeyboardDelayed(final View focus) {
        if (null != focus) {
            focus.requestFocus();
        }
        // Waits 200 ms after requesting focus and shows the keyboard only if the view still has
        // focus by then, or if no view was given.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == focus || focus.isFocused()) {
                    showKeyboard(true);
                }
            }
        }, 200);
    }
    /**
     * On API 17 and above this uses the platform isDestroyed; below that it falls back to the
     * destroyed flag or isFinishing.
     */
    public boolean isDestroyedCompatible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }


    public void addFragment(int layoutId, BaseFragment baseFragment, int animType) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager
                .beginTransaction();
        setAnimation(animType, transaction);
        transaction.add(layoutId, baseFragment).addToBackStack(baseFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();//commitAllowingStateLoss这个方法可以避免因为在Activity保存状态时后提交操作而抛出异常,但Fragment的状态丢失是对用户不可见的，可能会导致界面错乱、显示混乱。
    }

    /**
     * Any value other than the four known types leaves the transaction with no custom animations.
     * SCALE sets only the enter and exit animations, so popping it has no animation.
     */
    private void setAnimation(int animType, FragmentTransaction transaction) {
        if (animType == ChangeAnimType.LEFT_RIGHT) {
            transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left,
                    R.anim.in_from_left, R.anim.out_from_right);
        } else if (animType == ChangeAnimType.SCALE) {
            transaction.setCustomAnimations(R.anim.scale_to_one, R.anim.scale_to_zero);
        } else if (animType == ChangeAnimType.TOP_TO_LOW) {
            transaction.setCustomAnimations(R.anim.slide_in_from_top, R.anim.slide_out_to_top, R.anim.slide_in, R.anim.slide_out_to_top);
        } else if (animType == ChangeAnimType.LOW_TO_TOP_) {
            transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in, R.anim.slide_out_to_bottom);
        }
    }

    public BaseFragment replaceFragment(int layoutId, BaseFragment fragment, int animType) {
        return replaceFragment(layoutId, fragment, animType, true);
    }

    /**
     * With isInPop false the replace adds no back-stack entry, so back will not return to the
     * previous fragment. Any exception from the commit is swallowed and the fragment is still
     * returned.
     */
    public BaseFragment replaceFragment(int layoutId, BaseFragment fragment, int animType, boolean isInPop) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        setAnimation(animType, transaction);
        transaction.replace(layoutId, fragment);
        if (isInPop) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
        return fragment;
    }

    private void initWindow() {
        // Below Lollipop the window field stays null; initWindowBarColor repeats the same version
        // check before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            initWindowBarColor(getStatusColor(0));
            ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, true);
            }
        }
    }

    /**
     * 获取沉浸状态栏的颜色值
     */
    protected int getStatusColor(int backgroundColor) {
        // 0 means "use the default", so getStatusColor(0) returns colorAccent; a color value of 0
        // cannot be chosen this way.
        return backgroundColor == 0 ? getResources().getColor(R.color.colorAccent) : backgroundColor;
    }

    /**
     * 判断当前Sdk版本号是否大于等于apiLevel
     *
     * @param apiLevel
     * @return 判断结果(不兼容->false)
     */
    protected boolean isCompatible(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    protected <T extends View> T findId(int resId) {
        return findViewById(resId);
    }

    protected <T extends View> T findId(View view, int resId) {
        return view.findViewById(resId);
    }

    protected void initWindowBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }
    protected void parseIntent() {
        // Runs first in init, before any views exist, and logs the intent's extras.
        if (getIntent() != null) {
            LogUtils.d(getIntent().getExtras());
        }
    }

    /**
     * Empty public hook that takes an error code and does nothing unless a subclass overrides it.
     */
    public void tgtInvalid(final String errorCode) {

    }

}
