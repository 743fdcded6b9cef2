/*
 * Chrome client for WebViewScreenActivity that overrides the three-argument console message
 * callback with an empty body, so page console output goes unhandled.
 */
package com.garsano.breathesportapp.activities;

import android.webkit.WebChromeClient;

class WebViewChromeClient
        extends WebChromeClient {
    final WebViewScreenActivity activity;

    WebViewChromeClient(WebViewScreenActivity paramWebViewScreenActivity) {
        this.activity = paramWebViewScreenActivity;
    }

    @Override
    public void onConsoleMessage(String paramString1, int paramInt, String paramString2) {
    }
}
