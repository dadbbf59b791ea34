/*
 * Observer that turns each Boolean from RxDialog.showConfirm into onPositive or onNegative; the
 * subscription, any error and completion are ignored.
 */
package com.iflytek.controlview.dialog.rxdialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DialogObserver implements Observer<Boolean> {
    public abstract void onPositive();

    public abstract void onNegative();

    @Override
    public void onNext(Boolean positive) {
        if (positive) {
            onPositive();
        } else {
            onNegative();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
