package com.iflytek.uvoice.user;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.commonactivity.AnimationActivity;

/**
 * The recharge screen; it is opened with no extras and shows nothing yet.
 */
public class RechargeActivity extends AnimationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TextView(this));
    }
}
