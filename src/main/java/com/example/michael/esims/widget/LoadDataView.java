/*
 * Wraps a content view in a frame and lays a full-size status text over it, switching between the
 * two. The success state shows only the content. Loading, failure, empty and no-network hide it
 * and show a message instead. It starts in the loading state, and one click listener on the status
 * text serves as the retry action for every error state.
 */
package com.example.michael.esims.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.michael.esims.protocol.ViewStatusProtocol;

/**
 * 包裹页面内容的加载状态视图：加载中、成功、失败、无数据、无网络
 */
public class LoadDataView extends FrameLayout {
    private final View mainView;
    private final TextView tvStatus;

    public LoadDataView(Context context, View mainView) {
        super(context);
        this.mainView = mainView;
        // A view may have only one parent; detaching it first keeps addView from throwing
        // IllegalStateException.
        if (mainView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mainView.getParent()).removeView(mainView);
        }
        addView(mainView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvStatus = new TextView(context);
        tvStatus.setGravity(Gravity.CENTER);
        // Added after mainView so it draws above it.
        addView(tvStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadStart();
    }

    /**
     * 失败、无数据、无网络时点击重新加载
     */
    public void setErrorListner(OnClickListener listener) {
        tvStatus.setOnClickListener(listener);
    }

    public void loadStart() {
        show(ViewStatusProtocol.START, "数据加载中...");
    }

    public void loadSuccess() {
        show(ViewStatusProtocol.SUCCESS, "");
    }

    public void loadError() {
        show(ViewStatusProtocol.FAILURE, "获取数据失败，点击重试");
    }

    public void loadNoData() {
        show(ViewStatusProtocol.EMPTY, "暂无数据，点击重试");
    }

    public void loadNotNetwork() {
        show(ViewStatusProtocol.NOTNETWORK, "无网络访问，点击重试");
    }

    private void show(ViewStatusProtocol status, String text) {
        boolean success = status == ViewStatusProtocol.SUCCESS;
        mainView.setVisibility(success ? VISIBLE : GONE);
        tvStatus.setVisibility(success ? GONE : VISIBLE);
        tvStatus.setText(text);
        // Taps are ignored while loading; in every other state the status text takes clicks, which
        // reach the retry listener.
        tvStatus.setClickable(status != ViewStatusProtocol.START);
    }
}
