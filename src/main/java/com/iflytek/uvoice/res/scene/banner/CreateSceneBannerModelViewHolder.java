/*
 * Binds a CreateSceneBannerModel into a rotating banner of images with a row of position dots. The
 * constructor sets up the flipper's slide animations, flip interval and a BannerFlipListener.
 * bindData shows or hides the whole banner. bindBanners reuses, adds or removes image views until
 * there is one per Banner, and bindDots does the same for the dots. As the flipper advances,
 * BannerFlipListener moves the highlighted dot and forwards item clicks, with their position, to
 * the listener given to the constructor.
 */
package com.iflytek.uvoice.res.scene.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iflytek.common.util.DensityUtil;
import com.iflytek.commonbizhelper.fresco.FrescoHelper;
import com.iflytek.domain.bean.Banner;
import com.iflytek.ringdiyclient.commonlibrary.view.flipper.EnViewFlipper;
import com.iflytek.ringdiyclient.commonlibrary.view.flipper.OnFlipListener;
import com.iflytek.uvoice.common.CommonRecyclerViewHolder;
import com.iflytek.common.util.CollectionUtil;
import com.iflytek.widget.RatioRelativeLayout;
import com.uvoice.adhelper.R;

import java.util.List;

public class CreateSceneBannerModelViewHolder extends CommonRecyclerViewHolder<CreateSceneBannerModel> {
    /**
     * banner的控制器
     */
    private final EnViewFlipper flipper;
    private final RatioRelativeLayout bannerLayout;
    /**
     * banner小圆点的布局
     */
    private final LinearLayout dotsLayout;

    public CreateSceneBannerModelViewHolder(ViewGroup parent, View.OnClickListener onItemClickListener) {
        super(parent, R.layout.fragment_home_banner);
        bannerLayout = itemView.findViewById(R.id.banner_layout);
        // Passes a fixed 2.4 ratio to the RatioRelativeLayout for the banner's shape.
        bannerLayout.setRatio(2.4f);
        flipper = bannerLayout.findViewById(R.id.banner_flipper);
        // In and out animations are each given as a left and a right pair.
        flipper.setInAnimations(parent.getContext(), R.anim.push_left_in, R.anim.push_right_in);
        flipper.setOutAnimations(parent.getContext(), R.anim.push_left_out, R.anim.push_right_out);
        flipper.setFlipInterval(5000);
        flipper.setOnFlipListener(new BannerFlipListener(onItemClickListener));
        dotsLayout = bannerLayout.findViewById(R.id.banner_dots);
    }

    @Override
    public void bindData(CreateSceneBannerModel item) {
        // An empty or missing banner list hides the whole banner area instead of binding.
        if (!CollectionUtil.isEmpty(item.banners)) {
            bannerLayout.setVisibility(View.VISIBLE);
            bindBanners(item.banners);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    private void bindBanners(List<Banner> banners) {
        if (banners == null || banners.size() <= 0) {
            return;
        }

        final int childCount = flipper.getChildCount();
        final int bannerSize = banners.size();
        // Existing children are reused across binds. Example: 5 children and 3 banners remove the
        // 2 views starting at index 3; 2 children and 4 banners inflate 2 more.
        if (childCount > bannerSize) {
            flipper.removeViews(bannerSize, childCount - bannerSize);
        } else if (childCount < bannerSize) {
            for (int i = childCount; i < bannerSize; i++) {
                SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.simple_drawee_view, flipper, false);
                flipper.addView(imageView);
            }
        }
        // After reconciling, the child count equals the banner count, so banners.get(i) stays in
        // range.
        for (int i = 0, count = flipper.getChildCount(); i < count; i++) {
            Banner row = banners.get(i);
            SimpleDraweeView view = (SimpleDraweeView) flipper.getChildAt(i);
            // Attaches the Banner to its view under a tag, alongside its image load.
            view.setTag(R.id.banner_colres_tag, row);
            FrescoHelper.loadImage(view, row.img_url);
        }
        flipper.resetFlipping();

        bindDots(banners);
    }

    private void bindDots(List<Banner> banners) {
        if (banners == null || banners.isEmpty()) {
            return;
        }

        final int rowSize = banners.size();
        // A single banner needs no position indicator, so the dots are hidden and cleared.
        if (rowSize <= 1) {
            dotsLayout.setVisibility(View.GONE);
            dotsLayout.removeAllViews();
            return;
        }

        dotsLayout.setVisibility(View.VISIBLE);
        // Dots are 6dp squares with half that, 3dp, as the left and right margins.
        int dotSize = DensityUtil.dipToPx(6f, itemView.getContext());
        for (int i = 0; i < rowSize; i++) {
            ImageView dot = null;
            // Dots already in the layout are reused; only the missing ones are created.
            if (i < dotsLayout.getChildCount()) {
                dot = (ImageView) dotsLayout.getChildAt(i);
            } else {
                dot = new ImageView(itemView.getContext());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                int dotMargin = dotSize / 2;
                dotParams.setMargins(dotMargin, 0, dotMargin, 0);
                dot.setLayoutParams(dotParams);
                dotsLayout.addView(dot);
            }

            // Marks the first dot as current and all others as normal.
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.recm_banner_dot_sel);
            } else {
                dot.setBackgroundResource(R.drawable.recm_banner_dot_nor);
            }
        }
        final int childCount = dotsLayout.getChildCount();
        // Trims dots left over from a longer earlier list, for example 5 dots cut to 3.
        if (childCount > rowSize) {
            dotsLayout.removeViews(rowSize, childCount - rowSize);
        }
    }

    private class BannerFlipListener implements OnFlipListener {
        private final View.OnClickListener itemClickListener;

        private BannerFlipListener(View.OnClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onFlipped(int position, boolean isLoaded) {
            // Highlights the dot whose index equals the new position and resets the rest. A
            // position past the dot count leaves every dot unselected.
            int childrenCount = dotsLayout.getChildCount();
            for (int i = 0; i < childrenCount; i++) {
                View dot = dotsLayout.getChildAt(i);
                if (position == i) {
                    dot.setBackgroundResource(R.drawable.recm_banner_dot_sel);
                } else {
                    dot.setBackgroundResource(R.drawable.recm_banner_dot_nor);
                }
            }
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Stores the position on the view under adapter_item_position so the shared click
            // listener can read which banner was tapped.
            view.setTag(R.id.adapter_item_position, position);
            itemClickListener.onClick(view);
            return true;
        }
    }
}
