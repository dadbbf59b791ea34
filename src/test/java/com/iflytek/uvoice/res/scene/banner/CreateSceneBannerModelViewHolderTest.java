/*
 * Tests the scene banner holder: binding makes one flipper page and one dot per banner, a swipe
 * turns the page, a tap reports the shown page through the click listener, and rebinding with one
 * banner drops the dots while an empty model hides the layout.
 */
package com.iflytek.uvoice.res.scene.banner;

import static org.junit.Assert.*;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.*;

import com.iflytek.domain.bean.Banner;
import com.uvoice.adhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class CreateSceneBannerModelViewHolderTest {
    public static CreateSceneBannerModel banners(int count) {
        CreateSceneBannerModel model = new CreateSceneBannerModel();
        // The same Banner repeats; only the count matters to these checks.
        model.banners = Collections.nCopies(count, new Banner());
        return model;
    }

    /** Down at the first x, moving through the others, up at the last (action codes 0, 2, 1). */
    public static void touch(View view, float... xs) {
        for (int i = 0; i < xs.length; i++) {
            // Arguments are down time, event time 10 ms apart, action, x, y fixed at 50 and meta
            // state; two xs give a down and an up with no move.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, i == 0 ? 0 : i < xs.length - 1 ? 2 : 1, xs[i], 50, 0));
        }
    }

    @Test
    public void bindsFlipsTapsRebindsFewerAndHides() {
        var clicked = new ArrayList<View>();
        ViewGroup parent = Robolectric.setupActivity(FragmentActivity.class).findViewById(android.R.id.content);
        var holder = new CreateSceneBannerModelViewHolder(parent, clicked::add);
        parent.addView(holder.itemView);
        ViewGroup flipper = parent.findViewById(R.id.banner_flipper);
        ViewGroup dots = parent.findViewById(R.id.banner_dots);
        holder.bindData(banners(3));
        assertEquals("3 3", flipper.getChildCount() + " " + dots.getChildCount());

        // Down at 300, a move to 200 and up at 100 make a 200 px leftward swipe to page 1; the
        // still tap at 50 then reports page 1, whose dot takes the highlight colour.
        touch(flipper, 300, 200, 100);
        touch(flipper, 50, 50);
        assertEquals(1, clicked.get(0).getTag(R.id.adapter_item_position));
        assertEquals(0xFFFF6A00, ((GradientDrawable) dots.getChildAt(1).getBackground()).getColor().getDefaultColor());

        holder.bindData(banners(1));
        assertEquals("1 0", flipper.getChildCount() + " " + dots.getChildCount());
        holder.bindData(new CreateSceneBannerModel());
        assertEquals(View.GONE, parent.findViewById(R.id.banner_layout).getVisibility());
    }
}
