/*
 * Callback for a share attempt from the notification detail fragment; it supplies the caption and
 * reports the outcome back to the fragment. The caption is the message followed by the share URL
 * of the fragment's post, or else of its live event, or else a fixed site address. Errors and
 * successes both notify the fragment and report the share, passing "true" as the third argument on
 * error and "false" on success.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.activities.TwitterLoginCallback;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;

import java.io.File;

class TwitterShareListener implements TwitterLoginCallback {
	final NotificationDetailFragment fragment;
	final String message;
	final String postId;
	final ShareTarget shareType;


	TwitterShareListener(NotificationDetailFragment fragment, String message, String postId, ShareTarget shareType) {
		this.fragment = fragment;
		this.message = message;
		this.postId = postId;
		this.shareType = shareType;
	}


	@Override
	public String getCaption() {
		PostDAO post = fragment.post;
		LiveEventDAO liveEvent = fragment.liveEvent;
		if (post != null) {
			return message + " " + post.shareUrl;
		} else if (liveEvent != null) {
			return message + " " + liveEvent.shareUrl;
		} else {
			return message + " www.sharehub.example";
		}
	}


	@Override
	public void onError(int failReason) {
		Log.i(NotificationDetailFragment.logTag, "failReason : "+failReason);
		fragment.onShareFailed(message, postId, shareType, failReason);
		fragment.reportShare(postId, "twitter", "true");
	}


	@Override
	public void onUserLoaded(String id, String name, String screenName, String accessToken, String tokenSecret, String imageUrl) {

	}


	@Override
	public File getPhotoFile() {
		// Returns null, so no photo file is supplied with the share.
		return null;
	}


	@Override
	public void onSuccess() {
		fragment.hideProgress();
		fragment.onShareSucceeded(postId, shareType);
		fragment.trackShare("twitter", fragment.shareLabel);
		fragment.reportShare(postId, "twitter", "false");
	}


	@Override
	public void onCancel() {
		// A cancel is handled like a success, including the success notification and report;
		// hideProgress runs here and again inside onSuccess.
		fragment.hideProgress();
		onSuccess();
	}
}
