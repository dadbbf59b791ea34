/*
 * Web client for the DIY H5 page. It asks the view to load the template URL after each page
 * finishes and turns uvoicediy links into view calls.
 */
package com.iflytek.uvoice.create.diyh5;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.iflytek.commonbizhelper.webview.BaseWebClient;

/**
 * The page calls back with uvoicediy://selectPhoto?count=&width=&height=&ratio= and
 * uvoicediy://preview?json=&url=.
 */
public class DiyH5WebClient extends BaseWebClient {
    private final DiyH5View view;

    public DiyH5WebClient(Context context, DiyH5View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.loadTemplateUrl();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        if (!"uvoicediy".equals(uri.getScheme())) {
            // Other schemes return false so the WebView loads them itself.
            return false;
        }
        if ("selectPhoto".equals(uri.getHost())) {
            // Query parameters that are missing arrive as null.
            view.openPhotoSelect(uri.getQueryParameter("count"), uri.getQueryParameter("width"),
                    uri.getQueryParameter("height"), uri.getQueryParameter("ratio"));
        } else if ("preview".equals(uri.getHost())) {
            view.openPreview(uri.getQueryParameter("json"), uri.getQueryParameter("url"));
        }
        // Any uvoicediy URL is consumed, even one with an unknown host.
        return true;
    }
}
