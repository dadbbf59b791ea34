/*
 * Binds one template card: the title, an optional coloured label taken from the template's first
 * label, and a thumbnail loaded through Glide. The constructor builds the fixed-width layout
 * params, the label background helper and the Glide request options once per holder, so each bind
 * only applies them. A click reports the bound position and template to the shared listener.
 */
package com.iflytek.uvoice.create.diyh5.template;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.common.util.DensityUtil;
import com.iflytek.common.util.StringUtil;
import com.iflytek.commonactivity.AbstractViewHolder;
import com.iflytek.domain.bean.Label;
import com.iflytek.uvoice.databinding.H5TemplateItemLayoutBinding;
import com.iflytek.uvoice.helper.LabelBackgroundHelper;
import com.uvoice.adhelper.R;

/**
 * h5模板列表项
 */
public class H5TemplateListViewHolder extends AbstractViewHolder<H5TemplateInfo, TemplateClickListener> {

    private H5TemplateItemLayoutBinding binding;
    private LabelBackgroundHelper labelBackgroundHelper;
    private RequestOptions requestOptions;

    public H5TemplateListViewHolder(H5TemplateItemLayoutBinding binding, TemplateClickListener listener, int itemWidth) {
        super(binding.getRoot(), listener);
        this.binding = binding;

        // The width is fixed to the adapter's column width, and the height wraps the card content.
        GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);

        labelBackgroundHelper = new LabelBackgroundHelper(itemView.getContext());
        // CenterCrop runs before RoundedCorners, so the 3dp corners are cut after the image is
        // cropped to the view. The placeholder shows until the load finishes.
        requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dipToPx(3.0F, itemView.getContext()))).placeholder(R.drawable.placeholder_img);
    }

    @Override
    public void bind(final int position, final H5TemplateInfo info) {
        binding.titleText.setText(info.name);

        Label label = info.getFirstLabel();
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // card with no label, or with empty label text, would keep the previous card's label.
        if (label != null && StringUtil.isNotEmpty(label.text)) {
            binding.labelText.setVisibility(View.VISIBLE);
            binding.labelText.setText(label.text);
            binding.labelText.setBackground(labelBackgroundHelper.getLabelBackground(label.rgb));
        }
        else {
            binding.labelText.setVisibility(View.GONE);
        }

        Glide.with(binding.thumbImage).load(info.thumb_url).apply(requestOptions).into(binding.thumbImage);

        // A new listener is set on every bind, so it captures this bind's position and template,
        // not those of an earlier item bound to the same holder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTemplateClick(position, info);
            }
        });
    }
}
