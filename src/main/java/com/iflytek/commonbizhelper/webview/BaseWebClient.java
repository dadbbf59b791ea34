/*
 * WebViewClient base keeping a context for subclasses; WebViewFragment extends it inline to react
 * to finished pages.
 */
package com.iflytek.commonbizhelper.webview;

import android.content.Context;
import android.webkit.WebViewClient;

public class BaseWebClient extends WebViewClient {
    protected final Context context;

    public BaseWebClient(Context context) {
        this.context = context;
    }
}
