/*
 * Builds one TextView from a Speaker taken out of the serialized list in the launching intent.
 */
package com.iflytek.uvoice.res;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.commonactivity.AnimationActivity;
import com.iflytek.domain.bean.Speaker;

import java.util.List;

/**
 * Shows the speaker_no of extra "speakers" at extra "index".
 */
public class VirtualAnchorDetailActivity extends AnimationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        List<?> speakers = (List<?>) getIntent().getSerializableExtra("speakers");
        // A missing "index" defaults to 0, so a list of three speakers shows the first; an index
        // outside the list throws IndexOutOfBoundsException.
        text.setText(((Speaker) speakers.get(getIntent().getIntExtra("index", 0))).speaker_no);
        setContentView(text);
    }
}
