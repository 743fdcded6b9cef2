/*
 * Swaps the header's collapseArrow image when the panel changes state and prints the content's
 * view tree to standard output. It is called by ExpandToggleListener before the animation starts,
 * so the printed sizes are the ones from before the change.
 */
package com.garsano.breathesportapp.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsano.breathesportapp.R;

/**
 * Panel listener that swaps the header arrow image on expand and collapse
 * and prints the content view tree.
 */

class ExpandablePanelListener implements ExpandStateCallback {

    final ExpandablePanel panel;

    ExpandablePanelListener(ExpandablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCollapsed(View handle, View content) {

        // On collapse the tree is printed before the arrow changes, and on expand after it. The
        // handle and content arguments are ignored in favour of the panel's own fields.
        dumpViewTree(panel.content);
        final ImageView imgView = (ImageView) panel.header.findViewById(R.id.collapseArrow);
        // A header without a collapseArrow view is skipped, and no image changes.
        if (imgView != null) {
            imgView.setImageResource(R.drawable.colapsed);
        }

    }

    @Override
    public void onExpanded(View handle, View content) {
        final ImageView imgView = (ImageView) panel.header.findViewById(R.id.collapseArrow);
        if (imgView != null) {
            imgView.setImageResource(R.drawable.expanded);
        }
        dumpViewTree(panel.content);
    }

    /**
     * Walks the tree depth first. Each ViewGroup prints one line and then recurses into every
     * child, and each leaf prints one line. Each line shows height, visibility and x and y.
     */
    private void dumpViewTree(final View v) {
        if (v instanceof ViewGroup) {
            System.out.println("me container " + v.toString() + "  hei " + v.getHeight() + " vi " + v.getVisibility() + "  x y " + v.getX() + "   " + v.getY());
            final ViewGroup currentView = (ViewGroup) v;
            for (int i = 0; i < currentView.getChildCount(); ++i) {
                final View child = currentView.getChildAt(i);
                dumpViewTree(child);
            }
        } else {

            System.out.println("me view " + v.toString() + "  hei " + v.getHeight() + " vi " + v.getVisibility() + "  x y " + v.getX() + "   " + v.getY());
        }
    }
}
