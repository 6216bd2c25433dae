/*
 * Row holder that caches child views by id in a SparseArray, so a view that is found is looked up
 * with findViewById only once per holder.
 */
package com.example.michael.esims.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用的 ViewHolder，缓存行内查找过的控件
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A lookup that finds nothing stores null, and null looks uncached, so that id is searched
        // again on every call. The cast is unchecked, so asking for the wrong view type fails at
        // the caller's assignment.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
