/*
 * Converts dip to pixels, rounding half up: 10 dip at density 1.5 gives 15.
 */
package com.iflytek.common.util;

import android.content.Context;

public class DensityUtil {
    public static int dipToPx(float dip, Context context) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
