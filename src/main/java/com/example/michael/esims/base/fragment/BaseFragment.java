/*
 * Base class for the app's fragments: it inflates the subclass layout and, once the host activity
 * exists, runs a fixed chain of overridable setup hooks. It also offers helpers for a loading
 * dialog, the soft keyboard, switching fragments and posting work to a shared handler. Paged lists
 * flow through it: pull-to-refresh or scrolling to the end sets mLoadDataType and calls loadPage,
 * a subclass fetches with getPage, and showPage merges the rows and records the page number that
 * the next load-more builds on. A LoadDataView, once created by getLoadDataView, shows loading,
 * empty, error and offline states, and a tap on its error state retries through reloadData.
 */
package com.example.michael.esims.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.example.michael.esims.base.activity.BaseActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.utils.CrashUtils;
import com.example.michael.esims.utils.HttpRequest;
import com.example.michael.esims.utils.NetWorkUtils;
import com.example.michael.esims.widget.LoadDataView;
import com.example.michael.esims.widget.LoadingProgress;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener, View.OnClickListener {
    protected BaseActivity mBaseActivity;
    protected View mainView;
    /**
     * One handler shared by every fragment instance, created when the class is first loaded and
     * bound to that thread's looper.
     */
    private static final Handler handler = new Handler();
    /**
     * Set false once the activity is ready and true in onDestroy, so posted or async work can
     * check isDestroyed before touching views.
     */
    private boolean destroyed;
    public static final int INIT=0;
    public static final int LOAD_MORE=1;
    public static final int REFRESH=2;
    /**
     * Starts as INIT and is set to REFRESH or LOAD_MORE by the list listener; refreshViewStatus
     * reads it to decide which spinner to stop.
     */
    protected int mLoadDataType=INIT;
    /**
     * Index of the last page shown, written only by showPage; it is 0 until the first page
     * arrives, so the first load-more asks for page 1.
     */
    protected int page;
    protected LoadingProgress loadingProgress;
    /**
     * Only held here for callers; changeFragment and changeFragmentReturn take their container id
     * as a parameter instead.
     */
    private int containerId;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mainView=inflater.inflate(getFragmentLayoutId(),container,false);
        mainView.setOnTouchListener(this);
        return mainView;
    }

    /**
     * Stays null until getLoadDataView is called, and every state helper below skips its work
     * while it is null.
     */
    private LoadDataView mLoadDataView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a BaseActivity subclass, otherwise this cast throws ClassCastException.
        mBaseActivity = (BaseActivity) getActivity();
        destroyed = false;
        loadingProgress= new LoadingProgress(mBaseActivity);
        // Runs after mBaseActivity and loadingProgress are set, so every init hook can rely on
        // both.
        init();
    }

    @Override
    public void onDestroy() {
        LogUtils.d("fragment中的eventbus解注册");
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Subclasses return the layout resource that onCreateView inflates.
     */
    protected abstract int getFragmentLayoutId ();

    public void progressShow() {
        // Skips show when the dialog is already visible, so repeated calls never stack dialogs;
        // any earlier dismiss listener is then cleared.
        if (loadingProgress != null && !loadingProgress.isShowing()) {
            loadingProgress.show();
            loadingProgress.setOnDismissListener(null);
        }
    }
    public void progressDismiss()
    {
        // Exceptions thrown by dismiss are passed to CrashUtils instead of escaping to the caller.
        try{
            if (loadingProgress != null && loadingProgress.isShowing()) {
                loadingProgress.dismiss();
            }
        }catch (Exception e){
            CrashUtils.crash(e,"进度加载异常！");
        }
    }
    public void tgtInvalid(String msg) {

    }
    /**
     * Closes a visible progress dialog and returns true whether or not one was open.
     */
    public boolean onBackPressed() {
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
        return true;
    }
    protected final boolean isDestroyed() {
        return destroyed;
    }
    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
    protected final Handler getHandler() {
        return handler;
    }

    /**
     * The wrapper checks isAdded at delivery time, so a runnable queued before the fragment was
     * removed is dropped instead of run.
     */
    protected final void postRunnable(final Runnable runnable) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (isAdded()) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Same isAdded check as postRunnable, made after the delay has elapsed rather than when the
     * call is made.
     */
    protected final void postDelayed(final Runnable runnable, long delay) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (isAdded()) {
                    runnable.run();
                }

            }
        }, delay);
    }


    protected void showKeyboard(boolean isShow) {

        Activity activity = getActivity();
        if (activity != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (isShow) {
                    // With no focused view there is nothing to pass to showSoftInput, so the
                    // keyboard is toggled on with SHOW_FORCED instead.
                    if (activity.getCurrentFocus() == null) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    } else {
                        imm.showSoftInput(activity.getCurrentFocus(), 0);
                    }
                } else {
                    // Hiding needs a window token, which comes from the focused view; with nothing
                    // focused the call does nothing.
                    if (activity.getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
    }
    protected void hideKeyboard(View v) {

        Activity activity = getActivity();
        if (activity != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // v must be non-null and attached; its window token identifies which window's
                // keyboard to hide.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected <T extends View> T findId(int resId) {
        // getView is non-null only between onCreateView and onDestroyView; the result is cast
        // unchecked, so asking for the wrong view type fails at the caller's assignment.
        return getView().findViewById(resId);
    }

    protected <T extends View> T findId(View view, int resId) {
        return view.findViewById(resId);
    }


    protected void changeFragment(@NonNull Fragment fragment, Bundle args,int containerId) {
        if (args != null)
            fragment.setArguments(args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Replace removes the current fragment's view, and the back-stack entry lets Back restore
        // it.
        transaction.addToBackStack(null).replace(containerId, fragment).commit();
    }

    protected void init() {
        // Order matters: arguments are read first, views found before listeners and adapters are
        // attached, and data is loaded before updateView runs.
        parseIntent();
        initView();
        initListener();
        initAdapter();
        initData();
        updateView();
    }
    /**
     * No-op by default; subclasses start their first load here.
     */
    protected void initData() {

    }
    /**
     * Runs when the LoadDataView error state is tapped: offline it shows a toast and the
     * no-network state, online it shows loading and calls getNetData.
     */
    private void reloadData(){
        if(!NetWorkUtils.isConnected(getActivity()))
        {
            Toast.makeText(getActivity(),"未连接到网络.",Toast.LENGTH_LONG).show();
            if(mLoadDataView!=null) {
                mLoadDataView.loadNotNetwork();
            }
        }else{
            if(mLoadDataView!=null){
                mLoadDataView.loadStart();
            }
            getNetData();
        }
    }

    protected void parseIntent(){
        if(getArguments()!=null)
        {
            LogUtils.d(getArguments());
        }
    }
    protected void updateView(){}

    protected void initListener(){}

    protected void initAdapter(){}

    protected void initView(){}

    protected void refreshViewStatus(XRecyclerView rec){
        // For INIT neither complete call is made, since no XRecyclerView spinner was started.
        if (mLoadDataType == LOAD_MORE) {
            rec.loadMoreComplete();
        } else if(mLoadDataType == REFRESH) {
            rec.refreshComplete();
        }
    }

    /**
     * 分页列表：下拉刷新加载第 1 页，滑到底部加载下一页，都经由 loadPage
     */
    protected void initPagedList(XRecyclerView rec, RecyclerView.Adapter adapter) {
        rec.setLayoutManager(new LinearLayoutManager(getActivity()));
        rec.setAdapter(adapter);
        rec.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mLoadDataType = REFRESH;
                // Refresh always restarts at page 1, and showPage then clears the old rows.
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                mLoadDataType = LOAD_MORE;
                // Builds on the last shown page, e.g. after showPage recorded page 3 this asks for
                // page 4.
                loadPage(page + 1);
            }
        });
    }

    /**
     * 加载分页列表的第 pageIndex 页
     */
    protected void loadPage(int pageIndex) {
    }

    /**
     * 请求分页列表的第 pageIndex 页，应答解析成 cls 后以 what = 1、arg1 = pageIndex 发给 handler
     */
    protected void getPage(XRecyclerView rec, String url, Class<?> cls, Handler handler, int pageIndex) {
        if (!NetWorkUtils.isConnected(getContext())) {
            // Stops the spinner started by the pull or scroll, so the list does not stay in a
            // loading state when no request is sent.
            refreshViewStatus(rec);
            Toast.makeText(getContext(), Constants.NETWORK_UNLINKED, Toast.LENGTH_SHORT).show();
            return;
        }
        HttpRequest.get(url, cls, handler, 1, pageIndex);
    }

    /**
     * 把第 pageIndex 页的数据放进列表：第 1 页替换原有数据，不足一页时不再加载更多
     */
    protected <T> void showPage(XRecyclerView rec, List<T> xrcList, List<T> rows, int pageIndex, int pageSize) {
        page = pageIndex;
        // Page 1 replaces the list, so a refresh does not append duplicates of rows already shown.
        if (pageIndex == 1) {
            xrcList.clear();
        }
        if (rows != null) {
            xrcList.addAll(rows);
        }
        rec.getAdapter().notifyDataSetChanged();
        // A short page ends paging, e.g. with pageSize 20, 20 rows keep load-more enabled while 7
        // rows or null rows turn it off.
        rec.setNoMore(rows == null || rows.size() < pageSize);
    }

    /**
     * Each call wraps mainView in a new LoadDataView and replaces the previous one, so call it
     * after onCreateView.
     */
    protected View getLoadDataView() {
        if(mainView!=null){
            mLoadDataView = new LoadDataView(getActivity(),mainView);
            mLoadDataView.setErrorListner(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reloadData();
                }
            });
        }else{
            LogUtils.d("mainview is null-------");
        }
        // When mainView is null this returns whatever LoadDataView existed before, possibly null.
        return mLoadDataView;
    }

    /**
     * This and the next two helpers do nothing until getLoadDataView has been called.
     */
    protected void loadDataSuccess(){
        if(mLoadDataView!=null){
            mLoadDataView.loadSuccess();
        }

    }

    protected void loadDataFail(){
        if(mLoadDataView!=null){
            mLoadDataView.loadError();
        }
    }

    protected void loadDataNoData(){
        if(mLoadDataView!=null){
            mLoadDataView.loadNoData();
        }
    }

    /**
     * By default this only switches to the loading state; subclasses override it to send the
     * actual request.
     */
    protected void getNetData(){
        if(mLoadDataView!=null){
            mLoadDataView.loadStart();
        }
    }
    protected void changeFragmentReturn(@NonNull Fragment fragment, Bundle args,int containerId) {
        if (args != null)
            fragment.setArguments(args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Unlike changeFragment, this fragment is hidden rather than replaced, so its view and
        // state remain for when Back pops the new one.
        transaction.addToBackStack(null).hide(this).add(containerId, fragment).commit();
    }

    // Consume touches so they do not fall through to views underneath this fragment
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * No-op by default; subclasses override it to handle clicks routed to this fragment.
     */
    @Override
    public void onClick(View view) {

    }
}
