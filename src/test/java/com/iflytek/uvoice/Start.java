package com.iflytek.uvoice;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.uvoice.create.PitchAdjustDialog;
import com.iflytek.uvoice.res.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command (-Dtest=Start#app) and example command
 * (-Dtest=Start#examples), which print the texts a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void app() {
        print(Robolectric.setupActivity(PrivacyActivity.class).getWindow().getDecorView());
    }

    @Test
    public void examples() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        PitchAdjustDialog dialog = PitchAdjustDialog.newInstance(60, pitch -> System.out.println("picked pitch " + pitch));
        dialog.show(host.getSupportFragmentManager(), "pitch");
        shadowOf(getMainLooper()).idle();
        System.out.println("== pitch dialog");
        print(dialog.getDialog().getWindow().getDecorView());
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view.isSelected() ? "[x] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
