/*
 * Shows a first-launch consent screen, or skips straight to SplashActivity when a stored flag says
 * the screen was already accepted. onCreate reads show_privacy_page from the
 * splash_launch_version3 preferences. When that flag is set, setupViews puts two clickable spans
 * in the tip text and preselects three permission rows. Tapping a row toggles its selected state.
 * The agree button runs checkPermissions, which turns the selected rows into a permission list and
 * either requests the missing ones or moves on. Every exit through goToSplash clears the flag
 * first, while cancel only finishes the activity.
 */
package com.iflytek.uvoice.res;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.iflytek.common.util.PreferenceUtil;
import com.iflytek.commonactivity.AnimationActivity;
import com.iflytek.uvoice.databinding.PrivacyActivityLayoutBinding;
import com.iflytek.uvoice.helper.PolicyPageHelper;
import com.uvoice.adhelper.R;

import java.util.ArrayList;
import java.util.List;

public class PrivacyActivity extends AnimationActivity implements View.OnClickListener {
    private PrivacyActivityLayoutBinding binding;
    /**
     * Rebuilt on every checkPermissions call: the permissions implied by the rows that are
     * selected at that moment.
     */
    private List<String> selectedPermissions = new ArrayList<>();
    /**
     * The subset of selectedPermissions not yet granted; this is what gets requested with code 10.
     */
    private List<String> missingPermissions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = PreferenceUtil.getPreferences(this, "splash_launch_version3");
        // Defaults to true, so on a first launch, with no stored value, the consent page is shown.
        boolean showPrivacy = preferences.getBoolean("show_privacy_page", true);
        if (showPrivacy) {
            binding = DataBindingUtil.setContentView(this, R.layout.privacy_activity_layout);
            setupViews();
        } else {
            goToSplash();
        }
    }

    private void goToSplash() {
        SharedPreferences preferences = PreferenceUtil.getPreferences(this, "splash_launch_version3");
        // Cleared before leaving, so the next onCreate takes the else branch and goes straight to
        // the splash screen.
        preferences.edit().putBoolean("show_privacy_page", false).apply();
        Intent intent = new Intent(this, SplashActivity.class);
        startActivityWithAnimation(intent, R.anim.push_left_in, -1);
        // Finishing removes the consent screen from the back stack, so pressing back from the
        // splash screen does not return here.
        finish();
    }

    private void setupViews() {
        /**
         * pt链接高亮
         * */
        SpannableString tips = new SpannableString(getString(R.string.splash_privacy_tip));
        // The two spans use fixed character offsets, 38–46 and 47–53, into splash_privacy_tip. The
        // string must be at least 53 characters long or setSpan throws. Rewording the text shifts
        // which characters are clickable.
        tips.setSpan(new ClickableSpan() { // 设置clickspan使其可点击，并定义点击事件
            @Override
            public void onClick(View widget) { // 处理点击事件

                PolicyPageHelper.openUserAgreement(PrivacyActivity.this);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The colour string must be in a format Color.parseColor accepts, such as #RRGGBB,
                // or this throws IllegalArgumentException on every redraw.
                ds.setColor(Color.parseColor(getString(R.string.privacy_color))); // 设置TextView的字体颜色

                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        }, 38, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**
         * privacy链接高亮
         * */
        tips.setSpan(new ClickableSpan() { // 设置clickspan使其可点击，并定义点击事件
            @Override
            public void onClick(View widget) { // 处理点击事件

                PolicyPageHelper.openPrivacyPolicy(PrivacyActivity.this);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(getString(R.string.privacy_color))); // 设置TextView的字体颜色

                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        }, 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick methods. The
        // transparent highlight hides the press background.
        binding.privacyTipText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.privacyTipText.setHighlightColor(Color.TRANSPARENT);
        binding.privacyTipText.setText(tips);
        /**
         * 确定按钮点击事件
         * */
        binding.agreeButton.setOnClickListener(this);

        /**
         * 获取手机信息权限
         * **/
        {
            // All four views get the selected state so their selectors draw as checked. Rows start
            // checked, so agreeing without touching anything requests every permission.
            binding.phonePermissionLayout.setSelected(true);
            binding.phonePermissionCheck.setSelected(true);
            binding.phonePermissionTip.setSelected(true);
            binding.phonePermissionTitle.setSelected(true);
            binding.phonePermissionLayout.setOnClickListener(this);
            String permit = getString(R.string.read_phone_state_tip);
            SpannableString ph = new SpannableString(permit);
            binding.phonePermissionTip.setText(ph);
        }
        /**
         * 读存储权限
         * */
        {
            binding.storagePermissionLayout.setSelected(true);
            binding.storagePermissionCheck.setSelected(true);
            binding.storagePermissionTip.setSelected(true);
            binding.storagePermissionTitle.setSelected(true);
            String permit = getString(R.string.sd_tips);
            SpannableString ph = new SpannableString(permit);
            // Bolds only the first two characters of sd_tips; the string must have at least two
            // characters.
            ph.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.storagePermissionTip.setText(ph);
            binding.storagePermissionLayout.setOnClickListener(this);
        }
        /**
         * 读位置权限
         * */
        {
            binding.locationPermissionLayout.setSelected(true);
            binding.locationPermissionCheck.setSelected(true);
            binding.locationPermissionTip.setSelected(true);
            binding.locationPermissionTitle.setSelected(true);
            binding.locationPermissionLayout.setOnClickListener(this);
        }

        binding.cancelButton.setOnClickListener(this);
        // Both operands are fixed strings that differ as written, so the else branch runs and
        // uvoiceOnlyLayout is hidden.
        if ("com.uvoice.adhelper".equalsIgnoreCase("com.iflytek.uvoice")) {
            binding.uvoiceOnlyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.uvoiceOnlyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 10 matches the request in checkPermissions. The grant results are ignored, so the
        // user moves on to the splash screen whether they granted or denied.
        if (requestCode == 10) {
            goToSplash();
        }
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity against the bound views, so only these five views are
        // handled.
        if (view == binding.agreeButton) {
            checkPermissions();
        } else if (view == binding.phonePermissionLayout) {//电话权限
            // The layout's own state is the source of truth, and the check, tip and title copy it.
            // checkPermissions reads only the layout's state.
            boolean isSelected = binding.phonePermissionLayout.isSelected();
            binding.phonePermissionLayout.setSelected(!isSelected);
            binding.phonePermissionCheck.setSelected(!isSelected);
            binding.phonePermissionTip.setSelected(!isSelected);
            binding.phonePermissionTitle.setSelected(!isSelected);
        } else if (view == binding.storagePermissionLayout) {//存储权限
            boolean isSelected = binding.storagePermissionLayout.isSelected();
            binding.storagePermissionLayout.setSelected(!isSelected);
            binding.storagePermissionCheck.setSelected(!isSelected);
            binding.storagePermissionTip.setSelected(!isSelected);
            binding.storagePermissionTitle.setSelected(!isSelected);
        } else if (view == binding.locationPermissionLayout) {//位置权限
            boolean isSelected = binding.locationPermissionLayout.isSelected();
            binding.locationPermissionLayout.setSelected(!isSelected);
            binding.locationPermissionCheck.setSelected(!isSelected);
            binding.locationPermissionTip.setSelected(!isSelected);
            binding.locationPermissionTitle.setSelected(!isSelected);
        } else if (view == binding.cancelButton) {
            // Cancel does not clear show_privacy_page, so the consent page appears again on the
            // next launch.
            finish();
        }
    }

    /**
     * 检测权限
     * **/
    public void checkPermissions() {
        try {
            // Both lists are fields reused across taps, so they are emptied before being refilled.
            selectedPermissions.clear();
            missingPermissions.clear();
            if (binding.storagePermissionLayout.isSelected()) {
                // The storage row maps to two permissions, read and write; phone and location add
                // one each.
                selectedPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                selectedPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (binding.phonePermissionLayout.isSelected()) {
                selectedPermissions.add(android.Manifest.permission.READ_PHONE_STATE);
            }
            if (binding.locationPermissionLayout.isSelected()) {
                selectedPermissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // With no rows selected nothing is requested and the user goes straight on.
            if (selectedPermissions.isEmpty()) {
                goToSplash();
                return;
            }
            //逐个判断你要的权限是否已经通过
            for (String permission : selectedPermissions) {
                // Example: storage and location are selected and read storage was granted earlier.
                // Then missing becomes WRITE_EXTERNAL_STORAGE and ACCESS_COARSE_LOCATION, and both
                // are requested.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) { // 有权限没有通过，需要申请
                    missingPermissions.add(permission);
                }
            }
            //申请权限
            if (!missingPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[0]), 10);
            } else {
                goToSplash();
            }
        } catch (Exception e) {
            // Any failure while checking or requesting still leads to the splash screen, so the
            // user is not left on this page.
            goToSplash();
        }
    }
}
