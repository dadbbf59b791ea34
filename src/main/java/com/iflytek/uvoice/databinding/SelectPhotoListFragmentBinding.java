/*
 * Looks up the photo list screen's confirm TextView and photo RecyclerView by id once, from the
 * inflated root; a field is null if the layout lacks that id.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.uvoice.adhelper.R;

public class SelectPhotoListFragmentBinding extends BaseBinding {
    public final TextView confirmTv;
    public final RecyclerView photoRv;

    public SelectPhotoListFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        confirmTv = root.findViewById(R.id.confirm_tv);
        photoRv = root.findViewById(R.id.photo_rv);
    }
}
