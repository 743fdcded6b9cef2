package com.garsano.breathesportapp.views;

import com.android.volley.toolbox.t;

class ImageApplyRunnable implements Runnable {

    final NetworkImageListener listener;
    final t imageContainer;

    ImageApplyRunnable(NetworkImageListener networkImageListener, t response) {
        this.listener = networkImageListener;
        this.imageContainer = response;
    }

    /**
     * Passing false keeps the listener from posting again and makes it apply the image.
     */
    @Override
    public void run() {
        listener.a(imageContainer, false);
    }
}
