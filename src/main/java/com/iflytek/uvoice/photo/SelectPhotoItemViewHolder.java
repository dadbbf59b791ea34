/*
 * Shows one photo as a square item: bind loads the picture with Glide and sets the selection
 * mark's selected state, and a tap anywhere on the item reports the holder's current adapter
 * position to the list presenter.
 */
package com.iflytek.uvoice.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.iflytek.commonactivity.AbstractViewHolder;
import com.iflytek.commonbizhelper.photosel.Photo;
import com.iflytek.uvoice.databinding.SelectPhotoItemViewholderBinding;

public class SelectPhotoItemViewHolder extends AbstractViewHolder<Photo, SelectPhotoListPresenter> implements View.OnClickListener {
    private final SelectPhotoItemViewholderBinding binding;

    public SelectPhotoItemViewHolder(SelectPhotoItemViewholderBinding binding, SelectPhotoListPresenter listener, int itemSize) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        // Using itemSize for both sides makes every cell square.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, Photo item) {
        Glide.with(itemView.getContext()).load(item.getShowPath()).into(binding.photoIv);
        binding.selectedIv.setSelected(item.selected);
    }

    @Override
    public void onClick(View v) {
        // The adapter position reflects moves since binding, unlike the position that bind
        // received.
        listener.onPhotoClick(getAdapterPosition());
    }
}
