/*
 * Builds one TextView from the Works passed in the launching intent.
 */
package com.iflytek.uvoice.res;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.commonactivity.AnimationActivity;
import com.iflytek.domain.bean.Works;

/**
 * Shows the id of the work in extra "works".
 */
public class WorksPlayActivity extends AnimationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Without a "works" extra the cast yields null and reading works_id throws
        // NullPointerException.
        text.setText(((Works) getIntent().getSerializableExtra("works")).works_id);
        setContentView(text);
    }
}
