/*
 * Adds an optional width-to-height ratio to RelativeLayout: setRatio stores it and asks for a new
 * layout, and onMeasure then forces an exact height from the given width before the normal measure
 * runs; a ratio of 0 or less keeps the usual behaviour.
 */
package com.iflytek.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Height = width / ratio once a ratio is set.
 */
public class RatioRelativeLayout extends RelativeLayout {
    private float ratio;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            // Width 1080 and ratio 1.5 give exactly 720; the int cast drops any fraction.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
