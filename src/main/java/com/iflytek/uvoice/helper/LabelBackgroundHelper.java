/*
 * Builds solid label backgrounds: a GradientDrawable filled with a parsed colour and rounded by a
 * density-scaled radius, using the held Context for the dip conversion.
 */
package com.iflytek.uvoice.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.iflytek.common.util.DensityUtil;

public class LabelBackgroundHelper {
    private final Context context;

    public LabelBackgroundHelper(Context context) {
        this.context = context;
    }

    public Drawable getLabelBackground(String rgb) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for
        // a string it cannot parse.
        drawable.setColor(Color.parseColor(rgb));
        drawable.setCornerRadius(DensityUtil.dipToPx(2.0F, context));
        return drawable;
    }
}
