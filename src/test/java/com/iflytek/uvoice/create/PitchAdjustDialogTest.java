/*
 * Walks the pitch dialog through move, reset and confirm, checking the shown value, the confirm
 * button's enabled state and the pitch passed to the callback.
 */
package com.iflytek.uvoice.create;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.uvoice.adhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PitchAdjustDialogTest {
    @Test
    public void moveResetAndConfirm() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<Integer> picked = new ArrayList<>();
        PitchAdjustDialog dialog = PitchAdjustDialog.newInstance(50, picked::add);
        dialog.show(activity.getSupportFragmentManager(), "pitch");
        shadowOf(getMainLooper()).idle();
        // The dialog's views are reached through the root view found from the seek bar.
        View root = dialog.getDialog().findViewById(R.id.seek_bar).getRootView();
        SeekBar seekBar = root.findViewById(R.id.seek_bar);
        TextView value = root.findViewById(R.id.pitch_value);
        View confirm = root.findViewById(R.id.confirm_button);
        assertFalse(confirm.isEnabled());
        assertEquals(View.INVISIBLE, value.getVisibility());

        seekBar.setProgress(72);
        assertEquals("72", value.getText().toString());
        assertTrue(confirm.isEnabled());

        root.findViewById(R.id.reset_button).performClick();
        // Reset returns to the value given to newInstance, 50, and disables confirm again.
        assertEquals(50, seekBar.getProgress());
        assertFalse(confirm.isEnabled());

        seekBar.setProgress(30);
        confirm.performClick();
        // Idling lets the dismissal transaction commit before the fragment lookup.
        shadowOf(getMainLooper()).idle();
        // Confirm passes the current progress, 30, to the callback once and removes the dialog
        // fragment, so the tag lookup finds nothing.
        assertEquals(List.of(30), picked);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("pitch"));
    }
}
