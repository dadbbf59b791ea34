/*
 * Binding for the pitch dialog. The seek bar, value text and the reset and confirm buttons are
 * found once in the constructor, and the subclass decides through setHandler what receives the
 * button clicks.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import com.iflytek.uvoice.create.PitchAdjustDialog;
import com.uvoice.adhelper.R;

public abstract class PitchAdjustDialogBinding extends BaseBinding {
    public final SeekBar seekBar;
    public final TextView pitchValue;
    public final Button resetButton;
    public final Button confirmButton;
    /**
     * Stays null until setHandler is called.
     */
    protected PitchAdjustDialog handler;

    protected PitchAdjustDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        seekBar = root.findViewById(R.id.seek_bar);
        pitchValue = root.findViewById(R.id.pitch_value);
        resetButton = root.findViewById(R.id.reset_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public abstract void setHandler(PitchAdjustDialog handler);
}
