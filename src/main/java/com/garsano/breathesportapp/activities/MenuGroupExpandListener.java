package com.garsano.breathesportapp.activities;

import android.widget.ExpandableListView;

/**
 * Only one drawer group is open at a time: expanding one collapses the others.
 */
class MenuGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final MenuActivity menuActivity;

    MenuGroupExpandListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < this.menuActivity.drawerAdapter.getGroupCount(); i++) {
            if (i != groupPosition) {
                this.menuActivity.drawerList.collapseGroup(i);
            }
        }
    }
}
