/*
 * Holder base keeping an item listener of type L; subclasses fill the view in bind, which
 * AbstractAdapter calls per position.
 */
package com.iflytek.commonactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractViewHolder<T, L> extends RecyclerView.ViewHolder {
    protected L listener;

    public AbstractViewHolder(View itemView, L listener) {
        super(itemView);
        this.listener = listener;
    }

    public abstract void bind(int position, T item);
}
