/*
 * Registering this handler makes the send container clickable, so taps on it stop there, but
 * onClick does nothing.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class CommentContainerClickListener implements View.OnClickListener {

    final CommentFragment fragment;
    CommentContainerClickListener(CommentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
    }
}
