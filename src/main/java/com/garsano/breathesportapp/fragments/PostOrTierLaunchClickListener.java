/*
 * Click listener that launches the fragment's post or tier screen with the fragment's share text
 * and item id.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.backend.dao.notification.NotificationDataDAO;

class PostOrTierLaunchClickListener implements View.OnClickListener {
	final NotificationDetailFragment fragment;


	PostOrTierLaunchClickListener(NotificationDetailFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		// The fragment's fields are read at click time. A comment action type selects the post
		// target, and every other type selects the tier target.
		fragment.launchPostOrTier(
				fragment.shareText,
				fragment.shareItemId,
				fragment.targetType == NotificationDataDAO.ACTION_TYPE_COMMENT ? ShareTarget.POST :
						ShareTarget.TIER
		);
	}
}
