/*
 * Opens the user agreement or the privacy policy in CommonH5Activity; both public shortcuts go
 * through open, which resolves the two string resources and passes them as the extras that
 * activity reads.
 */
package com.iflytek.uvoice.helper;

import android.content.Context;
import android.content.Intent;

import com.iflytek.uvoice.res.CommonH5Activity;
import com.uvoice.adhelper.R;

public class PolicyPageHelper {
    public static void openUserAgreement(Context context) {
        open(context, R.string.user_agreement_url, R.string.user_agreement_title);
    }

    public static void openPrivacyPolicy(Context context) {
        open(context, R.string.privacy_policy_url, R.string.privacy_policy_title);
    }

    /**
     * Opens the page of the url setting under the title setting.
     */
    public static void open(Context context, int urlRes, int titleRes) {
        Intent intent = new Intent(context, CommonH5Activity.class);
        // These keys must match the ones CommonH5Activity reads; a mismatch leaves it with null
        // extras.
        intent.putExtra("link_url", context.getString(urlRes));
        intent.putExtra("title", context.getString(titleRes));
        context.startActivity(intent);
    }
}
