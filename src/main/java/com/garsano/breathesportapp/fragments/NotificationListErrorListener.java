package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;

/**
 * Loading or deleting failed: ApiErrors go to the activity's handler, anything else shows a fixed
 * message. The list stays as it was.
 */
class NotificationListErrorListener implements Response.ErrorListener {
	final NotificationListFragment fragment;

	NotificationListErrorListener(NotificationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (!fragment.isAdded()) {
			return;
		}
		fragment.getBaseActivity().hideProgress();
		fragment.getBaseActivity().handleVolleyError(error, fragment.getString(R.string.notifications_error), false);
	}
}
