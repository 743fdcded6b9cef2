/*
 * Opens a profile from a tapped author name. The id comes from the name TextView's tag, set in
 * bindComment, and goes to openProfile.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;
import android.widget.TextView;

class AuthorNameClickListener implements View.OnClickListener {
    final CustomCommentAdapter adapter;

    AuthorNameClickListener(CustomCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        TextView mNameText = (TextView) view;
        adapter.openProfile(mNameText.getTag().toString());
    }
}
