/*
 * Opens the comment screen for a post, or the sign-in flow when no user is signed in. A signed-in
 * click also sends an analytics event. It then builds a CommentFragment from the post's share and
 * thread fields held on PostOptionsButtonView, and adds it over the coordinator content with a
 * back-stack entry.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.fragments.CommentFragment;
import com.garsano.breathesportapp.utils.Globals;
import com.e.a.ak;

class CommentClickListener implements View.OnClickListener {
    final PostOptionsButtonView view;
    final Context context;

    CommentClickListener(PostOptionsButtonView postOptionsButtonView, Context context) {
        this.view = postOptionsButtonView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The comment screen opens only when a user id is present. A null id sends the user to
        // sign-in instead, and no fragment or analytics call is made.
        if (UserSession.getInstance().getUserId() != null) {
            GarsaNoApplication.getInstance().analytics.a("User sent a comment in post",
                                                              new ak().a("category", "Comment"));

            // Every argument except the fixed strings and flags is read from the option view when
            // the click happens.
            CommentFragment dlg =
                    CommentFragment.newInstance("Comment", 200,
                                                context.getString(R.string.have_your_say),
                                                view.fanZoneThreadId, view.debateType, view.shareUrl,
                                                view.myId, false, view.screenName, "n/a",
                                                "comment", view.shareDescription,
                                                view.shareTitle);

            FragmentTransaction ft = view.fragmentManager.beginTransaction();
            // Custom animations apply only to operations added after this call, so it has to come
            // before add.
            ft.setCustomAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
            ft.add(R.id.coordinator_content, dlg, "CommentFragment");
            // The back-stack entry means a back press pops this fragment and reverses the
            // transaction.
            ft.addToBackStack(dlg.getClass().getName());
            ft.commit();
        } else {
            Globals.showSignIn(view.activity);
        }
    }
}
