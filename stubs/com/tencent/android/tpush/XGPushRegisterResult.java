// Stand-in for the XG push SDK, which is not served.
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * A registration: extras "token", "account", "access_id" (long), "push_channel" (int).
 */
public class XGPushRegisterResult {
    private final Intent intent;

    XGPushRegisterResult(Intent intent) {
        this.intent = intent;
    }

    public String getToken() {
        return intent.getStringExtra("token");
    }

    public String getAccount() {
        return intent.getStringExtra("account");
    }

    public long getAccessId() {
        return intent.getLongExtra("access_id", 0);
    }

    public int getPushChannel() {
        return intent.getIntExtra("push_channel", 0);
    }
}
