/*
 * Fills the event-detail fragment from a cricket match-info response: badges first, then the home
 * and away teams, then the match. Only after that does it build pendingKey.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.matchinfo.CricketMatchInfoResponse;

class MatchInfoDetailsResponseListener implements Response.Listener<CricketMatchInfoResponse> {

    final EventDetailFragment fragment;

    MatchInfoDetailsResponseListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onResponse(CricketMatchInfoResponse cricketmatchinforesponse) {
        fragment.bindTeamBadges();
        // cricketMatchInfo must be non-null. The boolean marks home as true and away as false.
        fragment.bindCricketTeam(cricketmatchinforesponse.cricketMatchInfo.homeTeam, true);
        fragment.bindCricketTeam(cricketmatchinforesponse.cricketMatchInfo.awayTeam, false);
        fragment.bindCricketMatch(true, cricketmatchinforesponse.cricketMatchInfo);
        // The batting and bowling names and the runs and wickets texts are read after the bind
        // calls, so they hold whatever those calls left. Both names must be non-null for
        // toUpperCase.
        fragment.pendingKey = fragment.formatMatchTitle(fragment.battingTeamName.toUpperCase(), fragment.bowlingTeamName.toUpperCase(), fragment.runsScoredText, fragment.totalWicketsText);
    }
}
