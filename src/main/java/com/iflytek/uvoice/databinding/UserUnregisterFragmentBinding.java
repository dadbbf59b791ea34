/*
 * Binding with no exposed views; it only passes the component and root view to BaseBinding.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class UserUnregisterFragmentBinding extends BaseBinding {

    public UserUnregisterFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
