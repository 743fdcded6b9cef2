/*
 * Reverses the panel's expanded state on each click. It cancels any running animation, tells the
 * state callback which way the panel is going, and starts an ExpandAnimation between the stored
 * collapsed and expanded heights.
 */
package com.garsano.breathesportapp.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Listener for performing expand/collapse logic on the panel.
 */

class ExpandToggleListener implements View.OnClickListener {

    final ExpandablePanel panel;

    ExpandToggleListener(ExpandablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {


        if (panel.animation != null) {
            // Cancelling first stops an earlier animation from writing heights at the same time as
            // the new one.
            panel.animation.cancel();
        }

        if (panel.expanded) {
            // The animation always starts from the full stored height, not the current one. A
            // click during an animation therefore makes the height jump to the opposite end before
            // it animates back.
            panel.animation = new ExpandAnimation(panel, panel.expandedHeight, panel.collapsedHeight);
            // The callback fires before the animation starts, so any listener sees the content at
            // its pre-animation size. stateCallback is used with no null check.
            panel.stateCallback.onCollapsed(panel.header, panel.content);
        } else {
            panel.animation = new ExpandAnimation(panel, panel.collapsedHeight, panel.expandedHeight);
            panel.stateCallback.onExpanded(panel.header, panel.content);
        }

        panel.animation.setDuration(panel.duration);
        // A content height of exactly 0 is raised to 1 pixel and a layout is requested before the
        // animation is started.
        if (panel.content.getLayoutParams().height == 0) {
            final ViewGroup.LayoutParams lp = panel.content.getLayoutParams();
            lp.height = 1;
            panel.content.setLayoutParams(lp);
            panel.content.requestLayout();
        }
        panel.content.startAnimation(panel.animation);
        // The flag flips as soon as the animation starts, not when it ends, so the next click
        // always picks the other direction.
        panel.expanded = !panel.expanded;

    }
}
