// Stand-in for the XG push SDK, which is not served.
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * A text message: extras "title", "content", "custom_content", "push_channel" (int).
 */
public class XGPushTextMessage {
    private final Intent intent;

    XGPushTextMessage(Intent intent) {
        this.intent = intent;
    }

    public String getTitle() {
        return intent.getStringExtra("title");
    }

    public String getContent() {
        return intent.getStringExtra("content");
    }

    public String getCustomContent() {
        return intent.getStringExtra("custom_content");
    }

    public int getPushChannel() {
        return intent.getIntExtra("push_channel", 0);
    }
}
