/*
 * Click handler that runs a ShareRequestTask cheer on the section's post, passing false where
 * PostButtonClickListener passes true.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
    final CommentFragmentSection fragment;

    ShareButtonClickListener(CommentFragmentSection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ShareRequestTask postRequestTask = new ShareRequestTask(this);
        postRequestTask.cheer(fragment.getBaseActivity(), fragment.postDao, false);
    }
}
