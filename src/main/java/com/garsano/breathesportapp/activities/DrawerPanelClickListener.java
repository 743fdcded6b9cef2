package com.garsano.breathesportapp.activities;

import android.view.View;

/**
 * Takes taps on the open drawer panel, so they do not reach the screen behind it.
 */
class DrawerPanelClickListener implements View.OnClickListener {
    final MenuActivity menuActivity;

    DrawerPanelClickListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
