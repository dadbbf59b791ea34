/*
 * Registers itself as the click listener of the reset and confirm buttons and forwards each click
 * to the matching handler method.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.iflytek.uvoice.create.PitchAdjustDialog;

public class PitchAdjustDialogBindingImpl extends PitchAdjustDialogBinding implements View.OnClickListener {

    public PitchAdjustDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void setHandler(PitchAdjustDialog handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setHandler is called, or after the handler is set to null, are
        // ignored.
        if (handler == null) {
            return;
        }
        if (v == resetButton) {
            handler.resetPitch();
        } else if (v == confirmButton) {
            handler.confirmPitch();
        }
    }
}
