package com.garsano.breathesportapp.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

/**
 * The drawer toggle while unread notifications wait: the same behaviour, with the red-dot menu
 * icon MenuActivity passes in.
 */
class RedDotDrawerToggle extends DefaultDrawerToggle {

    RedDotDrawerToggle(MenuActivity paramMenuActivity, Activity activity, DrawerLayout drawerLayout,
                       int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(paramMenuActivity, activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
