/*
 * WebViewClient for the post detail WebView that ties page loads to the fragment's progress
 * indicator and keeps every link tap out of the WebView. A link whose URL holds a known path
 * segment opens the matching in-app screen by id. Every other link, and any link that fails to
 * parse, opens in WebViewScreenActivity.
 */
package com.garsano.breathesportapp.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsano.breathesportapp.activities.WebViewScreenActivity;
import com.garsano.breathesportapp.utils.Globals;

class PostWebViewClient extends WebViewClient {
	final PostDetailFragment fragment;


	PostWebViewClient(PostDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}


	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		fragment.showProgress();
	}


	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.hideProgress();
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		try {
			// Checks run in order and the first match wins; for example ".../latest/abc/" yields
			// id "abc" and is started as a post, and video links are also started as posts.
			if (url.contains("live/")) {

				String eventId = fragment.extractSegment(url, "live/");
				Globals.startSupportActivity(eventId, "event");

			} else if (url.contains("latest/")) {

				String postId = fragment.extractSegment(url, "latest/");
				Globals.startSupportActivity(postId, "post");

			} else if (url.contains("recommended/")) {

				String postId = fragment.extractSegment(url, "recommended/");
				Globals.startSupportActivity(postId, "post");

			} else if (url.contains("video/")) {

				String videoId = fragment.extractSegment(url, "video/");
				Globals.startSupportActivity(videoId, "post");
			}

			else {
				WebViewScreenActivity.startWithUrl(fragment.getBaseActivity(), url, "Card", true);

			}

		} catch (Exception e) {
			// Any exception, such as extractSegment throwing on a URL without a trailing slash,
			// falls back to opening the URL itself.
			WebViewScreenActivity.startWithUrl(fragment.getBaseActivity(), url, "Card", true);
		}

		// Returning true tells the WebView not to load the URL itself.
		return true;
	}
}
