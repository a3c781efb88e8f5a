/*
 * Shows one web page with a load-progress bar. onCreate passes the window's decor view and
 * getUrl() to the static load, which MoreHelpFragment also calls on its own inflated view.
 * Subclasses such as MoreAgentActivity override getUrl instead of sending a "url" extra.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zx.huizhoushoujijiaoyipingtai2016072000001.R;

/**
 * Shows the page of the "url" extra in a WebView, with a progress bar while it loads.
 */
public class ProgressWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_webview);
        load(getWindow().getDecorView(), getUrl());
    }

    /** The page to show; a screen with a page of its own gives it here. */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * Loads url into the WebView of a progress_webview layout; its progress bar follows the load.
     */
    public static void load(View root, String url) {
        // root must contain both the webview and webview_progress views of the progress_webview
        // layout, or these lookups return null.
        WebView webView = (WebView) root.findViewById(R.id.webview);
        final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.webview_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, and the bar hides only when a load reports 100; a
                // report of 40, for example, keeps it shown.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(url);
    }
}
