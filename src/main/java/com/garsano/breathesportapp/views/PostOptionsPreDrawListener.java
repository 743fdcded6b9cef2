/*
 * A one-shot pre-draw hook. Once the options container has been laid out, it works out how far
 * each option button sits from the more-option button, stores those distances on the view and then
 * plays the menu's open animation.
 */
package com.garsano.breathesportapp.views;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class PostOptionsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PostOptionsButtonView view;
    final ViewGroup group;


    PostOptionsPreDrawListener(PostOptionsButtonView postOptionsButtonView,
                               ViewGroup fabContainer) {
        this.view = postOptionsButtonView;
        group = fabContainer;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run for one frame only. Otherwise every redraw would
        // recompute the offsets and start the animation again.
        group.getViewTreeObserver().removeOnPreDrawListener(this);
        // Each translation is moreOptionButton.y - optionButton.y, the vertical
        // distance from the option button to the more-option button.
        view.twitterTranslation = view.ownMoreOptionButton.getY() - view.twitterButton.getY();
        // For example, a more-option button at y 500 and a Facebook button at y 300 give a
        // facebookTranslation of 200.
        view.facebookTranslation = view.ownMoreOptionButton.getY() - view.facebookButton.getY();
        view.clipboardTranslation = view.ownMoreOptionButton.getY() - view.clipboardButton.getY();
        view.commentTranslation = view.ownMoreOptionButton.getY() - view.commentButton.getY();
        // Opening comes after all four distances are stored, so it starts only once they hold
        // measured values.
        view.animateMenu(true);
        // Returning true lets the current frame draw.
        return true;
    }
}
