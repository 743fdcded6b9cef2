/*
 * Click handler that runs a PostRequestTask cheer on the section's post, passing true where
 * ShareButtonClickListener passes false.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class PostButtonClickListener implements View.OnClickListener {
    final CommentFragmentSection fragment;

    PostButtonClickListener(CommentFragmentSection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PostRequestTask postRequestTask = new PostRequestTask(this);
        postRequestTask.cheer(fragment.getBaseActivity(),fragment.postDao, true);
    }
}
