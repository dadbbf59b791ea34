/*
 * Tests the first-launch consent screen: the tip text's two clickable links, three permission rows
 * that start selected and toggle on click, and the agree button, which asks only for selected
 * permissions not yet granted, then starts SplashActivity, finishes and remembers the agreement.
 * Cancel finishes without starting anything.
 */
package com.iflytek.uvoice.res;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.uvoice.adhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets a freshly set up activity.
     */
    private final PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);

    @Test
    public void firstLaunchShowsLinksAndSelectedRowsThatToggle() {
        TextView tip = activity.findViewById(R.id.privacy_tip_text);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // The second link opens CommonH5Activity at the privacy policy url string.
        links[1].onClick(tip);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_policy_url), page.getStringExtra("link_url"));

        for (int id : new int[]{R.id.phone_permission_layout, R.id.storage_permission_layout, R.id.location_permission_layout}) {
            assertTrue(activity.findViewById(id).isSelected());
        }
        // A click clears the selection on the row's check and title views too.
        activity.findViewById(R.id.storage_permission_layout).performClick();
        assertFalse(activity.findViewById(R.id.storage_permission_check).isSelected());
        assertFalse(activity.findViewById(R.id.storage_permission_title).isSelected());
    }

    @Test
    public void agreeRequestsMissingSelectedPermissionsThenGoesOnAndIsRemembered() {
        // Phone is granted and location gets deselected, so only the two storage permissions are
        // left to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        activity.findViewById(R.id.location_permission_layout).performClick();
        activity.findViewById(R.id.agree_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Activity.requestPermissions starts an activity with this action, which the shadow
        // records; taking it here leaves the splash start as the next one for assertSplashNext.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        // 10 is the request code the activity is expected to use, and 0 is PERMISSION_GRANTED for
        // both.
        activity.onRequestPermissionsResult(10, request.requestedPermissions, new int[]{0, 0});
        assertSplashNext(activity);
        // A new instance goes straight to the splash screen because the agreement was stored.
        assertSplashNext(Robolectric.setupActivity(PrivacyActivity.class));
    }

    @Test
    public void cancelClosesAndNoRowsSelectedGoesStraightOn() {
        PrivacyActivity other = Robolectric.setupActivity(PrivacyActivity.class);
        other.findViewById(R.id.cancel_button).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());

        // Deselects all three rows, so agreeing asks for nothing.
        for (int id : new int[]{R.id.phone_permission_layout, R.id.storage_permission_layout, R.id.location_permission_layout}) {
            activity.findViewById(id).performClick();
        }
        activity.findViewById(R.id.agree_button).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertSplashNext(activity);
    }

    private static void assertSplashNext(Activity activity) {
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
