/*
 * Reads the default display's width and height in pixels through the activity's window manager
 * into an immutable ScreenSize pair.
 */
package com.iflytek.common.system;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static ScreenSize getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    public static class ScreenSize {
        public final int width;
        public final int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
