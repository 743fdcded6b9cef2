/*
 * Keeps the menu's toolbar in step with the drawer: the ActionBarDrawerToggle superclass does its
 * usual open and close handling, then MenuActivity rebuilds its options menu. RedDotDrawerToggle
 * extends this class, so both menu icons share these callbacks.
 */
package com.garsano.breathesportapp.activities;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * The menu's drawer toggle: the toolbar actions are rebuilt whenever the drawer opens or closes.
 */
class DefaultDrawerToggle extends ActionBarDrawerToggle {
    /**
     * The activity whose options menu is rebuilt; it is passed separately from the superclass's
     * activity argument.
     */
    final MenuActivity menuActivity;

    DefaultDrawerToggle(MenuActivity paramMenuActivity, Activity activity, DrawerLayout drawerLayout,
                        int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        this.menuActivity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.menuActivity.supportInvalidateOptionsMenu();
    }
}
