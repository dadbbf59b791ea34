/*
 * Binding for the privacy screen that finds all its views once in the constructor. These are the
 * tip text, the agree and cancel buttons, a layout named uvoiceOnlyLayout, and three permission
 * groups for phone, storage and location. Each group has the same four views: a row layout, a
 * check image, a tip and a title. Code that handles one group can therefore be repeated for the
 * others. A field is null if its id is missing from the layout.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.uvoice.adhelper.R;

public class PrivacyActivityLayoutBinding extends BaseBinding {
    public final TextView privacyTipText;
    public final Button agreeButton;
    public final Button cancelButton;
    public final LinearLayout uvoiceOnlyLayout;
    public final LinearLayout phonePermissionLayout;
    public final ImageView phonePermissionCheck;
    public final TextView phonePermissionTip;
    public final TextView phonePermissionTitle;
    public final LinearLayout storagePermissionLayout;
    public final ImageView storagePermissionCheck;
    public final TextView storagePermissionTip;
    public final TextView storagePermissionTitle;
    public final LinearLayout locationPermissionLayout;
    public final ImageView locationPermissionCheck;
    public final TextView locationPermissionTip;
    public final TextView locationPermissionTitle;

    public PrivacyActivityLayoutBinding(DataBindingComponent component, View root) {
        // The base constructor tags the root view with this binding before the lookups run.
        super(component, root);
        privacyTipText = root.findViewById(R.id.privacy_tip_text);
        agreeButton = root.findViewById(R.id.agree_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        uvoiceOnlyLayout = root.findViewById(R.id.uvoice_only_layout);
        phonePermissionLayout = root.findViewById(R.id.phone_permission_layout);
        phonePermissionCheck = root.findViewById(R.id.phone_permission_check);
        phonePermissionTip = root.findViewById(R.id.phone_permission_tip);
        phonePermissionTitle = root.findViewById(R.id.phone_permission_title);
        storagePermissionLayout = root.findViewById(R.id.storage_permission_layout);
        storagePermissionCheck = root.findViewById(R.id.storage_permission_check);
        storagePermissionTip = root.findViewById(R.id.storage_permission_tip);
        storagePermissionTitle = root.findViewById(R.id.storage_permission_title);
        locationPermissionLayout = root.findViewById(R.id.location_permission_layout);
        locationPermissionCheck = root.findViewById(R.id.location_permission_check);
        locationPermissionTip = root.findViewById(R.id.location_permission_tip);
        locationPermissionTitle = root.findViewById(R.id.location_permission_title);
    }
}
