/*
 * Looks up a photo item's picture and selection-mark ImageViews once, in the constructor, so the
 * view holder reuses them on every bind instead of searching the view tree again.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import com.uvoice.adhelper.R;

public class SelectPhotoItemViewholderBinding extends BaseBinding {
    public final ImageView photoIv;
    public final ImageView selectedIv;

    public SelectPhotoItemViewholderBinding(DataBindingComponent component, View root) {
        super(component, root);
        photoIv = root.findViewById(R.id.photo_iv);
        selectedIv = root.findViewById(R.id.selected_iv);
    }
}
