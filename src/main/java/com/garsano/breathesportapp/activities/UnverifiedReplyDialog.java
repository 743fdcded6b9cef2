package com.garsano.breathesportapp.activities;

import com.garsano.breathesportapp.backend.UserSession;

/**
 * The menu's polling task, run every 60 seconds while it is resumed: fetches the unread
 * notification count for a signed-in user.
 */
class UnverifiedReplyDialog implements Runnable {
    final MenuActivity menuActivity;

    UnverifiedReplyDialog(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void run() {
        if (UserSession.getInstance().getUserId() != null) {
            this.menuActivity.fetchUnreadBadges();
        }
    }
}
