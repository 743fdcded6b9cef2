/*
 * Drives WebViewScreenActivity's loading state. Each page start shows progress and launches a
 * PageLoadTimeoutRunnable thread. A finish at full progress clears isLoading and hides progress,
 * and the timeout reads isLoading to decide whether to warn.
 */
package com.garsano.breathesportapp.activities;

import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewScreenClient
        extends WebViewClient {
    final WebViewScreenActivity activity;

    WebViewScreenClient(WebViewScreenActivity paramWebViewScreenActivity) {
        this.activity = paramWebViewScreenActivity;
    }

    @Override
    public void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
        // Only a finish reported at progress 100 clears isLoading. Otherwise the pending timeout
        // thread still sees the page as loading.
        if ((this.activity.webView.getProgress() == 100)) {
            this.activity.isLoading = false;
            this.activity.hideProgress();
        }
    }

    @Override
    public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        super.onPageStarted(paramWebView, paramString, paramBitmap);
        this.activity.showProgress();
        new Thread(new PageLoadTimeoutRunnable(this)).start();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        Log.i(getClass().getCanonicalName(), new StringBuilder().append("shouldoverride : ").append(paramString).toString());
        // Every link loads in this same WebView, and returning true stops the default handling.
        // The options menu is refreshed after each navigation.
        paramWebView.loadUrl(paramString);
        ActivityCompat.invalidateOptionsMenu(this.activity);
        return true;
    }
}
