/*
 * Points a Drawee view at an image URL; passing the old controller lets Fresco reuse it instead of
 * building another.
 */
package com.iflytek.commonbizhelper.fresco;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.DraweeView;

public class FrescoHelper {
    public static void loadImage(DraweeView<?> view, String url) {
        view.setController(Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setUri(url).build());
    }
}
