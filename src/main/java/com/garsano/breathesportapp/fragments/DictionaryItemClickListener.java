/*
 * Opens the target of a dictionary entry when its row is tapped, choosing the action from the
 * entry's type.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.activities.WebViewScreenActivity;
import com.garsano.breathesportapp.backend.dao.dictionary.DictionaryEntry;
import com.garsano.breathesportapp.utils.Globals;

class DictionaryItemClickListener implements View.OnClickListener {

    final EventDetailFragment fragment;
    final DictionaryEntry item;

    DictionaryItemClickListener(EventDetailFragment eventdetailfragment, DictionaryEntry dictionaryentry) {
        fragment = eventdetailfragment;
        item = dictionaryentry;
    }

    @Override
    public void onClick(View view) {
        // The type is compared case-insensitively and must be non-null. Any type other than the
        // three handled here does nothing.
        if (item.type.equalsIgnoreCase("ExternalUrl")) {
            String s = item.data;
            // A URL containing the fixtures address is rewritten by Globals.addWidgetToFixtures
            // before the web view opens it. Any other URL is passed through unchanged.
            if (s.contains("company.example/fixtures")) {
                s = Globals.addWidgetToFixtures(s);
            }
            WebViewScreenActivity.start(fragment.getBaseActivity(), s, item.label);
        } else if (item.type.equalsIgnoreCase("Post")) {
            // Post and LiveEvent entries both hand their data to openSupportActivity and differ
            // only in the kind string.
            fragment.openSupportActivity(item.data, "post");
        } else if (item.type.equalsIgnoreCase("LiveEvent")) {
            fragment.openSupportActivity(item.data, "event");
        }
    }
}
