/*
 * Orders score entries by the first number in their condensed time, smallest first.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.dao.matchinfo.ScoreObject;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

    final EventDetailFragment fragment;

    public ScoreComparator(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareScores((ScoreObject) first, (ScoreObject) second);
    }

    public int compareScores(ScoreObject first, ScoreObject second) {
        int firstTime;
        int secondTime;
        // longer times are comma separated lists; only the first entry counts
        if (first.condensedTime.length() > 2 || second.condensedTime.length() > 2) {
            firstTime = Integer.parseInt(first.condensedTime.split(",")[0]);
            secondTime = Integer.parseInt(second.condensedTime.split(",")[0]);
        } else {
            // Short times are parsed whole. Any entry that is not a number throws
            // NumberFormatException.
            firstTime = Integer.parseInt(first.condensedTime);
            secondTime = Integer.parseInt(second.condensedTime);
        }
        return Integer.compare(firstTime, secondTime);
    }
}
