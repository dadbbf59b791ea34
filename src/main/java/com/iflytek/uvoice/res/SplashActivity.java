/*
 * Shows only the app name, centred in a TextView built in code that serves as the whole content
 * view.
 */
package com.iflytek.uvoice.res;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.commonactivity.AnimationActivity;
import com.uvoice.adhelper.R;

/**
 * The screen after the privacy consent.
 */
public class SplashActivity extends AnimationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        // The TextView fills the window, so this centres the name on screen.
        name.setGravity(Gravity.CENTER);
        name.setText(R.string.app_name);
        setContentView(name);
    }
}
