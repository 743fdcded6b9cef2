/*
 * Re-sends an image result to its listener as a non-immediate response.
 */
package com.garsano.breathesportapp.views;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

class ImageApplyRunnable implements Runnable {

    final NetworkImageListener listener;
    final ImageContainer imageContainer;

    ImageApplyRunnable(NetworkImageListener networkImageListener, ImageContainer response) {
        this.listener = networkImageListener;
        this.imageContainer = response;
    }

    @Override
    public void run() {
        // Passing false means onResponse skips the branch that posts this runnable again, so the
        // bitmap or default image is applied directly with no repost loop.
        listener.onResponse(imageContainer, false);
    }
}
