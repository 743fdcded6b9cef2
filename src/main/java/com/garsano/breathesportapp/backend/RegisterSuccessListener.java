/*
 * Marks the device as registered with the backend once the registration request succeeds, so
 * GcmHelper stops resending it.
 */
package com.garsano.breathesportapp.backend;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.UpdateResponse;

class RegisterSuccessListener implements Response.Listener<UpdateResponse> {
    final GcmHelper owner;

    RegisterSuccessListener(GcmHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(UpdateResponse updateResponse) {
        System.out.println("registerWithServerIfNeeded success");
        // Writes to GcmHelper's private preferences file, which registerWithServerIfNeeded reads
        // back as the flag.
        final SharedPreferences prefs = owner.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        // Must be the exact lowercase string "true", because hadRegisteredWithServer compares it
        // case-sensitively.
        editor.putString("had_reg_with_s", "true");
        editor.commit();
    }
}
