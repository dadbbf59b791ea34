/*
 * Drives the H5 work detail and share screens under Robolectric against an in-process AppServer
 * whose works map holds each work's status. Tests host a fragment in BaseTitleFragmentActivity by
 * naming it in the intent, click the title icon and answer the dialogs that follow, wait for
 * replies posted from the server thread, then check the map, the share button and the latest
 * toast.
 */
package com.iflytek.uvoice.create.diyh5.works;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import appserver.AppServer;
import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.domain.bean.H5Works;
import com.uvoice.adhelper.R;

import java.io.ByteArrayOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class H5WorksTest {
    /**
     * Shared by every test in the class, and its map is never cleared, so each test uses its own
     * work id.
     */
    static AppServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new AppServer(18080);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static Activity open(Intent intent) {
        return Robolectric.buildActivity(BaseTitleFragmentActivity.class, intent).setup().get();
    }

    static Activity detail(String id, int status) {
        H5Works work = new H5Works();
        work.works_id = id;
        work.status_at = status;
        work.works_name = "n";
        work.share_url = "s/" + id;
        return open(new Intent(RuntimeEnvironment.getApplication(), BaseTitleFragmentActivity.class)
                .putExtra("fragment_class_name", H5WorkDetailFragment.class.getName())
                .putExtra("h5_work_detail_fragment", work));
    }

    // until another thread posts
    static void await() throws Exception {
        // Loops while nothing is queued on the main looper, at most 100 naps of 50 ms (about 5
        // seconds); if nothing arrives by then, idle runs nothing and the checks that follow fail.
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * In the menu dialog the positive button leads to going offline and the negative to deleting;
     * each then asks for confirmation, which the test answers with a further tap.
     */
    static void menu(Activity a, int button) {
        a.findViewById(R.id.right_icon).performClick();
        tap(button);
    }

    @Test
    public void offlineThenDelete() throws Exception {
        // Status 1 leaves the share button enabled, while status 0 and the offline status 3
        // disable it.
        server.works.put("w1", 1);
        var a = detail("w1", 1);
        assertTrue(a.findViewById(R.id.share_btn).isEnabled());
        menu(a, BUTTON_POSITIVE);
        tap(BUTTON_POSITIVE);
        await();
        assertEquals(3, (int) server.works.get("w1"));
        assertFalse(a.findViewById(R.id.share_btn).isEnabled());
        // Asking again for an already-offline work only shows a toast, so no confirmation tap
        // follows here.
        menu(a, BUTTON_POSITIVE);
        assertEquals("当前作品已是下线状态", ShadowToast.getTextOfLatestToast());
        menu(a, BUTTON_NEGATIVE);
        tap(BUTTON_POSITIVE);
        await();
        assertTrue(a.isFinishing());
        assertFalse(server.works.containsKey("w1"));
    }

    @Test
    public void refusedIdToasts() throws Exception {
        // The id is absent from the server map, so the server answers with a refusal whose message
        // becomes the toast.
        var a = detail("none", 0);
        assertFalse(a.findViewById(R.id.share_btn).isEnabled());
        menu(a, BUTTON_POSITIVE);
        tap(BUTTON_POSITIVE);
        await();
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareEachPageAndDownload() throws Exception {
        var d = detail("w2", 2);
        d.findViewById(R.id.share_btn).performClick();
        // Robolectric only records started intents, so the share screen is built from the recorded
        // one.
        var a = open(shadowOf(d).getNextStartedActivity());
        await();
        var share = (H5WorkShareFragment) ((BaseTitleFragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
        // measured after the first layout, not before it
        assertTrue(share.getPosterView().findViewById(R.id.thumb_image).getLayoutParams().height > 0);
        GridView grid = a.findViewById(R.id.share_grid);
        // Index 0 stays unused: the screen is expected to insert rows with ids 1 to 4, the save on
        // page p writing to id 2p-1 and the share after it sending id 2p.
        var images = new ByteArrayOutputStream[5];
        for (int i = 1; i < 5; i++) {
            shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(EXTERNAL_CONTENT_URI + "/" + i), images[i] = new ByteArrayOutputStream());
        }
        // Grid position 1 shares the link text to a fixed package, position 2 shares an image and
        // position 3 saves one.
        grid.performItemClick(null, 1, 0);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("s/w2"));
        for (int page = 1; page < 3; page++) {
            ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(page);
            grid.performItemClick(null, 3, 0);
            assertTrue(images[page * 2 - 1].size() > 0);
            grid.performItemClick(null, 2, 0);
            sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("com.tencent.mobileqq", sent.getPackage());
            assertEquals(Uri.parse(EXTERNAL_CONTENT_URI + "/" + page * 2), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
