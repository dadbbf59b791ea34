/*
 * Base RecyclerView adapter: subclasses create the holders, while this class counts the items and
 * hands each holder its position and list element. The context, inflater and listener are kept for
 * subclasses to use when building holders.
 */
package com.iflytek.commonactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

/**
 * Adapter over dataList whose holders are AbstractViewHolders bound with their item.
 */
public abstract class AbstractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected Object listener;
    protected List dataList;

    public AbstractAdapter(Context context, List dataList, Object listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The cast needs every holder a subclass creates to be an AbstractViewHolder, or binding
     * throws ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AbstractViewHolder) holder).bind(position, dataList.get(position));
    }
}
