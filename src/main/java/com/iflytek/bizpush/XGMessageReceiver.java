/*
 * Receives the push SDK's callbacks for registration, unregistration, tag changes, pass-through
 * text messages and notification display and click events, and only writes them to the debug log
 * under one tag. Nothing is stored, forwarded or acted on, so each callback stands alone and the
 * order in which the SDK calls them does not matter here.
 */
package com.iflytek.bizpush;

import android.content.Context;

import com.iflytek.common.util.StringUtil;
import com.iflytek.common.util.log.Logger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGMessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult
            xgPushRegisterResult) {
        Logger.debug("XGMessageReceiver", "onRegisterResult: errorCode = " + errorCode);
        // An errorCode of 0 is the only value treated as success; any other code is logged and the
        // result object is never read.
        if (errorCode == 0) {
            String token = xgPushRegisterResult.getToken();
            // An empty token ends the callback, so the account, access id and channel details are
            // only logged for a non-empty token.
            if (StringUtil.isEmpty(token)) {
                Logger.debug("XGMessageReceiver", "onRegisterResult token为空");
                return;
            }
            Logger.debug("XGMessageReceiver", "token=" + token + " account=" +
                    xgPushRegisterResult.getAccount() + " accessid=" + xgPushRegisterResult
                    .getAccessId() + " pushChannel=" + xgPushRegisterResult.getPushChannel());
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Logger.debug("XGMessageReceiver", "onUnregisterResult i = " + errorCode);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tag) {
        Logger.debug("XGMessageReceiver", "onSetTagResult: s = " + tag);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tag) {
        Logger.debug("XGMessageReceiver", "onDeleteTagResult: s = " + tag);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // The title, content and custom content of a pass-through message are read only for
        // logging; the message is not displayed or parsed.
        String title = xgPushTextMessage.getTitle();
        String content = xgPushTextMessage.getContent();
        String customContent = xgPushTextMessage.getCustomContent();
        Logger.debug("XGMessageReceiver", "onTextMessage: title=" + title + " content=" +
                content + " msgStr=" + customContent + " pushChannel=" + xgPushTextMessage
                .getPushChannel());
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult
            xgPushClickedResult) {
        // A null context or result falls into the empty first branch and is ignored; otherwise the
        // action type decides whether a click or a dismissal of the notification is logged, and
        // any other type logs nothing.
        if (context == null || xgPushClickedResult == null) {
        } else if (xgPushClickedResult.getActionType() == XGPushClickedResult
                .NOTIFACTION_CLICKED_TYPE) {
            Logger.debug("XGMessageReceiver", "通知栏消息被点击啦");
        } else if (xgPushClickedResult.getActionType() == XGPushClickedResult
                .NOTIFACTION_DELETED_TYPE) {
            Logger.debug("XGMessageReceiver", "通知栏消息被清除啦");
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult
            xgPushShowedResult) {
        // Only the custom content of a shown notification is logged, and a null result is skipped.
        if (xgPushShowedResult != null) {
            String customContent = xgPushShowedResult.getCustomContent();
            Logger.debug("XGMessageReceiver", "通知栏消息展示啦：" + customContent);
        }
    }
}
