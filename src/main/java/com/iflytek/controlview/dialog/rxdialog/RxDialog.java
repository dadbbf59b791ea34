/*
 * Wraps a two-button AlertDialog in an Observable. Each subscription shows its own dialog, so the
 * stream must be subscribed on the main thread. It never completes, and closing the dialog without
 * a button emits nothing.
 */
package com.iflytek.controlview.dialog.rxdialog;

import android.app.AlertDialog;
import android.content.Context;

import io.reactivex.Observable;

public class RxDialog {
    /**
     * Emits true for the positive button, false for the negative one.
     */
    public static Observable<Boolean> showConfirm(Context context, String title, String message) {
        return Observable.create(emitter -> new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> emitter.onNext(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> emitter.onNext(false))
                .show());
    }
}
