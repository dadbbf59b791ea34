/*
 * app prints the decor view of the privacy screen; examples shows the pitch dialog, a two-row
 * create-scene list and a two-item template grid in turn on one host activity, prints each, then
 * fires taps whose listeners print what was hit.
 */
package com.iflytek.uvoice;

import static android.os.Looper.getMainLooper;
import static com.iflytek.uvoice.res.scene.banner.CreateSceneBannerModelViewHolderTest.*;
import static com.iflytek.uvoice.res.scene.draft.CreateSceneDraftModelViewHolderTest.drafts;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.*;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.uvoice.common.CommonRecyclerViewHolder;
import com.iflytek.uvoice.create.PitchAdjustDialog;
import com.iflytek.uvoice.create.diyh5.*;
import com.iflytek.uvoice.create.diyh5.template.*;
import com.iflytek.uvoice.res.PrivacyActivity;
import com.iflytek.uvoice.res.scene.banner.CreateSceneBannerModelViewHolder;
import com.iflytek.uvoice.res.scene.draft.CreateSceneDraftModelViewHolder;
import com.uvoice.adhelper.R;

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
        // The lambda prints the pitch the dialog reports; 60 is the value its reset button returns
        // to.
        PitchAdjustDialog dialog = PitchAdjustDialog.newInstance(60, pitch -> System.out.println("picked pitch " + pitch));
        dialog.show(host.getSupportFragmentManager(), "pitch");
        // Idling lets the fragment transaction commit, so getDialog is no longer null.
        shadowOf(getMainLooper()).idle();
        System.out.println("== pitch dialog");
        print(dialog.getDialog().getWindow().getDecorView());

        var list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        var draft = new CreateSceneDraftModelViewHolder(host, list);
        draft.setDraftClickListener(d -> System.out.println("draft tapped: " + d.work_name));
        // Each view type owns one prebuilt holder and one model: getItemViewType returns the
        // position, so type 0 is the banner holder with banners(3) and type 1 the draft holder.
        CommonRecyclerViewHolder[] items = {new CreateSceneBannerModelViewHolder(list,
                v -> System.out.println("banner tapped: position " + v.getTag(R.id.adapter_item_position))), draft};
        Object[] models = {banners(3), drafts("Morning", "")};
        list.setAdapter(new RecyclerView.Adapter<CommonRecyclerViewHolder>() {
            // Handing back a prebuilt holder is enough here because each type appears at one
            // position only.
            public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return items[type];
            }

            public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
                holder.bindData(models[position]);
            }

            public int getItemViewType(int position) {
                return position;
            }

            public int getItemCount() {
                return 2;
            }
        });
        host.setContentView(list);
        // Idling runs the layout pass, so the rows exist before printing and findViewById.
        shadowOf(getMainLooper()).idle();
        System.out.println("== create-scene banner (3 images) and draft");
        print(list);
        touch(list.findViewById(R.id.banner_flipper), 300, 200, 100);
        touch(list.findViewById(R.id.banner_flipper), 50, 50);
        list.findViewById(R.id.last_draft_layout).performClick();

        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 2));
        // DiyH5Test.template makes a template with only its name set.
        grid.setAdapter(new H5TemplateListAdapter(host, java.util.List.of(DiyH5Test.template("Sale"), DiyH5Test.template("Shop")),
                (p, t) -> System.out.println("template tapped: position " + p + " " + t.name)));
        host.setContentView(grid);
        shadowOf(getMainLooper()).idle();
        System.out.println("== template grid");
        print(grid);
        // getChildAt(1) is the second laid-out cell, so the listener gets position 1 and template
        // "Shop".
        grid.getChildAt(1).performClick();
    }

    /**
     * Prints every visible TextView with text, depth first, with "[x] " in front when it is
     * selected; an invisible or gone view hides its whole subtree.
     */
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
