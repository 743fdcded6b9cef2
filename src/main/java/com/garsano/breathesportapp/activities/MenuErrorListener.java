/*
 * Volley error callback for MenuActivity requests. It only hides the progress indicator, so the
 * error itself is never inspected and no message appears.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MenuErrorListener
        implements Response.ErrorListener {
    final MenuActivity menuActivity;

    MenuErrorListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        this.menuActivity.hideProgress();
    }
}
