package com.garsano.breathesportapp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Activity that will be used to log the user in to twitter. We handle the authorization
 * in this WebView.
 */
public class TwitterAuthorizeActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		WebView webView = new WebView(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // TwitterWebViewClient receives the navigation events for this view.
        webView.setWebViewClient(new TwitterWebViewClient(this));

        setContentView(webView);

        Bundle extras = getIntent().getExtras();

        // With no extras nothing is loaded, and the WebView stays blank.
        if(extras != null){
            webView.loadUrl(extras.getString("URL"));
        }
	}
}
