package com.garsano.breathesportapp.activities;

import android.view.View;

/**
 * Takes taps on the drawer layout that no child handles, so they do nothing.
 */
class DrawerLayoutClickListener implements View.OnClickListener {
    final MenuActivity menuActivity;

    DrawerLayoutClickListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
