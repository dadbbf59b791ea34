/*
 * Binds a CreateSceneDraftModel into a card that shows the first draft of the list, plus an entry
 * to the full draft box. The constructor finds the views, hides the draft sections, sets shadow
 * outlines on newer platforms and wires the draft box to open DraftBoxActivity. bindData hides the
 * whole card when the list is empty, and otherwise calls bindDraft. bindDraft fills the title,
 * icon and time from the first UserDrafts and routes taps on it to the OnDraftClickListener, if
 * one was set through setDraftClickListener.
 */
package com.iflytek.uvoice.res.scene.draft;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iflytek.common.util.DateUtil;
import com.iflytek.commonbizhelper.TextFilter;
import com.iflytek.domain.bean.UserDrafts;
import com.iflytek.uvoice.common.CommonRecyclerViewHolder;
import com.iflytek.uvoice.create.DraftBoxActivity;
import com.iflytek.common.util.CollectionUtil;
import com.uvoice.adhelper.R;

import java.util.regex.Pattern;

public class CreateSceneDraftModelViewHolder extends CommonRecyclerViewHolder<CreateSceneDraftModel> {
    public FrameLayout toBeCompletedLayout;
    public TextView titleView;
    public TextView draftNumbersView;
    public FrameLayout draftBoxLayout;
    public FrameLayout lastDraftLayout;
    public LinearLayout draftContentLayout;
    public TextView lastDraftTitleView;
    public SimpleDraweeView lastDraftIcon;
    public TextView lastDraftTimeView;

    /**
     * Used to start DraftBoxActivity from the draft box click; it is kept for the holder's
     * lifetime.
     */
    private Context context;
    private View draftLayout;

    /**
     * Receives the draft shown in the last-draft card when that card is tapped.
     */
    public interface OnDraftClickListener {
        void onDraftSelected(UserDrafts drafts);
    }

    private OnDraftClickListener draftClickListener;

    /**
     * May be called before or after binding, because the listener field is read only when the card
     * is clicked.
     */
    public void setDraftClickListener(OnDraftClickListener draftClickListener) {
        this.draftClickListener = draftClickListener;
    }

    public CreateSceneDraftModelViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.scene_draft_holder);
        this.context = context;
        draftLayout = itemView.findViewById(R.id.draft_layout);
        toBeCompletedLayout = itemView.findViewById(R.id.to_be_completed_title);
        titleView = toBeCompletedLayout.findViewById(android.support.v4.R.id.title);
        draftNumbersView = itemView.findViewById(R.id.draft_numbers);
        draftBoxLayout = itemView.findViewById(R.id.draft_box_layout);
        lastDraftLayout = itemView.findViewById(R.id.last_draft_layout);
        draftContentLayout = itemView.findViewById(R.id.draft_content_layout);
        lastDraftTitleView = itemView.findViewById(R.id.last_draft_title);
        lastDraftIcon = itemView.findViewById(R.id.last_draft_icon);
        lastDraftTimeView = itemView.findViewById(R.id.last_draft_time);

        draftBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DraftBoxActivity.class);
                intent.putExtra("from.key", 2);
                context.startActivity(intent);
            }
        });


        // 无草稿
        titleView.setText("");
        // Both draft sections stay hidden until bindDraft finds a draft.
        toBeCompletedLayout.setVisibility(View.GONE);
        draftContentLayout.setVisibility(View.GONE);

        // setOutlineProvider exists only from API 21, so older devices get no outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lastDraftLayout.setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    // Reuses the background's outline, so each view must have a background. Alpha
                    // 0.2 makes the cast shadow fainter.
                    view.getBackground().getOutline(outline);
                    outline.setAlpha(0.2f);
                }
            });
            draftBoxLayout.setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    view.getBackground().getOutline(outline);
                    outline.setAlpha(0.2f);
                }
            });
        }
        // Installs the draft box listener again; setOnClickListener replaces the one set above.
        bindDraftBoxClick();
    }

    /**
     * Opens DraftBoxActivity with from.key set to 2 when the draft box is tapped. It does nothing
     * if the view is missing.
     */
    private void bindDraftBoxClick() {
        if (draftBoxLayout != null) {
            draftBoxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DraftBoxActivity.class);
                    intent.putExtra("from.key", 2);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void bindData(CreateSceneDraftModel item) {
        // A null or empty list hides the whole draft card.
        if (!CollectionUtil.isEmpty(item.userDraftsList)) {
            draftLayout.setVisibility(View.VISIBLE);
            bindDraft(item);
        } else {
            draftLayout.setVisibility(View.GONE);
        }
    }

    private void bindDraft(CreateSceneDraftModel draft) {
        int totalCount = draft.userDraftsList.size();
        // Only the first entry is shown, so the list's order decides which draft appears.
        final UserDrafts userDraft = draft.userDraftsList.get(0);
        if (totalCount <= 0) {
            toBeCompletedLayout.setVisibility(View.GONE);
            draftContentLayout.setVisibility(View.GONE);
        } else {
            // 有草稿
            toBeCompletedLayout.setVisibility(View.VISIBLE);
            draftContentLayout.setVisibility(View.VISIBLE);
            draftNumbersView.setText(String.format("", totalCount));
            if (null != userDraft) {
                // work_name must not be null, since isEmpty is called on it. When it is empty, the
                // title comes from works_text through formatTitle.
                lastDraftTitleView.setText(userDraft.work_name.isEmpty() ? formatTitle(userDraft.works_text) : userDraft.work_name);
                // A null or empty scene_url falls back to the virtual_normal drawable.
                if (null == userDraft.scene_url || userDraft.scene_url.isEmpty()) {
                    lastDraftIcon.setImageResource(R.drawable.virtual_normal);
                } else {
                    lastDraftIcon.setImageURI(userDraft.scene_url);
                }
                // update_at is formatted as year-month-day hour:minute, for example 2024-03-05
                // 14:07.
                final String lastDraftTime = DateUtil.format("yyyy-MM-dd HH:mm", userDraft.update_at);
                lastDraftTimeView.setText(lastDraftTime);

                // The listener captures this userDraft; rebinding replaces it, so a tap always
                // reports the draft currently shown.
                lastDraftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (draftClickListener != null) {
                            draftClickListener.onDraftSelected(userDraft);
                        }
                    }
                });
            }

        }
    }

    /**
     * Trims and filters the text, then keeps at most the first 10 characters: a 14-character title
     * returns its first 10, and an 8-character one is returned whole. The title must be non-null
     * because trim is called on it.
     */
    private String formatTitle(String title) {
        String newTitle = TextFilter.filter(title.trim(), "");
        Pattern p = Pattern.compile("");
        newTitle = p.matcher(newTitle).replaceAll("");
        if (newTitle.length() <= 10) {
            return newTitle;
        } else {
            return newTitle.substring(0, 10);
        }
    }

}
