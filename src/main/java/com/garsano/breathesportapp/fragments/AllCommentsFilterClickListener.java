/*
 * Click handler that clears the comments role filter. It rotates the arrow back, shows the expand
 * icon instead of the collapse icon, and hides the filter drop-down and content layout. It shows
 * the label with the all_comments text and sets the host fragment's shared filter fields:
 * commentFilter to UserRole.Unknown, filterActive true and isSpFilter false. The six view
 * references are captured once at construction.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.dao.user.UserRole;
import com.garsano.breathesportapp.utils.Globals;

// Switches the comments filter back to all posters.
final class AllCommentsFilterClickListener implements View.OnClickListener {
    final CommentFragmentSection fragment;
    final ImageView arrowImage;
    final ImageView expandIcon;
    final ImageView collapseIcon;
    final TextView labelView;
    final LinearLayout contentLayout;

    AllCommentsFilterClickListener(CommentFragmentSection host, ImageView arrow, ImageView expand, ImageView collapse, TextView label, LinearLayout content) {
        this.fragment = host;
        this.arrowImage = arrow;
        this.expandIcon = expand;
        this.collapseIcon = collapse;
        this.labelView = label;
        this.contentLayout = content;
    }

    @Override
    public void onClick(View view) {
        Globals.rotateImageAnimation(arrowImage, false);
        expandIcon.setVisibility(View.VISIBLE);
        collapseIcon.setVisibility(View.GONE);
        fragment.commentFilter = UserRole.Unknown;
        fragment.filterLayout.setVisibility(View.GONE);
        labelView.setText(fragment.getResources().getString(R.string.all_comments));
        labelView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        fragment.filterActive = true;
        fragment.isSpFilter = false;
        // onRefresh runs last so the reload reads the filter fields already set above; moving it
        // earlier would refresh with the previous filter.
        fragment.onRefresh();
    }
}
