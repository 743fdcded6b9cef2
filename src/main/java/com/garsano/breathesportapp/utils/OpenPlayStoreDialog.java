/*
 * Update dialog whose positive button opens this app's store listing. The retriever's context
 * supplies both the package name and the context used to start the activity.
 */
package com.garsano.breathesportapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garsano.breathesportapp.dialogs.UpdateDialog;

class OpenPlayStoreDialog extends UpdateDialog {

    final RetrieveAppVersion retriever;

    OpenPlayStoreDialog (RetrieveAppVersion retriever, Context context, String message, String title, boolean isCancelable) {
        super(context, message, title, isCancelable);
        this.retriever = retriever;
    }

    @Override
    public void onPositiveClick() {
        // Opens the app's page in the Play Store, falling back to the web page
        final Uri uri_mark = Uri.parse("market://details?id=" + retriever.context.getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri_mark);
        // The market: link works only when an app handles it; otherwise ActivityNotFoundException
        // leads to the web listing for the same package.
        try {
            retriever.context.startActivity(i);
        } catch(ActivityNotFoundException e) {
            retriever.context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + retriever.context.getPackageName())));
        }
    }
}
