/*
 * Binding with no exposed views; its constructor only hands the component and root view to
 * BaseBinding.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class SelectDiyH5TypeDialogBinding extends BaseBinding {

    public SelectDiyH5TypeDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
