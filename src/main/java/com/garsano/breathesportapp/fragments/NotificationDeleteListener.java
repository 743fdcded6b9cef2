/*
 * Success listener for the delete-all request sent from the list's delete icon. The response body
 * is not read.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCentreDAO;
import com.garsano.breathesportapp.backend.dao.notification.NotificationUserDAO;

/**
 * The server removed every notification, so the list is emptied.
 */
class NotificationDeleteListener implements Response.Listener<NotificationUserDAO> {
	final NotificationListFragment fragment;

	NotificationDeleteListener(NotificationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(NotificationUserDAO response) {
		// The fragment may have left its activity while the request ran.
		if (!fragment.isAdded()) {
			return;
		}
		fragment.getBaseActivity().hideProgress();
		// This also caches the empty array, so a later view shows no notifications without a
		// request.
		fragment.showNotifications(new NotificationCentreDAO[0]);
	}
}
