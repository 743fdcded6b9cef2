/*
 * Error side of each avatar download queued by downloadAvatars; a failed image is printed to
 * standard output and never reaches the slideshow's bitmap stream.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AvatarErrorListener implements Response.ErrorListener {
    final WalkthroughAmbassadorFragment fragment;

    AvatarErrorListener(WalkthroughAmbassadorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        System.out.println("Ambassador avatar download error: " + volleyError.toString());
    }
}
