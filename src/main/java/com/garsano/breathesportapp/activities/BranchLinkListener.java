/*
 * Branch referral callback bound to a SignInActivity. A null error means success, and the deep
 * link JSON is logged before an early return; otherwise the string from the error's a() is logged.
 */
package com.garsano.breathesportapp.activities;

import android.util.Log;

import org.json.JSONObject;

class BranchLinkListener
        implements io.branch.referral.q {
    final SignInActivity activity;

    BranchLinkListener(SignInActivity paramSignInActivity) {
        this.activity = paramSignInActivity;
    }

    @Override
    public void a(JSONObject paramJSONObject, io.branch.referral.v paramError) {
        if (paramError == null) {
            Log.i("BranchConfigTest", "deep link data: " + paramJSONObject.toString());
            return;
        }
        Log.i("MyApp", paramError.a());
    }
}
