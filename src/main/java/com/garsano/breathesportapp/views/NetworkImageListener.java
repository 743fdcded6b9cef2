package com.garsano.breathesportapp.views;

import com.android.volley.ac;
import com.android.volley.toolbox.t;
import com.android.volley.toolbox.u;

/**
 * Shows the loaded bitmap, or the error or default image, in the owning view.
 */

class NetworkImageListener implements u {

    final boolean fadeIn;
    final NetworkImageViewExt owner;

    NetworkImageListener(final NetworkImageViewExt toNotify, final boolean fade) {
        super();
        owner = toNotify;
        fadeIn = fade;
    }

    @Override
    public void a(final ac error) {
        // A zero id means no error image; the current image is left as is.
        if (owner.errorImageResId != 0) {
            owner.setImageResource(owner.errorImageResId);
        }
    }

    @Override
    public void a(final t response, final boolean isImmediate) {
        // An immediate response is applied later by posting back to the view.
        if (isImmediate && fadeIn) {
            owner.post(new ImageApplyRunnable(NetworkImageListener.this, response));
        } else if (response.b() != null) {
            owner.setImageBitmap(response.b());
        } else if (owner.defaultImageResId != 0) {
            owner.setImageResource(owner.defaultImageResId);
        }
    }
}
