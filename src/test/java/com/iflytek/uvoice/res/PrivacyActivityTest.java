package com.iflytek.uvoice.res;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.uvoice.adhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Test
    public void firstLaunchShowsTipAndPermissions() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        TextView tip = activity.findViewById(R.id.privacy_tip_text);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        System.out.println(text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])));
        assertTrue(activity.findViewById(R.id.phone_permission_layout).isSelected());
    }
}
