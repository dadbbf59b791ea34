/*
 * Wraps an AlertDialog builder with a title, a message, cancelability and two buttons that report
 * to a ConfirmDialogListener.
 */
package com.iflytek.controlview.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.uvoice.adhelper.R;

public class ConfirmDialog {
    private final AlertDialog.Builder builder;
    private ConfirmDialogListener listener;

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, String title, String message, boolean cancelable) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The listener is read at click time, so setListener must be called before a button is
        // pressed. Closing the dialog by back or a touch outside calls neither callback.
        builder.setPositiveButton(R.string.confirm, (d, w) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel()).show();
    }
}
