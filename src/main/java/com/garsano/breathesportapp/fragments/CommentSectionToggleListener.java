/*
 * Click handler that toggles the host fragment's filter drop-down between VISIBLE and GONE and
 * rotates the arrow to match: up when it opens, down when it closes.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.widget.ImageView;

import com.garsano.breathesportapp.utils.Globals;

final class CommentSectionToggleListener implements View.OnClickListener {
    final CommentFragmentSection fragment;
    final ImageView arrowImage;

    CommentSectionToggleListener(CommentFragmentSection host, ImageView image) {
        this.fragment = host;
        this.arrowImage = image;
    }


    @Override
    public void onClick(View view) {
        // Only VISIBLE counts as open, so a panel that is INVISIBLE is treated as closed and gets
        // shown on the next click.
        if (fragment.filterLayout.getVisibility() == View.VISIBLE) {
            fragment.filterLayout.setVisibility(View.GONE);
            // rotate image down animation
            Globals.rotateImageAnimation(arrowImage, false);
        } else {
            fragment.filterLayout.setVisibility(View.VISIBLE);
            // rotate image up animation
            Globals.rotateImageAnimation(arrowImage, true);
        }
    }
}
