/*
 * Binding for the poster page of the share screen. It finds the poster layout, title, subtitle,
 * thumbnail and QR image once in the constructor, so the page can be filled without repeated
 * lookups. A field is null if its id is missing from the layout.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.uvoice.adhelper.R;

public class H5WorkSharePosterLayoutBinding extends BaseBinding {
    public final LinearLayout posterLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView thumbImage;
    public final ImageView qrImage;

    public H5WorkSharePosterLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        posterLayout = root.findViewById(R.id.poster_layout);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        thumbImage = root.findViewById(R.id.thumb_image);
        qrImage = root.findViewById(R.id.qr_image);
    }
}
