/*
 * Updates the event-detail fragment from a football match-info response. It sets the time or
 * status text, then for each team present sets its name, score and badge. Each team's facts are
 * rebuilt, sorted latest first and redrawn as rows. A finished match shuts down the fragment's
 * refresh executor. The last step stores a score line in pendingKey, built from the names and
 * scores, or from defaults when a team or score is missing.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.android.volley.Response;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.dao.matchinfo.FootballMatchInfoObject;
import com.garsano.breathesportapp.backend.dao.matchinfo.FootballMatchInfoResponse;
import com.garsano.breathesportapp.backend.dao.matchinfo.FootballMatchInfoTeamObject;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.utils.MatchFact;

import java.util.ArrayList;
import java.util.Collections;

class MatchInfoUpdateListener implements Response.Listener<FootballMatchInfoResponse> {

    final EventDetailFragment fragment;

    MatchInfoUpdateListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onResponse(FootballMatchInfoResponse footballmatchinforesponse) {
        FootballMatchInfoObject footballmatchinfoobject = footballmatchinforesponse.footballMatchInfo;
        // When result is true, no further scheduled refreshes run. This response is still bound in
        // full below.
        if (footballmatchinfoobject.result) {
            fragment.refreshExecutor.shutdown();
        }
        if (footballmatchinfoobject.status != null) {
            String s;
            // For a match that has not started, the start date is shown instead of the status. A
            // null status leaves the text unchanged.
            if (footballmatchinfoobject.status.equalsIgnoreCase("New Match")) {
                s = footballmatchinfoobject.dateStart;
            } else {
                s = footballmatchinfoobject.status;
            }
            fragment.matchTimeText.setText(s);
        }
        // These defaults reach pendingKey unchanged when a team or its score is absent. For
        // example, with no awayTeam the score line gets a null name and a score of "0".
        String homeName = null;
        String awayName = null;
        String homeScore = "0";
        String awayScore = "0";
        if (footballmatchinfoobject.homeTeam != null) {
            FootballMatchInfoTeamObject footballmatchinfoteamobject = footballmatchinfoobject.homeTeam;
            // A fresh list on every response keeps facts from piling up across refreshes.
            fragment.homeFacts = new ArrayList<>();
            homeName = footballmatchinfoteamobject.name;
            if (footballmatchinfoteamobject.score != null) {
                homeScore = footballmatchinfoteamobject.score;
                fragment.homeScoreText.setText(homeScore);
                // Facts are collected only when a score is present and the events array is
                // non-empty.
                if (footballmatchinfoteamobject.events != null && footballmatchinfoteamobject.events.length > 0) {
                    fragment.collectFacts(fragment.homeFacts, footballmatchinfoteamobject.events);
                }
            }
            // The home team's name must be non-null for toUpperCase.
            fragment.homeTeamName.setText(homeName.toUpperCase());
            // Any exception from fetching the loader or setting the badge is caught, so the rest
            // of the update still runs.
            try {
                fragment.teamABadge.setImageUrl(footballmatchinfoteamobject.badge, VolleyManager.getInstance(fragment.getActivity()).getPngLoader());
            } catch (Exception exception) {
                // a badge that fails to load is left out
            }
            Collections.sort(fragment.homeFacts, new MatchFactComparator());
            // With no base activity there is no inflater, so the rows are not rebuilt.
            if (fragment.getBaseActivity() != null) {
                // Old rows are removed first so that a refresh does not duplicate them.
                fragment.homeEventsLayout.removeAllViews();
                for (MatchFact matchfact : fragment.homeFacts) {
                    // Inflated without a parent; addFactRow places the row in the events layout,
                    // with true marking the home side.
                    View row = fragment.getBaseActivity().getLayoutInflater().inflate(R.layout.match_fatcs_row, null);
                    fragment.addFactRow(row, fragment.homeEventsLayout, matchfact, true);
                }
            }
        }
        // Mirrors the home branch, except that the name is set before the score check.
        if (footballmatchinfoobject.awayTeam != null) {
            fragment.awayFacts = new ArrayList<>();
            FootballMatchInfoTeamObject footballmatchinfoteamobject1 = footballmatchinfoobject.awayTeam;
            awayName = footballmatchinfoteamobject1.name;
            fragment.awayTeamName.setText(awayName.toUpperCase());
            if (footballmatchinfoteamobject1.score != null) {
                awayScore = footballmatchinfoteamobject1.score;
                fragment.awayScoreText.setText(awayScore);
                if (footballmatchinfoteamobject1.events != null && footballmatchinfoteamobject1.events.length > 0) {
                    fragment.collectFacts(fragment.awayFacts, footballmatchinfoteamobject1.events);
                }
            }
            try {
                fragment.teamBBadge.setImageUrl(footballmatchinfoteamobject1.badge, VolleyManager.getInstance(fragment.getActivity()).getPngLoader());
            } catch (Exception exception1) {
                // a badge that fails to load is left out
            }
            Collections.sort(fragment.awayFacts, new MatchFactComparator());
            if (fragment.getBaseActivity() != null) {
                fragment.awayEventsLayout.removeAllViews();
                for (MatchFact matchfact1 : fragment.awayFacts) {
                    View row = fragment.getBaseActivity().getLayoutInflater().inflate(R.layout.match_fatcs_row, null);
                    fragment.addFactRow(row, fragment.awayEventsLayout, matchfact1, false);
                }
            }
        }
        // The score line uses the latest names and scores, falling back to the defaults above when
        // data is missing.
        fragment.pendingKey = fragment.formatScoreLine(homeName, homeScore, awayName, awayScore);
    }
}
