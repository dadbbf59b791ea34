/*
 * Lays out the H5 template grid as two equal columns. The constructor works out one card width
 * from the screen width, and every view holder it creates is given that width and the template
 * click listener. updateData swaps in a new list and redraws every row.
 */
package com.iflytek.uvoice.create.diyh5.template;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.iflytek.common.system.ScreenUtil;
import com.iflytek.common.util.DensityUtil;
import com.iflytek.commonactivity.AbstractAdapter;
import com.uvoice.adhelper.R;

import java.util.List;

/**
 * h5模板列表适配器
 */
public class H5TemplateListAdapter extends AbstractAdapter {

    private int itemWidth;

    public H5TemplateListAdapter(Context mContext, List<H5TemplateInfo> mData, TemplateClickListener listener) {
        super(mContext, mData, listener);
        // The context is cast to Activity, so this adapter must be built with an Activity; any
        // other Context throws ClassCastException here.
        int screenWidth = ScreenUtil.getScreenSize((Activity) mContext).width;
        int horPadding = DensityUtil.dipToPx(16.0F, mContext);
        // Three 16dp gaps (left, middle, right) are taken off before the width is split in two.
        // For example, on a 1080px screen at density 3, 16dp is 48px, so (1080 - 144) / 2 = 468px
        // per card. Integer division drops any odd pixel.
        itemWidth = (screenWidth - horPadding * 3) / 2;
    }

    public void updateData(List<H5TemplateInfo> data) {
        // The list held by the base adapter is replaced and all rows are rebound. There are no
        // per-item change notifications, so rows do not animate.
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public H5TemplateListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so the holder's constructor must set its own
        // layout params, using the width computed above.
        return new H5TemplateListViewHolder(DataBindingUtil.inflate(inflater, R.layout.h5_template_item_layout, null, false), (TemplateClickListener) listener, itemWidth);
    }
}
