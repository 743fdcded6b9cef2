package com.garsano.breathesportapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * garsano:// links reach SchDispActivity, which opens the menu with the extras for the linked item.
 */
public class DeepLinkTest extends AppTestSupport {

    @Test
    public void postLinkOpensThatPost() throws Exception {
        // An extra utm parameter rides along with the id, and post p13 must still open.
        SupportActivity post = supportScreen(link("garsano://post?id=p13&utm=mail"));
        waitForText(post, "County Championship: day one report");
    }

    @Test
    public void eventLinkOpensThatEvent() throws Exception {
        SupportActivity event = supportScreen(link("garsano://event?id=e1"));
        waitForText(event, "CHELSEA");
        // texts walks the views depth first, so the expected list is the layout order of the
        // non-empty visible text views inside match_score.
        assertEquals(Arrays.asList("ARSENAL", "1", "vs", "0", "CHELSEA"), texts(event.findViewById(R.id.match_score)));
    }

    @Test
    public void commentLinkOpensItsPostWithThatConversation() throws Exception {
        final SupportActivity post = supportScreen(link("garsano://comment?id=c1"));
        waitForText(post, "Arsenal v Chelsea: team news and preview");
        waitFor("the conversation", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) post.findViewById(R.id.converstaion_recycle_view);
                // More than one adapter item must exist before the list is laid out below.
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
            }
        });
        RecyclerView list = (RecyclerView) post.findViewById(R.id.converstaion_recycle_view);
        // An exact 480 by 4000 pixel pass makes the RecyclerView lay out and bind its rows as
        // child views, which the texts walk needs; without a layout it holds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertTrue(texts(list).containsAll(Arrays.asList("What a performance from the back four last week.", "@fan1 Agreed, solid all afternoon.")));
    }

    @Test
    public void homeLinkSelectsThatCategoryPage() throws Exception {
        // The link finds the page among the categories a signed-in user's menu has stored.
        signIn("fan1", "password1");
        waitForText(startApp(), "Rugby");
        // The returned menu is not kept, because the wait below reads MenuActivity's static pager
        // and adapter instead.
        link("garsano://home/?Rugby/latest");
        waitFor("the Rugby page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count above 1 means the category pages have been added, so the current item's
                // title can be compared.
                return MenuActivity.viewPager != null && MenuActivity.pagerAdapter.getCount() > 1
                        && "Rugby".equals(MenuActivity.pagerAdapter.getPageTitle(MenuActivity.viewPager.getCurrentItem()).toString());
            }
        });
    }

    @Test
    public void homeLinkWithoutSubCategoryOnlyCloses() {
        // With no sub-category after Rugby, the dispatcher finishes without queuing any activity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("garsano://home/?Rugby"));
        SchDispActivity dispatcher = Robolectric.buildActivity(SchDispActivity.class, view).setup().get();
        assertTrue(dispatcher.isFinishing());
        assertNull(shadowOf(dispatcher).getNextStartedActivity());
    }

    @Test
    public void unknownLinkOpensDashboard() throws Exception {
        MenuActivity menu = link("garsano://shop?id=p13");
        waitForText(menu, "County Championship: day one report");
        // The unknown host leaves page 0 selected and queues no detail screen.
        assertEquals(0, MenuActivity.viewPager.getCurrentItem());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Delivers the VIEW intent to SchDispActivity, and opens the menu it starts. */
    private static MenuActivity link(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        SchDispActivity dispatcher = Robolectric.buildActivity(SchDispActivity.class, view).setup().get();
        assertTrue(dispatcher.isFinishing());
        Intent next = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MenuActivity.class, next).setup().get();
    }

    /** The detail screen the menu starts once the server has answered. */
    private static SupportActivity supportScreen(MenuActivity menu) throws Exception {
        waitFor("the detail screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, and getNextStartedActivity below removes it once
                // it is known to be for SupportActivity.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && SupportActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SupportActivity.class, next).setup().get();
    }
}
