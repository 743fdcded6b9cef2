package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCountDAO;

/**
 * Unread notifications become the badge on the drawer's Notifications item and the red-dot menu
 * icon; none clears the badge. The drawer is rebuilt only while closed, so an open one does not
 * jump.
 */
class UnreadBadgesSuccessListener implements Response.Listener<NotificationCountDAO> {
    final MenuActivity menuActivity;

    UnreadBadgesSuccessListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onResponse(NotificationCountDAO paramNotificationCountDAO) {
        Integer count = paramNotificationCountDAO.newNotificationCount;
        this.menuActivity.unreadBadgeText = (count != null && count > 0) ? count.toString() : null;
        if (this.menuActivity.unreadBadgeText != null) {
            this.menuActivity.switchToRedDotToggle();
            MenuActivity.drawerLayout.setDrawerListener(MenuActivity.drawerToggle);
            MenuActivity.drawerToggle.syncState();
        }
        if (!MenuActivity.drawerLayout.isDrawerOpen(this.menuActivity.drawerPanel)) {
            this.menuActivity.setupDrawer(MenuActivity.visibleCategories);
        }
    }
}
