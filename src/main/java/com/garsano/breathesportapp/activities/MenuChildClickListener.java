package com.garsano.breathesportapp.activities;

import android.view.View;
import android.widget.ExpandableListView;

import com.garsano.breathesportapp.R;

/**
 * A channel in the drawer goes back to the pager and selects that category's page. The children
 * are the visible categories, and page 0 is Today, so child n is page n + 1.
 */
class MenuChildClickListener implements ExpandableListView.OnChildClickListener {
    final MenuActivity menuActivity;

    MenuChildClickListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        this.menuActivity.navigateToMenuItem(groupPosition, R.id.menuItemDashboard, false);
        MenuActivity.viewPager.setCurrentItem(childPosition + 1);
        return true;
    }
}
