/*
 * Success listener for the first page of at most 50 notifications, requested when no cached list
 * exists.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCentreDAO;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCentreResponse;

/**
 * Shows the loaded page. A missing "Items" shows an empty list.
 */
class NotificationListListener implements Response.Listener<NotificationCentreResponse> {
	final NotificationListFragment fragment;

	NotificationListListener(NotificationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(NotificationCentreResponse response) {
		// Nothing is updated once the fragment has been detached.
		if (!fragment.isAdded()) {
			return;
		}
		fragment.getBaseActivity().hideProgress();
		// The empty array keeps null out of the adapter and is cached like any other result.
		fragment.showNotifications(response.items != null ? response.items : new NotificationCentreDAO[0]);
	}
}
