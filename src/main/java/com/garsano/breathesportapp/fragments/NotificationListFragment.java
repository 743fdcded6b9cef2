package com.garsano.breathesportapp.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.adapters.NotificationAdapter;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.NotificationListRequest;
import com.garsano.breathesportapp.backend.api.NotificationsRequest;
import com.garsano.breathesportapp.backend.api.SortDirection;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCentreDAO;

/**
 * The signed-in user's notifications, newest first (drawer item "Notifications"). A ListFragment
 * because NotificationAdapter binds the rows; tapping a row marks it read and then opens its
 * target. The toolbar's delete icon removes every notification.
 */
public class NotificationListFragment extends ListFragment {
	/**
	 * The last list shown. A new view of this screen shows it without a request; the drawer item
	 * clears it so that choosing the screen again loads it afresh.
	 */
	public static NotificationCentreDAO[] cachedNotifications;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, the activity does not pass the delete icon on to onOptionsItemSelected.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.notification_list_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (cachedNotifications != null) {
			showNotifications(cachedNotifications);
		} else {
			getBaseActivity().showProgress();
			try {
				getBaseActivity().addToRequestQueue(new NotificationListRequest("1", "50", SortDirection.Desc,
						new NotificationListListener(this), new NotificationListErrorListener(this)));
			} catch (RequestException e) {
				getBaseActivity().hideProgress();
				getBaseActivity().showNoNetworkError();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().setTitle(R.string.notifications_title);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.ic_delete) {
			return super.onOptionsItemSelected(item);
		}
		getBaseActivity().showProgress();
		try {
			getBaseActivity().addToRequestQueue(new NotificationsRequest(
					new NotificationDeleteListener(this), new NotificationListErrorListener(this)));
		} catch (RequestException e) {
			getBaseActivity().hideProgress();
			getBaseActivity().showNoNetworkError();
		}
		return true;
	}

	void showNotifications(NotificationCentreDAO[] notifications) {
		cachedNotifications = notifications;
		setListAdapter(new NotificationAdapter(getBaseActivity(), this, notifications));
	}

	BaseActionBarActivity getBaseActivity() {
		return (BaseActionBarActivity) getActivity();
	}
}
