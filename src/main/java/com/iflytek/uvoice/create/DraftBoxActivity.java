/*
 * Draft box screen that shows only a text view with the draft_box string, built in code with no
 * layout file.
 */
package com.iflytek.uvoice.create;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.commonactivity.AnimationActivity;
import com.uvoice.adhelper.R;

public class DraftBoxActivity extends AnimationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.draft_box);
        setContentView(title);
    }
}
