/*
 * Volley error callback for MenuActivity. It hides the progress indicator, then passes the error's
 * message to showError; that message can be null when the VolleyError carries none.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MenuErrorMessageListener
        implements Response.ErrorListener {
    final MenuActivity menuActivity;

    MenuErrorMessageListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        this.menuActivity.hideProgress();
        this.menuActivity.showError(paramVolleyError.getMessage());
    }
}
