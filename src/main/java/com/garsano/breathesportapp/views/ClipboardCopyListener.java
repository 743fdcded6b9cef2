/*
 * Copies the post's share text to the clipboard when its option button is clicked. On success it
 * confirms with a toast, records a "clipboard" share and closes the options menu.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garsano.breathesportapp.utils.Globals;

class ClipboardCopyListener implements View.OnClickListener {
    final PostOptionsButtonView view;
    final Context context;


    ClipboardCopyListener(PostOptionsButtonView postOptionsButtonView, Context context) {
        this.view = postOptionsButtonView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // buildShareText is called with true here, while the Twitter caption uses false. If
        // copyToClipboard returns false, nothing else happens, so the menu stays open and no share
        // is recorded.
        if (Globals.copyToClipboard(PostOptionsButtonView.buildShareText(true, view.post, view.liveEvent))) {
            Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            // Success paths pass "false" as the third argument, and the Facebook and Twitter error
            // paths pass "true".
            view.trackShare(view.myId, "clipboard", "false",
                            view.shareTitle, view.shareDescription);

            view.animateMenu(false);
        }
    }
}
