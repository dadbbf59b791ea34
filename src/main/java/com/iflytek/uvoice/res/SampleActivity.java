/*
 * Builds a single TextView in code from the Prog passed in the launching intent.
 */
package com.iflytek.uvoice.res;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.commonactivity.AnimationActivity;
import com.iflytek.domain.bean.Prog;

/**
 * Shows the name of the programme in extra "prog".
 */
public class SampleActivity extends AnimationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Without a "prog" extra the cast yields null and reading prog_name throws
        // NullPointerException.
        text.setText(((Prog) getIntent().getSerializableExtra("prog")).prog_name);
        setContentView(text);
    }
}
