/*
 * Runs one slideshow round for the ambassador fragment. Each image view fades out, then its
 * FadeAnimationListener swaps in the next bitmap, and the task re-posts itself so that rounds
 * repeat.
 */
package com.garsano.breathesportapp.fragments;

import android.widget.ImageView;

class AmbassadorCycleRunnable implements Runnable {
    final WalkthroughAmbassadorFragment fragment;

    AmbassadorCycleRunnable(WalkthroughAmbassadorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideProgress();
        for (ImageView aView : fragment.imageViews) {
            final ImageView imageView = aView;
            // The fade lasts 800 to 999 ms and starts after 800 to 1399 ms, so the views change
            // out of step.
            final int fadeDuration = fragment.random.nextInt(200) + 800;
            final int startDelay = fragment.random.nextInt(600) + 800;
            imageView.animate().alpha(0.0f).
                    setDuration(fadeDuration).
                    setStartDelay(startDelay).setListener(new FadeAnimationListener(this,
                    imageView, fadeDuration)).start();
        }

        fragment.handler.postDelayed(this, 3500);
    }
}
