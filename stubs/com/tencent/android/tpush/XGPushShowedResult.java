// Stand-in for the XG push SDK, which is not served.
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * A shown notification: extra "custom_content".
 */
public class XGPushShowedResult {
    private final Intent intent;

    XGPushShowedResult(Intent intent) {
        this.intent = intent;
    }

    public String getCustomContent() {
        return intent.getStringExtra("custom_content");
    }
}
