package com.garsano.breathesportapp.activities;

import android.util.Log;

import org.json.JSONObject;

/**
 * Branch session start of the menu: only a failure is reported, in the log. The link data is not
 * used here.
 */
class MenuBranchError
        implements io.branch.referral.q {
    final MenuActivity menuActivity;

    MenuBranchError(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void a(JSONObject paramJSONObject, io.branch.referral.v paramError) {
        if (paramError != null) {
            Log.i("MenuActivity", "Branch session failed: " + paramError.a());
        }
    }
}
