/*
 * Presenter base holding a context, its view and every Rx subscription passed to addDisposable;
 * destroy disposes them all together. Once destroyed, the composite disposes any later addition
 * immediately instead of keeping it.
 */
package com.iflytek.commonactivity.mvp;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the context and the view; its subscriptions are disposed with the fragment.
 */
public class BasePresenter<V> implements Presenter {
    protected final Context context;
    protected final V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void destroy() {
        disposables.dispose();
    }
}
