package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.activities.ShareTarget;

class PostOrTierLaunchClickListener implements View.OnClickListener {
	final NotificationDetailFragment fragment;


	PostOrTierLaunchClickListener(NotificationDetailFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.launchPostOrTier(
				fragment.shareText,
				fragment.shareItemId,
				fragment.targetType == 2 ? ShareTarget.POST :
						ShareTarget.TIER
		);
	}
}
