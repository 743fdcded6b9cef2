/*
 * Error handler for the profile update queued by ProfileFragment.setUserName; it only prints the
 * stack trace, so the user sees nothing.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SetUserNameErrorListener implements Response.ErrorListener {

        final ProfileFragment fragment;

        SetUserNameErrorListener(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }
    }
