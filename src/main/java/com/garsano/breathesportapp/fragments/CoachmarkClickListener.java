/*
 * Dismisses the comment coachmark on click. It saves comment_coachmark as true, hides the
 * coachmark frame, enables the comment box and asks the activity to rebuild its options menu.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.garsano.breathesportapp.backend.SettingsStore;

class CoachmarkClickListener implements View.OnClickListener{
    final CommentFragment fragment;
    CoachmarkClickListener(CommentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        new SettingsStore().put("comment_coachmark",
                "true").save();
        fragment.coachmarkFrame.setVisibility(View.GONE);
        fragment.commentEditText.setEnabled(true);

        ActivityCompat.invalidateOptionsMenu(fragment.getActivity());
    }
}
