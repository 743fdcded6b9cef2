package com.garsano.breathesportapp.activities;

import android.widget.ExpandableListView;

/**
 * A collapsed drawer group needs nothing more: the adapter draws its arrow from the expanded
 * state.
 */
class MenuGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final MenuActivity menuActivity;

    MenuGroupCollapseListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }
}
