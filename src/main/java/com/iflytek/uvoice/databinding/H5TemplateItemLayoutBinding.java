/*
 * Binding for a template list item. The title, label and thumbnail views are found once in the
 * constructor, so callers can set them without searching again. An id absent from the layout
 * leaves its field null.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.uvoice.adhelper.R;

public class H5TemplateItemLayoutBinding extends BaseBinding {
    public final TextView titleText;
    public final TextView labelText;
    public final ImageView thumbImage;

    public H5TemplateItemLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.title_text);
        labelText = root.findViewById(R.id.label_text);
        thumbImage = root.findViewById(R.id.thumb_image);
    }
}
