/*
 * Second half of one slideshow fade: when a view's fade-out ends, it loads the next bitmap from
 * the fragment's stream and fades the view back in over the same duration.
 */
package com.garsano.breathesportapp.fragments;

import android.animation.Animator;
import android.widget.ImageView;

class FadeAnimationListener implements Animator.AnimatorListener {
    final ImageView imageView;
    final int duration;
    final AmbassadorCycleRunnable cycleTask;

    FadeAnimationListener(
            AmbassadorCycleRunnable cycleTask,
            ImageView imageView, int duration) {
        this.cycleTask = cycleTask;
        this.imageView = imageView;
        this.duration = duration;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        imageView.setImageBitmap(cycleTask.fragment.bitmapStream.getNext());
        // The view's animator keeps its last delay and listener, so both are reset here. Without
        // setListener(null), the end of the fade-in would swap the image again, and the random
        // start delay would also apply to the fade-in.
        imageView.animate().alpha(1.0f).
                setDuration(duration).setStartDelay(0).setListener(null).start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
