/*
 * Fills both rugby teams from a match-info response and rebuilds the fragment's score line in
 * pendingKey.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.matchinfo.RugbyMatchInfoResponse;

class MatchInfoResponseListener implements Response.Listener<RugbyMatchInfoResponse> {

    final EventDetailFragment fragment;

    MatchInfoResponseListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onResponse(RugbyMatchInfoResponse rugbymatchinforesponse) {
        // Both branches bind home and then away and build pendingKey the same way. The first
        // branch also clears showHeader, so every later response takes the second branch.
        if (fragment.showHeader) {
            fragment.bindRugbyTeam(rugbymatchinforesponse.rugbyMatchInfo, true);
            fragment.bindRugbyTeam(rugbymatchinforesponse.rugbyMatchInfo, false);
            // The rugby names and scores are read after both bind calls, so they reflect this
            // response.
            fragment.pendingKey = fragment.formatScoreLine(fragment.rugbyHomeName, fragment.rugbyHomeScore, fragment.rugbyAwayName, fragment.rugbyAwayScore);
            fragment.showHeader = false;
            return;
        } else {
            fragment.bindRugbyTeam(rugbymatchinforesponse.rugbyMatchInfo, true);
            fragment.bindRugbyTeam(rugbymatchinforesponse.rugbyMatchInfo, false);
            fragment.pendingKey = fragment.formatScoreLine(fragment.rugbyHomeName, fragment.rugbyHomeScore, fragment.rugbyAwayName, fragment.rugbyAwayScore);
            return;
        }
    }
}
