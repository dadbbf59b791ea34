/*
 * Binding for the work-name dialog that looks up no child views and keeps only the root.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DiyH5WorkNameDialogBinding extends BaseBinding {

    public DiyH5WorkNameDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
