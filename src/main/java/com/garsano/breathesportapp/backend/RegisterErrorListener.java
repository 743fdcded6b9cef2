/*
 * Error half of the device-registration request; it only logs.
 */
package com.garsano.breathesportapp.backend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener implements Response.ErrorListener {
    final GcmHelper owner;

    RegisterErrorListener(GcmHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("registerWithServerIfNeeded onErrorResponse");
    }
}
