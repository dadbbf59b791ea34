/*
 * Shows the id of the VideoTemplate in the video_template extra as a bare text view. The extra
 * must be present, since it is cast and dereferenced directly.
 */
package com.iflytek.uvoice.create.video;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.commonactivity.AnimationActivity;
import com.iflytek.domain.bean.VideoTemplate;

/**
 * Shows the id of the template in extra "video_template".
 */
public class VideoDetailActivity extends AnimationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(((VideoTemplate) getIntent().getSerializableExtra("video_template")).id);
        setContentView(text);
    }
}
