/*
 * Click listener for the post's video icon that records an analytics event and then opens the
 * post's media in WebViewScreenActivity.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.activities.WebViewScreenActivity;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.localytics.android.Localytics;

class VideoIconClickListener implements View.OnClickListener {
	final PostDAO post;
	final PostDetailFragment fragment;


	VideoIconClickListener(PostDetailFragment fragment, PostDAO post) {
		this.fragment = fragment;
		this.post = post;
	}


	@Override
	public void onClick(View v) {
		// BEGIN ANALYTICS
		GarsaNoApplication.getInstance()
				.analytics
				.a("", "Video");
		// Both analytics calls run on every click, before either screen is started.
		Localytics.tagScreen("video");
		// END ANALYTICS
		if (fragment.hasEmbed) {
			// hasEmbed is true whenever the post has embed code, so embed code is used instead of
			// videoUrl when both exist.
			WebViewScreenActivity.startWithEmbedCode(fragment.getBaseActivity(), post.embedCode);

		} else {
			WebViewScreenActivity.startWithVideoUrl(fragment.getBaseActivity(), post.videoUrl);
		}
	}
}
