// Stand-in for the XG push SDK, which is not served.
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * What was done to a notification: extra "action_type" (int), one of the constants.
 */
public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 1;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private final Intent intent;

    XGPushClickedResult(Intent intent) {
        this.intent = intent;
    }

    public int getActionType() {
        return intent.getIntExtra("action_type", 0);
    }
}
