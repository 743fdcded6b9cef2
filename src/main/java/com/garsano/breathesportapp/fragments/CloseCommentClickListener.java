/*
 * Click handler that closes its CommentFragment through closeFragment.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class CloseCommentClickListener implements View.OnClickListener {
    final CommentFragment fragment;
    CloseCommentClickListener(CommentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeFragment();
    }
}
