/*
 * Volley success callback for a logout request, tied to a BaseActionBarActivity. onResponse has an
 * empty body, so the LogoutResponse is received and no action follows.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.LogoutResponse;

class BaseUserListener
        implements Response.Listener<LogoutResponse> {
    final BaseActionBarActivity baseActivity;

    BaseUserListener(BaseActionBarActivity paramBaseActionBarActivity) {
        this.baseActivity = paramBaseActionBarActivity;
    }

    @Override
    public void onResponse(LogoutResponse paramLogoutResponse) {
    }
}
