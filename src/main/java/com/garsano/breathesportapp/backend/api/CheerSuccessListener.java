/*
 * Applies a vote to the Likeable item once the server confirms it, then asks the CheerAction to
 * refresh.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.Likeable;
import com.garsano.breathesportapp.backend.dao.post.PostUserDAO;

class CheerSuccessListener implements Response.Listener<PostUserDAO> {

    final CheerAction handler;
    final boolean cheer;
    final Likeable item;

    CheerSuccessListener(CheerAction handler, boolean cheer, Likeable item) {
        this.handler = handler;
        this.cheer = cheer;
        this.item = item;
    }

    @Override
    public void onResponse(PostUserDAO response) {

        System.out.println("cheer ok! " + cheer);

        // An existing opposite vote is cleared before the new one is set, so a like replaces a
        // dislike and a dislike replaces a like.
        if (cheer) {

            if (item.hasDisliked())
                item.unDislike();

            item.like();
        } else {

            if (item.hasLiked())
                item.unLike();

            item.dislike();
        }

        // refresh runs only after the item's flags have been updated.
        handler.refresh();
    }
}
