/*
 * Shows a bottom-anchored dialog that lets the user pick a pitch on a seek bar and reports it
 * back. newInstance stores the starting pitch and the listener, and the content view wires up the
 * binding and the seek bar. Seek bar changes keep pitch, its label and the confirm button in step,
 * and confirmPitch hands the value to the listener before dismissing.
 */
package com.iflytek.uvoice.create;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import com.iflytek.controlview.dialog.BaseDialogFragment;
import com.iflytek.uvoice.databinding.PitchAdjustDialogBinding;
import com.uvoice.adhelper.R;

public class PitchAdjustDialog extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener {
    private int pitch;
    private OnPitchSelectedListener listener;
    private PitchAdjustDialogBinding binding;

    public static PitchAdjustDialog newInstance(int pitch, OnPitchSelectedListener listener) {
        PitchAdjustDialog dialog = new PitchAdjustDialog();
        dialog.pitch = pitch;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pitch_adjust_dialog_layout, null, false);
        binding.setHandler(this);
        binding.seekBar.setOnSeekBarChangeListener(this);
        // The listener is attached before setProgress, so a start value that differs from the
        // bar's current progress also runs onProgressChanged. The next two lines repeat its
        // updates for the case where it does not fire.
        binding.seekBar.setProgress(pitch);
        binding.pitchValue.setText(String.valueOf(pitch));
        // Confirm is disabled while pitch is 50: opening with 50 shows a disabled button, and
        // opening with 62 shows an enabled one.
        binding.confirmButton.setEnabled(pitch != 50);
        return binding.getRoot();
    }

    @Override
    protected void setupWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full width, content height, anchored to the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        pitch = progress;
        binding.pitchValue.setText(String.valueOf(pitch));
        binding.confirmButton.setEnabled(pitch != 50);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        binding.pitchValue.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        binding.pitchValue.setVisibility(View.INVISIBLE);
    }

    /**
     * Setting 50 goes through onProgressChanged when the value changes, which updates pitch and
     * disables confirm.
     */
    public void resetPitch() {
        binding.seekBar.setProgress(50);
    }

    public void confirmPitch() {
        if (listener != null) {
            listener.onPitchSelected(pitch);
        }
        dismiss();
    }

    public interface OnPitchSelectedListener {
        void onPitchSelected(int pitch);
    }
}
