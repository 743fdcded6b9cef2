/*
 * Opens the profile of a comment's author when its avatar is tapped. It uses the author id that
 * CommentAdapter.getView stores as the avatar's tag.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.utils.HexagonNetworkImageView;

class AvatarClickListener implements View.OnClickListener
{
    final CommentAdapter adapter;


    AvatarClickListener(CommentAdapter adapter)
    {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v)
    {
        // The cast holds because getView attaches this listener only to the avatar
        // HexagonNetworkImageView.
        HexagonNetworkImageView imagePersonalityAvatar = (HexagonNetworkImageView) v;
        adapter.openProfile(imagePersonalityAvatar.getTag().toString());
    }

}
