/*
 * Checks how PushMessage, built from a fastjson object, turns its type into a screen intent and
 * when it builds click and delete broadcasts. Each type needs its rid (or url for type 4), or
 * getIntent gives null; broadcasts are made only for mt 1 with a non-empty id. The JSON uses
 * single quotes and bare keys, which fastjson parses by default.
 */
package com.iflytek.uvoice.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.iflytek.domain.bean.*;
import com.iflytek.uvoice.create.video.VideoDetailActivity;
import com.iflytek.uvoice.res.*;
import com.iflytek.uvoice.user.RechargeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private PushMessage msg(String json) {
        return new PushMessage(JSON.parseObject(json));
    }

    private Intent open(String json, Class<? extends Activity> screen) {
        Intent intent = msg(json).getIntent(context);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Starting the screen with these extras must not throw.
        Robolectric.buildActivity(screen, intent).setup();
        return intent;
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // Type 1 wraps the rid in a one-entry speakers list.
        Intent i = open("{type:1,rid:'s1'}", VirtualAnchorDetailActivity.class);
        assertEquals("s1", ((Speaker) ((List<?>) i.getSerializableExtra("speakers")).get(0)).speaker_no);
        assertEquals("w1", ((Works) open("{type:2,rid:'w1'}", WorksPlayActivity.class).getSerializableExtra("works")).works_id);
        Prog prog = (Prog) open("{type:3,rid:'p1',name:'n'}", SampleActivity.class).getSerializableExtra("prog");
        assertEquals("p1 n", prog.prog_id + " " + prog.prog_name);
        i = open("{type:4,url:'u',name:'Hn'}", CommonH5Activity.class);
        assertEquals("u Hn", i.getStringExtra("link_url") + " " + i.getStringExtra("title"));
        open("{type:5}", RechargeActivity.class);
        // Types 6 and 7 both open the video detail screen, with template_type 0 and 1
        // respectively.
        for (int type = 6; type <= 7; type++) {
            i = open("{type:" + type + ",rid:'v1'}", VideoDetailActivity.class);
            VideoTemplate t = (VideoTemplate) i.getSerializableExtra("video_template");
            assertEquals("v1 " + (type - 6), t.id + " " + t.template_type);
        }
    }

    @Test
    public void noIntentWithoutRidOrUrlOrForStartClient() {
        // Either no type, or a type lacking the field it needs; type 5 needs none and is left out.
        for (String json : new String[] {"{rid:'r'}", "{type:1}", "{type:2}", "{type:4}", "{type:6}", "{type:7}"}) {
            assertNull(json, msg(json).getIntent(context));
        }
    }

    @Test
    public void systemMessageWithIdGivesClickAndDeleteBroadcasts() {
        // The id 12 is parsed into the delete intent's request code.
        PushMessage message = msg("{id:'12',mt:1,type:4,url:'u'}");
        ShadowPendingIntent click = shadowOf(message.getPendingIntentOrReceiver(context));
        ShadowPendingIntent delete = shadowOf(message.getDeletePendingIntent(context));
        assertTrue(click.isBroadcast() && delete.getRequestCode() == 12);
        assertTrue(click.getSavedIntent().getAction().endsWith("CLICK"));
        assertTrue(delete.getSavedIntent().getAction().endsWith("DELETE"));
        // The delete broadcast carries the whole message, url included.
        assertEquals("u", ((PushMessage) delete.getSavedIntent().getSerializableExtra("msg")).url);
    }

    @Test
    public void userMessageOrEmptyIdGivesNoBroadcast() {
        // Either mt 2 or an empty id gives neither broadcast.
        for (String json : new String[] {"{id:'12',mt:2,type:4}", "{id:'',mt:1,type:4}"}) {
            assertNull(msg(json).getPendingIntentOrReceiver(context));
            assertNull(msg(json).getDeletePendingIntent(context));
        }
    }
}
