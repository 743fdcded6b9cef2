package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.activities.ShareTarget;

class PostOrTierActionClickListener implements View.OnClickListener {
	final NotificationDetailFragment fragment;


	PostOrTierActionClickListener(NotificationDetailFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.performPostOrTierAction(
				fragment.shareText,
				fragment.shareItemId,
				fragment.targetType == 2 ? ShareTarget.POST :
						ShareTarget.TIER
		);
	}
}
