/*
 * Activity that creates the fragment whose class name the intent carries, passing every extra as
 * its arguments, and builds a title bar from the fragment's getters. The title, subtitle, action
 * text and right icon are read once in onCreate; empty text or a 0 icon hides that view. Back
 * presses go to the fragment first, and the title-bar buttons map onto its hooks.
 */
package com.iflytek.commonactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uvoice.adhelper.R;

/**
 * Hosts the BaseFragment named by extra "fragment_class_name", with the intent's extras as its
 * arguments, under a title bar filled from the fragment's hooks.
 */
public class BaseTitleFragmentActivity extends AnimationActivity implements View.OnClickListener {
    private BaseFragment fragment;
    private TextView titleView;
    private View titleLayout;
    private TextView rightTextView;
    private TextView actionView;
    private ImageView rightIconView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_activity);
        titleView = findViewById(R.id.title_text);
        titleLayout = findViewById(R.id.title_layout);
        rightTextView = findViewById(R.id.right_text);
        actionView = findViewById(R.id.action_text);
        rightIconView = findViewById(R.id.right_icon);
        findViewById(R.id.back_btn).setOnClickListener(this);
        actionView.setOnClickListener(this);
        rightIconView.setOnClickListener(this);

        // After the activity is recreated, the FragmentManager has already restored the fragment,
        // so it is reused instead of adding a second one.
        fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            // Because all extras become the arguments, the fragment's parseArguments sees
            // everything the caller put in the intent.
            fragment = (BaseFragment) Fragment.instantiate(this, getIntent().getStringExtra("fragment_class_name"), getIntent().getExtras());
            // commitNow runs the transaction synchronously, so the fragment has been created and
            // has parsed its arguments before its title getters are read below.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        }
        titleView.setText(fragment.getTitle());
        TextView subtitle = findViewById(R.id.subtitle_text);
        subtitle.setText(fragment.getSubtitle());
        subtitle.setVisibility(TextUtils.isEmpty(fragment.getSubtitle()) ? View.GONE : View.VISIBLE);
        actionView.setText(fragment.getActionText());
        actionView.setVisibility(TextUtils.isEmpty(fragment.getActionText()) ? View.GONE : View.VISIBLE);
        // With 0 the image is cleared and the view hidden on the next line.
        rightIconView.setImageResource(fragment.getRightIcon());
        rightIconView.setVisibility(fragment.getRightIcon() == 0 ? View.GONE : View.VISIBLE);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getTitleLayout() {
        return titleLayout;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; the activity's default back, which finishes it, runs
        // only when the fragment returns false.
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Routing the on-screen back button through onBackPressed gives it the same fragment
        // handling as the system back key.
        if (v == actionView) {
            fragment.openEditor();
        } else if (v == rightIconView) {
            fragment.submitEdit();
        } else {
            onBackPressed();
        }
    }
}
