/*
 * Checks the log lines written under tag XGMessageReceiver for push broadcasts: send delivers an
 * intent with the prefixed action, idles the main looper so the receiver runs, and returns the
 * latest message under that tag.
 */
package com.iflytek.bizpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XGMessageReceiverTest {
    private String send(String action, Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setAction("com.tencent.android.tpush.stub." + action));
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("XGMessageReceiver");
        // Only the latest message counts; if nothing was logged under the tag, get(-1) throws.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void registerLogsTokenOrItsAbsence() {
        assertEquals("token=t1 account=null accessid=0 pushChannel=0", send("REGISTER", new Intent().putExtra("token", "t1")));
        // An empty token yields the other expected message instead of the token line.
        assertEquals("onRegisterResult token为空", send("REGISTER", new Intent().putExtra("token", "")));
    }

    @Test
    public void clickedAndDeletedAreLogged() {
        assertEquals("通知栏消息被点击啦", send("CLICKED", new Intent().putExtra("action_type", 1)));
        assertEquals("通知栏消息被清除啦", send("CLICKED", new Intent().putExtra("action_type", 2)));
    }
}
