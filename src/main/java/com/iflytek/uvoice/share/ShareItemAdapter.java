/*
 * Adapts a list of ShareItem to TextViews that show each title under its icon, reusing recycled
 * views.
 */
package com.iflytek.uvoice.share;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ShareItemAdapter extends BaseAdapter {
    private final List<ShareItem> items;

    public ShareItemAdapter(List<ShareItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ShareItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes every recycled view is one of the TextViews made here.
        TextView view = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
        view.setGravity(Gravity.CENTER);
        // The icon resource goes in the top slot; 0 leaves the other sides empty.
        view.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).icon, 0, 0);
        view.setText(getItem(position).title);
        return view;
    }
}
