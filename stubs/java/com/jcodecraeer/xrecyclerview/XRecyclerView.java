/*
 * Mimics the library's pull-to-refresh list with three busy flags. refresh() is ignored while a
 * refresh runs. A load-more fires only when scrolling settles on the last row with no refresh,
 * load or no-more flag set, so callers must call refreshComplete or loadMoreComplete before the
 * next one can fire. Unlike the library, the header row is a blank TextView with no pull
 * animation, and no loading-more footer row is added after the data.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh RecyclerView library of the same name (not served by any
 * registry), with the members the app calls. The adapter given to setAdapter is wrapped so that a
 * refresh header sits at position 0 (callers subtract 1 from a row's position). onRefresh fires
 * from refresh() or a pull down at the top; onLoadMore fires when scrolling stops at the last row.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final float PULL_DISTANCE = 120f;

    private LoadingListener mLoadingListener;
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean isRefreshing;
    private float mLastY = -1;
    private float mPulled;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    public void refresh() {
        if (mLoadingListener != null && !isRefreshing) {
            isRefreshing = true;
            isNoMore = false;
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || isNoMore
                || isRefreshing || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int total = layoutManager.getItemCount();
        if (total > 1 && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                mPulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = e.getRawY();
                }
                if (!canScrollVertically(-1)) {
                    mPulled += e.getRawY() - mLastY;
                }
                mLastY = e.getRawY();
                break;
            default:
                if (mPulled > PULL_DISTANCE) {
                    refresh();
                }
                mLastY = -1;
                mPulled = 0;
                break;
        }
        return super.onTouchEvent(e);
    }

    private static class HeaderHolder extends ViewHolder {
        HeaderHolder(TextView view) {
            super(view);
        }
    }

    private static class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new HeaderHolder(new TextView(parent.getContext()));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : adapter.getItemViewType(position - 1);
        }
    }
}
