// Stand-in for the XG push SDK, which is not served.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the broadcasts ACTION + REGISTER, UNREGISTER, SET_TAG, DELETE_TAG, TEXT, CLICKED or SHOWED
 * into the callbacks. Extras: "code" (int), "tag"; the results read theirs.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    /**
     * The actions are this stub's own, this prefix plus REGISTER and the rest; a real XG receiver
     * listens for the SDK's actions, such as com.tencent.android.tpush.action.PUSH_MESSAGE, which
     * reach no callback here.
     */
    public static final String ACTION = "com.tencent.android.tpush.stub.";

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("code", 0);
        switch (intent.getAction()) {
            case ACTION + "REGISTER":
                onRegisterResult(context, code, new XGPushRegisterResult(intent));
                break;
            case ACTION + "UNREGISTER":
                onUnregisterResult(context, code);
                break;
            case ACTION + "SET_TAG":
                onSetTagResult(context, code, intent.getStringExtra("tag"));
                break;
            case ACTION + "DELETE_TAG":
                onDeleteTagResult(context, code, intent.getStringExtra("tag"));
                break;
            case ACTION + "TEXT":
                onTextMessage(context, new XGPushTextMessage(intent));
                break;
            case ACTION + "CLICKED":
                onNotifactionClickedResult(context, new XGPushClickedResult(intent));
                break;
            case ACTION + "SHOWED":
                onNotifactionShowedResult(context, new XGPushShowedResult(intent));
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
