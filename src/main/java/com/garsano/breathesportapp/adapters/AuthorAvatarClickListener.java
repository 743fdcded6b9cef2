/*
 * Opens a user's profile when a comment's avatar is tapped. It reads the author id that
 * bindComment stored in the view's tag and passes it to CustomCommentAdapter.openProfile.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.utils.HexagonNetworkImageView;

class AuthorAvatarClickListener implements View.OnClickListener {
    final CustomCommentAdapter adapter;

    AuthorAvatarClickListener(CustomCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HexagonNetworkImageView mAvatarImage = (HexagonNetworkImageView) view;
        adapter.openProfile(mAvatarImage.getTag().toString());
    }
}
