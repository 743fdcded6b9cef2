/*
 * Opens the author's profile when a comment's @username text is tapped, using the author id that
 * getView stores as that view's tag.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;
import android.widget.TextView;

class UsernameClickListener implements View.OnClickListener
{
    final CommentAdapter adapter;


    UsernameClickListener(CommentAdapter adapter)
    {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v)
    {
        TextView textView = (TextView) v;
        adapter.openProfile(textView.getTag().toString());
    }

}
