/*
 * Handles a tap on a notification row by marking that notification read on the server; navigation
 * only happens once the request succeeds. Before sending, it stores the fragment's activity in the
 * adapter as menuActivity and parses the target id from the location. The tapped RelativeLayout,
 * whose tag decides the destination, and the id go to a NotificationResponseListener, while
 * failures go to a NotificationErrorListener.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.NotificationReadRequest;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCentreDAO;

class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final String location;
    final NotificationCentreDAO notification;
    final String category;

    NotificationClickListener(NotificationAdapter adapter, String location, NotificationCentreDAO item, String category) {
        this.adapter = adapter;
        this.location = location;
        this.notification = item;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The response listener only navigates when menuActivity is non-null, so it has to be set
        // here before the request goes out.
        adapter.menuActivity = (MenuActivity) this.adapter.fragment.getActivity();
        String id = adapter.getTargetId(location);
        RelativeLayout rl = (RelativeLayout) v;
        try {
            // Sends the notification's myId with true, queued through the base activity. If
            // building the request throws, the exception is only printed, so nothing is sent and
            // no navigation follows.
            NotificationReadRequest request = new NotificationReadRequest(this.notification.myId, true, new NotificationResponseListener(this, rl, id), new NotificationErrorListener(this));
            this.adapter.getBaseActivity().addToRequestQueue(request);
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }
}
