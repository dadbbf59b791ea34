/*
 * Checks the data binding mapper: layouts it knows inflate to their generated bindings, an unknown
 * layout yields null, and views whose tag is missing or names another layout are rejected.
 */
package com.iflytek.uvoice;

import static org.junit.Assert.*;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.uvoice.databinding.PitchAdjustDialogBindingImpl;
import com.iflytek.uvoice.databinding.PrivacyActivityLayoutBinding;
import com.uvoice.adhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void listedLayoutsGiveTheirBindingAndUnlistedGiveNull() {
        PrivacyActivityLayoutBinding privacy = DataBindingUtil.inflate(inflater, R.layout.privacy_activity_layout, null, false);
        assertNotNull(privacy.agreeButton);
        // The pitch dialog layout must map to the Impl class, not just to some binding.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.pitch_adjust_dialog_layout, null, false) instanceof PitchAdjustDialogBindingImpl);
        // base_title_activity is not mapped, so inflate returns null instead of throwing.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.base_title_activity, null, false));
    }

    @Test
    public void wrongOrMissingTagThrows() {
        DataBinderMapper mapper = new DataBinderMapper();
        View view = new View(RuntimeEnvironment.getApplication());
        // A view with no tag throws for both the single-view and the array form.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.privacy_activity_layout));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[]{view}, R.layout.privacy_activity_layout));
        view.setTag("layout/h5_template_item_layout_0");
        // With a tag for a different layout the single-view form throws IllegalArgumentException,
        // while the array form returns null.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.privacy_activity_layout));
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.privacy_activity_layout));
    }
}
