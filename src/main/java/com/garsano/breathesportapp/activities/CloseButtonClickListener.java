package com.garsano.breathesportapp.activities;

import android.view.View;

/**
 * The X button in the drawer closes the drawer.
 */
class CloseButtonClickListener implements View.OnClickListener {
    final MenuActivity menuActivity;

    CloseButtonClickListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onClick(View view) {
        MenuActivity.drawerLayout.closeDrawer(this.menuActivity.drawerPanel);
    }
}
