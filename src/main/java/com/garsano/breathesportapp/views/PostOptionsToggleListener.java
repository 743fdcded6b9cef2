/*
 * Toggles the post options menu on click. It flips the expanded flag, reports the new state to the
 * optional moreOptionListener, and then either shows the options or plays the close animation.
 */
package com.garsano.breathesportapp.views;

import android.view.View;

class PostOptionsToggleListener implements View.OnClickListener {
    final PostOptionsButtonView view;

    PostOptionsToggleListener(PostOptionsButtonView postOptionsButtonView) {
        view = postOptionsButtonView;
    }

    @Override
    public void onClick(final View v) {
        // The flag flips first, so each branch tests the state being switched to.
        view.expanded = !view.expanded;

        if (view.expanded) {
            // The listener is optional. When it is null, only the menu changes.
            if (view.moreOptionListener != null) {
                view.moreOptionListener.onResult(true);
            }
            // Opening goes through showOptions, while closing calls animateMenu(false) directly.
            view.showOptions();
        } else {
            if (view.moreOptionListener != null) {
                view.moreOptionListener.onResult(false);
            }
            view.animateMenu(false);
        }

    }
}
