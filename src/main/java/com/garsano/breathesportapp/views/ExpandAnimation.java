/*
 * Changes the panel content's layout height step by step, from a start height to an end height, as
 * the animation runs.
 */
package com.garsano.breathesportapp.views;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expand/Collapse animation of the panel.
 */

class ExpandAnimation extends Animation {

    private final int heightDelta; // distance between start and end height
    private final int startHeight; // start height of the content
    final ExpandablePanel panel;

    public ExpandAnimation(final ExpandablePanel panel, final int startHeight, final int endHeight) {
        this.panel = panel;
        this.startHeight = startHeight;
        // Storing the difference lets the same class handle both expanding (positive delta) and
        // collapsing (negative delta).
        heightDelta = endHeight - startHeight;
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        final ViewGroup.LayoutParams lp = panel.content.getLayoutParams();
        // Linear in the interpolated time. For example, start 0, end 300 and time 0.5 give 150,
        // and a collapse from 300 to 0 at 0.25 gives 225.
        lp.height = (int) (startHeight + heightDelta * interpolatedTime);
        // Setting the params back makes the layout use the new height on every frame.
        panel.content.setLayoutParams(lp);
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework this animation changes the view's bounds.
        return true;
    }
}
