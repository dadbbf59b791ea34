/*
 * Supplies the cells of a three-column photo grid, each a SelectPhotoItemViewHolder built from a
 * data-bound layout and given the same precomputed cell size, with the list presenter as its
 * listener.
 */
package com.iflytek.uvoice.photo;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.iflytek.common.system.ScreenUtil;
import com.iflytek.commonactivity.AbstractAdapter;
import com.iflytek.commonbizhelper.photosel.Photo;
import com.iflytek.uvoice.databinding.SelectPhotoItemViewholderBinding;
import com.iflytek.common.util.DensityUtil;
import com.uvoice.adhelper.R;

import java.util.List;

public class SelectPhotoListAdapter extends AbstractAdapter {
    // 三列，扣除两条3dp的间隔后平分屏幕宽度
    private int itemSize = (ScreenUtil.getScreenSize((Activity) context).width - DensityUtil.dipToPx(3.0F, context) * 2) / 3;

    /**
     * Java runs the itemSize initializer only after super(...) returns, so the inherited context
     * it reads is whatever the base constructor stored, and it must be an Activity for the cast.
     * For a 1080 px wide screen at 3 px per dp, the size is (1080 - 9 * 2) / 3 = 354 px, and
     * integer division drops any remainder.
     */
    public SelectPhotoListAdapter(Context context, List<Photo> data, SelectPhotoListPresenter listener) {
        super(context, data, listener);
    }

    public void updatePhotos(List<Photo> data) {
        // Keeps the caller's list itself rather than a copy, then redraws every cell.
        dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SelectPhotoItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SelectPhotoItemViewholderBinding binding = DataBindingUtil.inflate(inflater, R.layout.select_photo_item_viewholder, null, false);
        return new SelectPhotoItemViewHolder(binding, (SelectPhotoListPresenter) listener, itemSize);
    }
}
