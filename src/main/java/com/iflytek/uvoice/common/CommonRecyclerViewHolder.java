/*
 * Base holder that inflates its item layout against the parent without attaching it, since
 * RecyclerView adds item views itself; subclasses fill the views in bindData.
 */
package com.iflytek.uvoice.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class CommonRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public CommonRecyclerViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public abstract void bindData(T item);
}
