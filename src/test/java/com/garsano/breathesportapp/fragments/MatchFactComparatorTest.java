/*
 * Checks that MatchFactComparator sorts match facts by time with the latest first, using three
 * facts given out of order and of two kinds.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.utils.MatchFact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MatchFactComparatorTest {

    @Test
    public void latestFactComesFirst() {
        List<MatchFact> facts = new ArrayList<MatchFact>();
        // The third constructor argument is the minute that getTime returns.
        facts.add(new MatchFact("A", null, 35, "goal", null));
        facts.add(new MatchFact("B", null, 80, "goal", null));
        facts.add(new MatchFact("C", null, 12, "booking", null));
        // Input times 35, 80 and 12 sort to 80, 35, 12, so the booking at minute 12 lands last,
        // behind both goals.
        Collections.sort(facts, new MatchFactComparator());
        assertEquals(80, facts.get(0).getTime());
        assertEquals(35, facts.get(1).getTime());
        assertEquals(12, facts.get(2).getTime());
    }
}
