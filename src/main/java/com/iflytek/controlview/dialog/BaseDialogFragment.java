/*
 * Dialog-fragment template with no title area: subclasses supply the content view, and they may
 * adjust the window in setupWindow, which runs on every start of the fragment.
 */
package com.iflytek.controlview.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog fragment whose content comes from onCreateContentView; setupWindow runs once the dialog
 * shows.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected abstract View onCreateContentView(LayoutInflater inflater);

    protected void setupWindow() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, or the no-title style would
        // not apply.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog and its window exist, so window changes made in setupWindow take
        // effect.
        setupWindow();
    }
}
