package com.iflytek.uvoice.create.diyh5;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;
import appserver.AppServer;
import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.domain.bean.Label;
import com.iflytek.uvoice.create.diyh5.template.*;
import com.uvoice.adhelper.R;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DiyH5Test {
    /**
     * Must come before editor, because open puts this template into the intent and field
     * initialisers run in order.
     */
    final H5TemplateInfo template = template("A");
    final BaseTitleFragmentActivity editor = open(DiyH5Fragment.class);
    final DiyH5Fragment fragment = (DiyH5Fragment) editor.getSupportFragmentManager().getFragments().get(0);
    final WebView web = web(editor);

    public static H5TemplateInfo template(String name) {
        H5TemplateInfo info = new H5TemplateInfo();
        info.name = name;
        return info;
    }

    BaseTitleFragmentActivity open(Class<?> fragment) {
        return Robolectric.buildActivity(BaseTitleFragmentActivity.class,
                new Intent().putExtra("fragment_class_name", fragment.getName()).putExtra("h5_template_info", template)).setup().get();
    }

    static WebView web(BaseTitleFragmentActivity a) {
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.webview_content)).getChildAt(0);
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand with
        // an empty URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        return web;
    }

    ShadowActivity.IntentForResult started(String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "uvoicediy://" + url);
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    @Test
    public void templateGridAndPreview() {
        template.labels = List.of(new Label());
        template.labels.get(0).text = "hot";
        template.labels.get(0).rgb = "#FF0000";
        List<String> out = new ArrayList<>();
        var adapter = new H5TemplateListAdapter(editor, List.of(template, template("B")), (p, t) -> out.add(p + t.name));
        var item = adapter.createViewHolder(null, 0);
        // One holder is bound to position 1 then 0, so binding A after B checks that the label
        // comes back after being hidden.
        for (int i = 1; i >= 0; i--) {
            adapter.onBindViewHolder(item, i);
            TextView tag = item.itemView.findViewById(R.id.label_text);
            item.itemView.performClick();
            // Each pass records the click output first, then title, label text, label visibility
            // and, for a GradientDrawable background, its colour.
            out.add("" + ((TextView) item.itemView.findViewById(R.id.title_text)).getText() + tag.getText() + tag.getVisibility()
                    + (tag.getBackground() instanceof GradientDrawable g ? g.getColor().getDefaultColor() : ""));
        }
        // B has no labels, so its label is GONE (8); A's is VISIBLE (0) with colour -65536, the
        // int of opaque #FF0000.
        assertEquals(List.of("1B", "B8", "0A", "Ahot0-65536"), out);

        var preview = open(H5TemplatePreviewFragment.class);
        assertEquals("javascript:loadTemplate('0','','')", shadowOf(web(preview)).getLastLoadedUrl());
        preview.findViewById(R.id.sel_template_btn).performClick();
        var next = shadowOf(preview).getNextStartedActivity();
        assertEquals(DiyH5Fragment.class.getName(), next.getStringExtra("fragment_class_name"));
        assertEquals(template, next.getSerializableExtra("h5_template_info"));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void editorCallbacksPhotosAudioExit() throws Exception {
        // Support fragments' request codes reach the activity with the fragment's index in the
        // upper 16 bits, so masking leaves the code the fragment used.
        assertEquals(10, started("selectPhoto?count=3").requestCode & 0xffff);
        assertTrue(started("preview?json=j").intent.getStringExtra("fragment_class_name").endsWith("DiyH5PreviewFragment"));
        // Port 18080 matches the localhost URL asserted after the loop.
        var server = new AppServer(18080);
        // A one-byte photo file, then an empty one; each result shows a dialog that closes once
        // the background work is done.
        for (byte[] bytes : new byte[][] {{1}, {}}) {
            var photo = new ArrayList<>(List.of(Files.write(Files.createTempFile("img", ".jpg"), bytes).toString()));
            // -1 is Activity.RESULT_OK.
            fragment.onActivityResult(10, -1, new Intent().putExtra("select_photo_result", photo));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Real time must pass for work off the main thread before idling delivers its outcome.
            Thread.sleep(2000);
            shadowOf(getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        server.stop();
        // The last, empty file leaves this toast, and the last loaded URL is still a setPhotos
        // call with a local server URL.
        assertEquals("图片为空", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(web).getLastLoadedUrl().matches(".*setPhotos\\('http://localhost:18080/files/\\d+.jpg'.*"));

        editor.findViewById(R.id.create_audio_btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(20, started("create").requestCode & 0xffff);
        var audio = new DiyH5AudioParams();
        audio.mSynthInfo = new DiyH5AudioParams.SynthInfo();
        audio.mSynthInfo.outputUrl = "a.mp3";
        // The outputUrl a.mp3 reappears later in the previewDiy call.
        fragment.onActivityResult(20, -1, new Intent().putExtra("diy_h5_create_audio_result", audio));
        assertEquals("配音已替换", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.action_text).performClick();
        assertEquals("javascript:previewDiy('a.mp3','')", shadowOf(web).getLastLoadedUrl());

        editor.onBackPressed();
        // -1 is DialogInterface.BUTTON_POSITIVE; confirming the exit dialog finishes the editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }
}
