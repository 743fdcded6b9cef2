/*
 * Click handler that selects UserRole.Ambassador as the comments filter. It mirrors the
 * all-comments handler with the opposite view state: the collapse icon and content layout are
 * shown, while the expand icon, text label and filter drop-down are hidden. It marks both
 * filterActive and isSpFilter true on the host fragment.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.backend.dao.user.UserRole;
import com.garsano.breathesportapp.utils.Globals;

final class AmbassadorFilterClickListener implements View.OnClickListener {
    final CommentFragmentSection fragment;
    final ImageView arrowImage;
    final ImageView expandIcon;
    final ImageView collapseIcon;
    final TextView labelView;
    final LinearLayout contentLayout;

    AmbassadorFilterClickListener(CommentFragmentSection host, ImageView arrow, ImageView expand, ImageView collapse, TextView label, LinearLayout content) {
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
        expandIcon.setVisibility(View.GONE);
        collapseIcon.setVisibility(View.VISIBLE);
        fragment.commentFilter = UserRole.Ambassador;
        fragment.filterLayout.setVisibility(View.GONE);
        labelView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        fragment.filterActive = true;
        fragment.isSpFilter = true;
        // The reload comes after every filter field is set, so the request uses the Ambassador
        // role.
        fragment.onRefresh();
    }
}
