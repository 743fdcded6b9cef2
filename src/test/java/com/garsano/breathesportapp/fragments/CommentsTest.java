/*
 * Exercises the comment section of a post screen against the test server. It covers opening a post
 * by intent and expanding its comments, writing comments and replies, the guest and
 * unverified-user paths, the ambassador filter, paging on scroll, and opening a single comment
 * with its replies. Data arrives through Volley after the screen is built, so the helpers poll the
 * RecyclerViews until the expected rows appear. Tests sign in as they need to, and the @After hook
 * logs out.
 */
package com.garsano.breathesportapp.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.backend.UserSession;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comment section, writing a comment and conversations, against the stubs/ server.
 */
public class CommentsTest extends AppTestSupport {

    @After
    public void signOut() {
        // Logging out after each test means the next test starts as a guest unless it calls
        // signIn.
        UserSession.logout();
    }

    /** Opens a post the way its links and notifications do and expands its comment section. */
    private SupportActivity openComments(String postId) throws Exception {
        // The "id" and "type" extras choose what the screen opens. Here the type is "post"; a
        // later test passes "comment" to open a single comment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)
                .putExtra("id", postId).putExtra("type", "post");
        return expand(Robolectric.buildActivity(SupportActivity.class, intent).setup().get());
    }

    private static SupportActivity expand(final SupportActivity post) throws Exception {
        // The comment header only appears once the post has loaded, so it is polled for before it
        // is clicked.
        waitFor("the comment header", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return post.findViewById(R.id.relativeLayoutCommentHeader) != null;
            }
        });
        post.findViewById(R.id.relativeLayoutCommentHeader).performClick();
        waitFor("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either rows appear or the empty-state layout becomes visible; both mean the
                // first comments request has been answered.
                return ((RecyclerView) post.findViewById(R.id.comments_recycle_view)).getChildCount() > 0
                        || post.findViewById(R.id.linearLayoutNoComments).getVisibility() == View.VISIBLE;
            }
        });
        return post;
    }

    /** The messages of the rows the list shows, top first. */
    private static List<String> messages(SupportActivity post, int listId) {
        RecyclerView list = (RecyclerView) post.findViewById(listId);
        List<String> out = new ArrayList<String>();
        // If the list has not been inflated yet, the result is an empty list rather than an
        // exception. Only rows attached as children are read, so rows scrolled out of view are
        // left out.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewCommentHeader)).getText().toString());
        }
        return out;
    }

    private static void waitForMessages(final SupportActivity post, final int listId, final String... expected) throws Exception {
        // The expected messages also serve as the wait's description if it times out.
        waitFor(Arrays.toString(expected), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The lists must match in order and length, so an extra or out-of-place row keeps
                // the wait going.
                return messages(post, listId).equals(Arrays.asList(expected));
            }
        });
    }

    /** Taps the add button and types the text into the editor it opens. */
    private static EditText write(SupportActivity post, int buttonId, String text) {
        post.findViewById(buttonId).performClick();
        // Idling lets the editor's view be created before it is looked up.
        idle();
        EditText editor = (EditText) post.findViewById(R.id.editTextMessageComment);
        editor.setText(text);
        return editor;
    }

    @Test
    public void writesCommentAndSeesItAtTheTop() throws Exception {
        final MenuActivity menu = startApp();
        signIn("fan1", "password1");
        // The dashboard's topics list fills from the server; the test waits for at least one row
        // before tapping it.
        waitFor("dashboard topic", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView topics = (RecyclerView) menu.findViewById(R.id.live_topics_recycle);
                return topics != null && topics.getChildCount() > 0;
            }
        });
        ((RecyclerView) menu.findViewById(R.id.live_topics_recycle)).getChildAt(0).findViewById(R.id.topicImage).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // post screen from that intent itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SupportActivity post = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
        waitForText(post, "No comments yet");
        expand(post);
        assertTrue(texts(post.getWindow().getDecorView()).contains("BE THE FIRST TO COMMENT"));

        write(post, R.id.button_floating_add_comment, "Root will make a hundred today.");
        post.findViewById(R.id.sendButtonComment).performClick();

        waitForMessages(post, R.id.comments_recycle_view, "Root will make a hundred today.");
        // The server stores each comment as "user: text" under the post's server-side id.
        assertEquals(Arrays.asList("fan1: Root will make a hundred today."), server.comments("fz-p13"));
        List<String> shown = texts(post.getWindow().getDecorView());
        // Once a comment exists, both empty-state prompts are gone.
        assertFalse(shown.contains("Have your say"));
        assertFalse(shown.contains("BE THE FIRST TO COMMENT"));
        // The share panel offers to share the new comment.
        assertTrue(shown.contains("Copy link"));
    }

    @Test
    public void repliesInConversationWithAuthorPrefix() throws Exception {
        startApp();
        signIn("fan1", "password1");
        SupportActivity post = openComments("p1");
        String question = "Great to see so many of you here. Who is your player to watch?";
        waitForMessages(post, R.id.comments_recycle_view, question, "What a performance from the back four last week.");
        ((RecyclerView) post.findViewById(R.id.comments_recycle_view)).getChildAt(0).findViewById(R.id.textViewCommentHeader).performClick();
        waitForMessages(post, R.id.converstaion_recycle_view, question);

        EditText editor = write(post, R.id.button_floating_add_comment_conversation, "Saka");
        // The prefix cannot be removed: the text goes back to it.
        assertEquals("@ambassador ", editor.getText().toString());
        // Appending keeps the fixed prefix, so the text sent is the prefix followed by the reply.
        editor.append("Saka, every time.");
        post.findViewById(R.id.sendButtonComment).performClick();

        waitForMessages(post, R.id.converstaion_recycle_view, question, "@ambassador Saka, every time.");
        // The reply is stored under the id of the comment it answers, not under the post.
        assertEquals(Arrays.asList("fan1: @ambassador Saka, every time."), server.comments("c2"));
    }

    @Test
    public void guestGetsSignInAndEditorKeepsItsLimits() throws Exception {
        startApp();
        SupportActivity post = openComments("p2");
        post.findViewById(R.id.button_floating_add_comment).performClick();
        idle();
        // A guest gets a sheet with the sign-in message, and no comment editor is created.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).contains(post.getString(R.string.guest_error_message)));
        assertNull(post.findViewById(R.id.editTextMessageComment));
        sheet.dismiss();

        signIn("fan1", "password1");
        // The post is opened again after signing in, so the new screen reads the signed-in
        // session.
        post = openComments("p2");
        EditText editor = write(post, R.id.button_floating_add_comment, "");
        View send = post.findViewById(R.id.sendButtonComment);
        // The send button is disabled while the text is empty and follows every change to it.
        assertFalse(send.isEnabled());
        editor.setText("x");
        assertTrue(send.isEnabled());
        editor.setText("");
        assertFalse(send.isEnabled());

        // Two hundred and fifty characters are typed; the editor stops at 200 and the counter
        // reads 200/200.
        char[] longText = new char[250];
        Arrays.fill(longText, 'a');
        editor.setText(new String(longText));
        assertEquals(200, editor.getText().length());
        assertEquals("200/200", ((TextView) post.findViewById(R.id.charscountIndicatorComment)).getText().toString());
    }

    @Test
    public void unverifiedUserIsAskedToVerify() throws Exception {
        startApp();
        // newfan signs in but has not verified the account, which is the case this test needs.
        signIn("newfan", "password3");
        SupportActivity post = openComments("p4");
        write(post, R.id.button_floating_add_comment, "First!");
        post.findViewById(R.id.sendButtonComment).performClick();

        // The verify prompt only comes after the server answers the send, so the test polls for
        // it.
        waitFor("the verify prompt", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(post.getString(R.string.not_verified_message_comment), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent verifyIntent = shadowOf(post).getNextStartedActivity();
        assertEquals(VerifyAccountActivity.class.getName(), verifyIntent.getComponent().getClassName());
        // A send from an unverified user stores nothing on the server.
        assertTrue(server.comments("fz-p4").isEmpty());

        // verifying without sign-up's user info rebuilds it from the stored user
        SignUpChoiceFragment.userInfo = null;
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class, verifyIntent).setup().get();
        ((EditText) verify.findViewById(R.id.editTextVerifyAccount)).setText(server.verificationCode("newfan"));
        verify.findViewById(R.id.button_verify_account).performClick();
        waitForText(verify, "You're all verified!");
        // The rebuilt user info carries newfan's id, email and full name as the server stores
        // them.
        assertEquals("u3", SignUpChoiceFragment.userInfo.getUserId());
        assertEquals("newfan@example.com", SignUpChoiceFragment.userInfo.getEmail());
        assertEquals("New Fan", SignUpChoiceFragment.userInfo.getFullName());
    }

    @Test
    public void ambassadorFilterShowsOnlyAmbassadors() throws Exception {
        startApp();
        SupportActivity post = openComments("p1");
        // Opens the filter choices and picks the ambassadors option.
        post.findViewById(R.id.filterCommentLayout).performClick();
        post.findViewById(R.id.relativeLayoutSPComments).performClick();

        waitForMessages(post, R.id.comments_recycle_view, "Great to see so many of you here. Who is your player to watch?");
        // The ambassador's handle still shows, and fan1's handle appears nowhere on the screen.
        assertTrue(texts(post.getWindow().getDecorView()).contains("@ambassador"));
        assertFalse(texts(post.getWindow().getDecorView()).contains("@fan1"));
    }

    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        startApp();
        final SupportActivity post = openComments("p20");
        final RecyclerView list = (RecyclerView) post.findViewById(R.id.comments_recycle_view);
        // The first page holds 20 comments.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Darts chat 1", messages(post, R.id.comments_recycle_view).get(0));

        // Scrolling to the last row of the first page asks for the next one; a count of 21 means
        // the second page held one more comment.
        list.scrollToPosition(19);
        waitFor("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 21;
            }
        });
        // Scrolling to the new last row lays it out as a child, so messages can read it.
        list.scrollToPosition(20);
        idle();
        List<String> shown = messages(post, R.id.comments_recycle_view);
        assertEquals("Darts chat 21", shown.get(shown.size() - 1));

        // a failed pull to refresh stops its spinner
        CommentFragmentSection section = null;
        // The comment section is a child fragment of one of the activity's fragments, so the test
        // searches each top-level fragment's child manager by tag.
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("CommentFragmentSection") != null) {
                section = (CommentFragmentSection) f.getChildFragmentManager().findFragmentByTag("CommentFragmentSection");
            }
        }
        // Pointing the API base at the server's down/ path makes the refresh request fail.
        System.setProperty("api.base.url", server.baseUrl + "down/");
        // The spinner is started by hand, and the failed refresh must then turn it off.
        section.swipeRefreshLayout.setRefreshing(true);
        section.onRefresh();
        LatestPostsTest.waitForSpinnerToStop(section.swipeRefreshLayout);
    }

    @Test
    public void opensGivenCommentWithRepliesOldestFirstAndItsAuthorsProfile() throws Exception {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)
                .putExtra("id", "c1").putExtra("type", "comment");
        SupportActivity post = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
        // A "comment" intent opens the conversation directly: the comment first, then its replies,
        // oldest first.
        waitForMessages(post, R.id.converstaion_recycle_view,
                "What a performance from the back four last week.", "@fan1 Agreed, solid all afternoon.");

        RecyclerView list = (RecyclerView) post.findViewById(R.id.converstaion_recycle_view);
        // Tapping the reply author's name opens the profile fragment, with that author's id as the
        // author_comment_id argument.
        list.getChildAt(1).findViewById(R.id.textViewPersonalityUsername).performClick();
        idle();
        Fragment profile = post.getSupportFragmentManager().findFragmentByTag("profile_fragment");
        assertEquals("u2", profile.getArguments().getString("author_comment_id"));
    }
}
