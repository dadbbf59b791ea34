package com.iflytek.commonactivity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class AnimationActivity extends AppCompatActivity {
    /**
     * Starts the activity with the given transition; a negative animation id means none.
     */
    public void startActivityWithAnimation(Intent intent, int enterAnim, int exitAnim) {
        startActivity(intent);
        overridePendingTransition(Math.max(enterAnim, 0), Math.max(exitAnim, 0));
    }
}
