/*
 * Fragment that builds a WebView and a thin progress bar in code, loads a URL from its arguments
 * once the view exists, and gives subclasses web-page hooks. The BaseFragment title-bar getters
 * forward to web-specific ones, and clicks on them go to showPreview and showMoreDialog. Back
 * never leaves the fragment directly and goes through confirmExit, which by default finishes the
 * activity. The page id, when given, is reported to IDataTracker on every resume.
 */
package com.iflytek.commonactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.iflytek.common.util.DensityUtil;
import com.iflytek.commonactivity.mvp.BasePresenter;
import com.iflytek.commonactivity.mvp.Presenter;
import com.iflytek.commonbizhelper.webview.BaseWebClient;
import com.iflytek.domain.idata.IDataTracker;
import com.uvoice.adhelper.R;

/**
 * Shows the page named by argument "" in a WebView; the page's hooks map onto the title bar.
 */
public class WebViewFragment extends BaseFragment {
    protected RelativeLayout contentView;
    protected WebView webView;
    protected ProgressBar progressBar;

    @Override
    protected BasePresenter createPresenter() {
        // newPresenter must return a BasePresenter or null; any other Presenter implementation
        // throws ClassCastException here.
        return (BasePresenter) newPresenter();
    }

    protected Presenter newPresenter() {
        return null;
    }

    /**
     * A replacement layout must still contain webview_content, which initViews looks up.
     */
    protected int getLayoutId() {
        return R.layout.webview_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        initViews(root);
        return root;
    }

    protected void initViews(View view) {
        contentView = view.findViewById(R.id.webview_content);
        setupWebView(contentView);
    }

    /**
     * Both views go into the same RelativeLayout at its top left; the progress bar, added second,
     * draws over the page. At density 2 it is 6 px tall (3 x 2 + 0.5, truncated).
     */
    protected void setupWebView(RelativeLayout contentView) {
        webView = new WebView(getContext());
        webView.setBackgroundResource(android.R.color.white);
        contentView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        contentView.addView(progressBar, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(3.0F, getContext()));
        // JavaScript is enabled so page scripts and javascript: URLs run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(createWebClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100; the bar disappears only when a load reaches 100.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    protected BaseWebClient createWebClient() {
        return new BaseWebClient(getContext()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadTemplate();
            }
        };
    }

    @Override
    protected void loadData() {
        // onViewCreated calls this after onCreateView has built webView. With no arguments bundle,
        // nothing is loaded.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString(""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPageId() != null) {
            IDataTracker.trackEvent(getPageId(), null);
        }
    }

    public String getPageId() {
        return null;
    }

    /**
     * Called once the page has loaded.
     */
    public void loadTemplate() {
    }

    @Override
    public String getTitle() {
        return getTitleText();
    }

    public String getTitleText() {
        return null;
    }

    @Override
    public String getActionText() {
        return getRightButtonText();
    }

    public String getRightButtonText() {
        return null;
    }

    @Override
    public void openEditor() {
        showPreview();
    }

    public void showPreview() {
    }

    @Override
    public int getRightIcon() {
        return getMenuIcon();
    }

    public int getMenuIcon() {
        return 0;
    }

    @Override
    public void submitEdit() {
        showMoreDialog();
    }

    public void showMoreDialog() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning true means the host never runs its default back; confirmExit alone decides
        // whether to leave.
        confirmExit();
        return true;
    }

    public void confirmExit() {
        finishActivity();
    }
}
