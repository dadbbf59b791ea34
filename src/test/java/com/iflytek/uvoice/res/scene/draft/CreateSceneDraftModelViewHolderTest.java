/*
 * Tests the scene draft holder: binding a draft into the title and time views, a click handing
 * that draft to the listener, the draft box entry starting DraftBoxActivity with from.key 2, the
 * title falling back to the draft text, and an empty model hiding the layout.
 */
package com.iflytek.uvoice.res.scene.draft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.*;

import com.iflytek.domain.bean.UserDrafts;
import com.iflytek.uvoice.create.DraftBoxActivity;
import com.uvoice.adhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class CreateSceneDraftModelViewHolderTest {
    public static CreateSceneDraftModel drafts(String name, String text) {
        UserDrafts draft = new UserDrafts();
        draft.work_name = name;
        draft.works_text = text;
        // Calendar months count from zero, so 4 is the fifth month, shown as 05 in the time check
        // below.
        draft.update_at = new GregorianCalendar(2024, 4, 1, 9, 30).getTimeInMillis();
        CreateSceneDraftModel model = new CreateSceneDraftModel();
        // Both entries are the same draft, so the check does not depend on which one the holder
        // shows.
        model.userDraftsList = Arrays.asList(draft, draft);
        return model;
    }

    @Test
    public void bindsLatestDraftOpensItAndDraftBoxFallsBackToTextAndHides() {
        var activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewGroup parent = activity.findViewById(android.R.id.content);
        var holder = new CreateSceneDraftModelViewHolder(activity, parent);
        parent.addView(holder.itemView);
        var selected = new ArrayList<UserDrafts>();
        holder.setDraftClickListener(selected::add);
        holder.bindData(drafts("Hi", ""));
        assertEquals("Hi 2024-05-01 09:30", holder.lastDraftTitleView.getText() + " " + holder.lastDraftTimeView.getText());
        holder.lastDraftLayout.performClick();
        assertEquals("Hi", selected.get(0).work_name);
        holder.draftBoxLayout.performClick();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(DraftBoxActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("from.key", 0));

        // With no name, the title is the text with all spaces, tabs and line breaks removed, cut
        // to 10 characters: " ab\ncd\r\nef\tghijkl " gives abcdefghijkl, then abcdefghij.
        holder.bindData(drafts("", " ab\ncd\r\nef\tghijkl "));
        assertEquals("abcdefghij", holder.lastDraftTitleView.getText().toString());
        holder.bindData(new CreateSceneDraftModel());
        assertEquals(View.GONE, parent.findViewById(R.id.draft_layout).getVisibility());
    }
}
