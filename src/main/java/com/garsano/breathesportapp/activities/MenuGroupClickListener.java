package com.garsano.breathesportapp.activities;

import android.view.View;
import android.widget.ExpandableListView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.UserSession;

/**
 * A drawer group with children (Channels) expands as usual; any other group opens its screen.
 * Screens that need an account ask a guest to sign in.
 */
class MenuGroupClickListener implements ExpandableListView.OnGroupClickListener {
    /** The menu ids of the drawer groups, in the order MenuActivity.buildDrawerItems adds them. */
    static final int[] MENU_IDS = { R.id.menuItemDashboard, R.id.menuItemSports, R.id.menuItemNotification,
            R.id.menuItemActivity, R.id.menuItemProfile, R.id.menuItemSettings };
    final MenuActivity menuActivity;

    MenuGroupClickListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) > 0) {
            return false;
        }
        this.menuActivity.navigateToMenuItem(groupPosition, MENU_IDS[groupPosition],
                UserSession.getInstance().getUserId() == null);
        return true;
    }
}
