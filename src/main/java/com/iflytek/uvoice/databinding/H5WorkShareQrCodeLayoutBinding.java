/*
 * Binding for the QR code page of the share screen. It finds the QR layout, title, subtitle and QR
 * image once in the constructor, so they can be filled without repeated lookups. A field is null
 * if its id is missing.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.uvoice.adhelper.R;

public class H5WorkShareQrCodeLayoutBinding extends BaseBinding {
    public final LinearLayout qrLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView qrImage;

    public H5WorkShareQrCodeLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        qrLayout = root.findViewById(R.id.qr_layout);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        qrImage = root.findViewById(R.id.qr_image);
    }
}
