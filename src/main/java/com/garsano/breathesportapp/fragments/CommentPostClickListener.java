/*
 * Click handler for adding a comment. A user with a non-null session user id gets a
 * CommentFragment, built from the host fragment's thread, room, post, owner, screen and category
 * fields. It is added over R.id.coordinator_content with a slide-in from the bottom. Anyone else
 * is sent to the sign-in flow through Globals.showSignIn.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.utils.Globals;

final class CommentPostClickListener implements View.OnClickListener {
    final CommentFragmentSection fragment;

    CommentPostClickListener(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View view) {
        if (UserSession.getInstance().getUserId() != null) {
            /** track the sent comment and open the comment editor */
            GarsaNoApplication.getInstance().analytics.a("User sent a comment in post", new com.e.a.ak().a("category", "Comment"));
            CommentFragment fragmentCommentFragment = CommentFragment.newInstance("Comment",
                    200,
                    fragment.getString(R.string.have_your_say),
                    fragment.threadId,
                    fragment.room,
                    fragment.postUrl,
                    fragment.postId, false, fragment.commentOwner, "n/a", "comment", fragment.screenName, fragment.category);
            FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
            // setCustomAnimations applies only to operations added after it, so it must precede
            // add.
            fragmentTransaction.setCustomAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
            // add keeps the host fragment in place underneath, and the back-stack entry named
            // after the class lets Back remove the editor again.
            fragmentTransaction.add(R.id.coordinator_content, fragmentCommentFragment, "CommentFragment");
            fragmentTransaction.addToBackStack(fragmentCommentFragment.getClass().getName());
            fragmentTransaction.commit();
        } else {
            Globals.showSignIn(fragment.getBaseActivity());
        }
    }
}
