/*
 * Maps a layout resource id plus its inflated root view to the matching binding class for twelve
 * layouts. A static table turns each layout id into a small index from 1 to 12. getDataBinder
 * switches on that index, checks the root view's tag against the expected layout tag, and
 * constructs the binding. Layouts not in the table yield null, and collectDependencies hands back
 * the base adapters mapper as the one dependency.
 */
package com.iflytek.uvoice;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.iflytek.uvoice.databinding.DiyH5WorkNameDialogBinding;
import com.iflytek.uvoice.databinding.H5TemplateItemLayoutBinding;
import com.iflytek.uvoice.databinding.H5WorkShareFragmentBinding;
import com.iflytek.uvoice.databinding.H5WorkShareLinkLayoutBinding;
import com.iflytek.uvoice.databinding.H5WorkSharePosterLayoutBinding;
import com.iflytek.uvoice.databinding.H5WorkShareQrCodeLayoutBinding;
import com.iflytek.uvoice.databinding.PitchAdjustDialogBindingImpl;
import com.iflytek.uvoice.databinding.PrivacyActivityLayoutBinding;
import com.iflytek.uvoice.databinding.SelectDiyH5TypeDialogBinding;
import com.iflytek.uvoice.databinding.SelectPhotoItemViewholderBinding;
import com.iflytek.uvoice.databinding.SelectPhotoListFragmentBinding;
import com.iflytek.uvoice.databinding.UserUnregisterFragmentBinding;
import com.uvoice.adhelper.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index from 1 to 12, and the capacity of 12 matches the
     * number of entries. SparseIntArray.get returns 0 for a missing key, which is why 0 means an
     * unknown layout below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(R.layout.diy_h5_work_name_dialog, 1);
        layoutIds.put(R.layout.h5_template_item_layout, 2);
        layoutIds.put(R.layout.h5_work_share_fragment, 3);
        layoutIds.put(R.layout.h5_work_share_link_layout, 4);
        layoutIds.put(R.layout.h5_work_share_poster_layout, 5);
        layoutIds.put(R.layout.h5_work_share_qr_code_layout, 6);
        layoutIds.put(R.layout.pitch_adjust_dialog_layout, 7);
        layoutIds.put(R.layout.privacy_activity_layout, 8);
        layoutIds.put(R.layout.select_diy_h5_type_dialog, 9);
        layoutIds.put(R.layout.select_photo_item_viewholder, 10);
        layoutIds.put(R.layout.select_photo_list_fragment, 11);
        layoutIds.put(R.layout.user_unregister_fragment, 12);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.h5_template_item_layout maps to 2, so the view's tag must be
        // "layout/h5_template_item_layout_0" and an H5TemplateItemLayoutBinding is returned. An id
        // not in the table gives 0 and goes straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched to a binding, so this
            // throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Each case compares the constant with the tag using equals. A tag that is not
                    // a String, or that has a different suffix, never matches and falls through to
                    // an IllegalArgumentException naming the layout and the received tag.
                    if ("layout/diy_h5_work_name_dialog_0".equals(tag)) {
                        return new DiyH5WorkNameDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for diy_h5_work_name_dialog is invalid. Received: " + tag);
                case 2:
                    if ("layout/h5_template_item_layout_0".equals(tag)) {
                        return new H5TemplateItemLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for h5_template_item_layout is invalid. Received: " + tag);
                case 3:
                    if ("layout/h5_work_share_fragment_0".equals(tag)) {
                        return new H5WorkShareFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for h5_work_share_fragment is invalid. Received: " + tag);
                case 4:
                    if ("layout/h5_work_share_link_layout_0".equals(tag)) {
                        return new H5WorkShareLinkLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for h5_work_share_link_layout is invalid. Received: " + tag);
                case 5:
                    if ("layout/h5_work_share_poster_layout_0".equals(tag)) {
                        return new H5WorkSharePosterLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for h5_work_share_poster_layout is invalid. Received: " + tag);
                case 6:
                    if ("layout/h5_work_share_qr_code_layout_0".equals(tag)) {
                        return new H5WorkShareQrCodeLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for h5_work_share_qr_code_layout is invalid. Received: " + tag);
                case 7:
                    if ("layout/pitch_adjust_dialog_layout_0".equals(tag)) {
                        // This is the one case that constructs an Impl-suffixed class.
                        // PitchAdjustDialog inflates this layout through DataBindingUtil and
                        // stores the result as a PitchAdjustDialogBinding.
                        return new PitchAdjustDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for pitch_adjust_dialog_layout is invalid. Received: " + tag);
                case 8:
                    if ("layout/privacy_activity_layout_0".equals(tag)) {
                        return new PrivacyActivityLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for privacy_activity_layout is invalid. Received: " + tag);
                case 9:
                    if ("layout/select_diy_h5_type_dialog_0".equals(tag)) {
                        return new SelectDiyH5TypeDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for select_diy_h5_type_dialog is invalid. Received: " + tag);
                case 10:
                    if ("layout/select_photo_item_viewholder_0".equals(tag)) {
                        return new SelectPhotoItemViewholderBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for select_photo_item_viewholder is invalid. Received: " + tag);
                case 11:
                    if ("layout/select_photo_list_fragment_0".equals(tag)) {
                        return new SelectPhotoListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for select_photo_list_fragment is invalid. Received: " + tag);
                case 12:
                    if ("layout/user_unregister_fragment_0".equals(tag)) {
                        return new UserUnregisterFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for user_unregister_fragment is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids outside the table, because every case from 1 to 12 either
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // In this multi-root variant, a null or empty array returns null at once. For a known
        // layout, only the first root's tag is checked, and a null tag throws. No binding is ever
        // built, so every path that does not throw returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh one-element list is built on each call, holding a new base adapters mapper as
        // the only dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
