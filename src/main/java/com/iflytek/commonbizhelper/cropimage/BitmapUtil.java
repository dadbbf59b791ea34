/*
 * Decodes a drawable resource into a Bitmap; BitmapFactory returns null when the resource cannot
 * be decoded.
 */
package com.iflytek.commonbizhelper.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {
    public static Bitmap decodeResource(Context context, int res) {
        return BitmapFactory.decodeResource(context.getResources(), res);
    }
}
