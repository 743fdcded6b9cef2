/*
 * Watches page loads in TwitterAuthorizeActivity's WebView for the OAuth callback address. When a
 * load starts there, it scans the query for oauth_verifier. It returns that value as VERIFIER,
 * with the MESSAGE extra from the launching intent, as an OK result, then finishes the activity.
 * Loads of any other address are only logged.
 */
package com.garsano.breathesportapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TwitterWebViewClient
        extends WebViewClient {
    final TwitterAuthorizeActivity activity;

    TwitterWebViewClient(TwitterAuthorizeActivity paramTwitterAuthorizeActivity) {
        this.activity = paramTwitterAuthorizeActivity;
    }

    @Override
    public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        // Query parameters carry OAuth tokens, so only the address part is logged
        Log.d("WebView", new StringBuilder().append("WebView is loading: ").append(paramString.split("\\?")[0]).toString());
        Log.d("WebView", paramString.split("\\?").toString());
        // A callback with no query, or an oauth_verifier pair with no equals sign, throws
        // ArrayIndexOutOfBoundsException. That exception is swallowed, and the activity stays
        // open.
        try {
            // The OAuth callback lands on this address with the verifier in its query
            if (paramString.split("\\?")[0].equalsIgnoreCase("http://company.example/")) {
                String[] arrayOfString = paramString.split("\\?");
                String str = arrayOfString[1];
                Log.d("WebView", str.split("&").toString());
                arrayOfString = str.split("&");
                for (int i = 0; i < arrayOfString.length; i++) {
                    // Each pair is split on the equals sign. For oauth_verifier=abc123 the key
                    // matches and abc123 becomes VERIFIER. Without that parameter no result is
                    // set, yet the activity still finishes below.
                    if (arrayOfString[i].split("=")[0].equalsIgnoreCase("oauth_verifier")) {
                        str = arrayOfString[i].split("=")[1];
                        Intent localIntent = new Intent();
                        localIntent.putExtra("VERIFIER", str);
                        localIntent.putExtra("MESSAGE", this.activity.getIntent().getStringExtra("MESSAGE"));
                        this.activity.setResult(Activity.RESULT_OK, localIntent);
                    }
                }
                this.activity.finish();
                return;
            }

        } catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {
        }
    }
}
