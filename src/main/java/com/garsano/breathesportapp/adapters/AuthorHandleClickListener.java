/*
 * Opens the profile of the user whose @handle was tapped, using the author id that bindComment
 * placed in the TextView's tag.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;
import android.widget.TextView;

class AuthorHandleClickListener implements View.OnClickListener {
    final CustomCommentAdapter adapter;

    AuthorHandleClickListener(CustomCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        TextView mUsernameText = (TextView) view;
        adapter.openProfile(mUsernameText.getTag().toString());
    }
}
