package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.dao.matchinfo.ScoreObject;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

    final EventDetailFragment fragment;

    public ScoreComparator(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareScores((ScoreObject) obj, (ScoreObject) obj1);
    }

    /**
     * Orders scores ascending by the leading number of condensedTime. For example, "12,45" sorts
     * as 12, before "30".
     */
    public int compareScores(ScoreObject scoreobject, ScoreObject scoreobject1) {
        int k;
        int l;
        // longer times are comma separated lists; only the first entry counts
        if (scoreobject.condensedTime.length() > 2 || scoreobject1.condensedTime.length() > 2) {
            // If either time is longer than two characters, both are split; a single value still
            // parses. Non-numeric text throws NumberFormatException.
            k = Integer.parseInt(scoreobject.condensedTime.split(",")[0]);
            l = Integer.parseInt(scoreobject1.condensedTime.split(",")[0]);
        } else {
            k = Integer.parseInt(scoreobject.condensedTime);
            l = Integer.parseInt(scoreobject1.condensedTime);
        }
        return Integer.compare(k, l);
    }
}
