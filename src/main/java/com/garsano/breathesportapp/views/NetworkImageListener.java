package com.garsano.breathesportapp.views;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * Shows the loaded bitmap, or the error or default image, in the owning view.
 */

class NetworkImageListener implements ImageListener {

    final boolean fadeIn;
    final NetworkImageViewExt owner;

    NetworkImageListener(final NetworkImageViewExt toNotify, final boolean fade) {
        super();
        owner = toNotify;
        fadeIn = fade;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // A zero id means no error image; the current image is left as is.
        if (owner.errorImageResId != 0) {
            owner.setImageResource(owner.errorImageResId);
        }
    }

    @Override
    public void onResponse(final ImageContainer response, final boolean isImmediate) {
        // An immediate response is applied later by posting back to the view.
        if (isImmediate && fadeIn) {
            owner.post(new ImageApplyRunnable(NetworkImageListener.this, response));
        } else if (response.getBitmap() != null) {
            owner.setImageBitmap(response.getBitmap());
        } else if (owner.defaultImageResId != 0) {
            owner.setImageResource(owner.defaultImageResId);
        }
    }
}
