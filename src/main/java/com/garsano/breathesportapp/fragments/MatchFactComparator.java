/*
 * Orders match facts by time, latest first.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.utils.MatchFact;

import java.util.Comparator;

public class MatchFactComparator implements Comparator {

    public MatchFactComparator() {
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareFacts((MatchFact) obj, (MatchFact) obj1);
    }

    public int compareFacts(MatchFact matchfact, MatchFact matchfact1) {
        // Computes the later time minus the earlier one, so larger times sort first. Comparing
        // times 10 and 45 returns 35, which places 45 ahead.
        return matchfact1.getTime()-matchfact.getTime();
    }
}
