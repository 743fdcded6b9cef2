/*
 * Runs when a notification read request succeeds and opens the screen the tapped notification
 * points to, through the adapter's menuActivity. It clears CachedFragment.instance, then chooses
 * the destination from the row's subcontainer tag and the category computed when the row was
 * bound. The response body itself is not read.
 */
package com.garsano.breathesportapp.adapters;

import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.notification.NotificationSettingsDAO;
import com.garsano.breathesportapp.fragments.CachedFragment;

class NotificationResponseListener implements Response.Listener<NotificationSettingsDAO> {
    final NotificationClickListener owner;
    final RelativeLayout layout;
    final String targetId;

    NotificationResponseListener(NotificationClickListener owner, RelativeLayout layoutItem, String targetId) {
        this.owner = owner;
        this.layout = layoutItem;
        this.targetId = targetId;
    }

    @Override
    public void onResponse(NotificationSettingsDAO response) {

        // menuActivity is set in onClick before the request is sent, so this only skips navigation
        // when the fragment's activity was null at that moment.
        if (owner.adapter.menuActivity != null) {
            CachedFragment.instance = null;
            if (layout.getTag().toString().equalsIgnoreCase("tag")) {
                // The category may be null, for example for a location without a usable colon or
                // with an unknown word; then no branch matches and nothing opens. For "comment:5",
                // openComment receives "5".
                if ("comment".equalsIgnoreCase(owner.category))
                    owner.adapter.menuActivity.openComment(targetId);
                else if ("post".equalsIgnoreCase(owner.category))
                    owner.adapter.menuActivity.openPost(targetId);
                else if ("event".equalsIgnoreCase(owner.category))
                    owner.adapter.menuActivity
                            .openEvent(targetId, false);
                else if ("profile".equalsIgnoreCase(owner.category)) {
                    // The profile screen is opened by fragment name alone; the parsed target id is
                    // not passed on.
                    owner.adapter.menuActivity.openProfile("profile_fragment");
                    NotificationAdapter.navigated = true;
                }
            } else if (layout.getTag().toString().equalsIgnoreCase("latestposts")) {
                // Used for RelegationClose rows, the only type whose tag is set to "latestposts".
                owner.adapter.menuActivity.openLatestPosts("posts_list_fragment");
                NotificationAdapter.navigated = true;

            }
        }
    }
}
