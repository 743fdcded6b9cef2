/*
 * Shows one piece of content chosen by the "type" extra of its launch intent. A post, event or
 * comment is first fetched with a request whose listeners receive this activity. A competition or
 * profile fragment is shown directly. Each screen is a fragment that replaces content_frame and is
 * pushed on the back stack under its tag. The up item pops that stack while more than one entry
 * remains and otherwise finishes, while back finishes the activity.
 */
package com.garsano.breathesportapp.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MenuItem;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.CommentSourceRequest;
import com.garsano.breathesportapp.backend.api.LiveEventRequest;
import com.garsano.breathesportapp.backend.api.PostRequest;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.fragments.EventDetailFragment;
import com.garsano.breathesportapp.fragments.LiveLoungeFragment;
import com.garsano.breathesportapp.fragments.PostDetailFragment;
import com.garsano.breathesportapp.fragments.ProfileFragment;
import com.garsano.breathesportapp.utils.Globals;
import com.localytics.android.Localytics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SupportActivity extends BaseActionBarActivity {
    private String logTag = "SupportActivity";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isListened = true;
        switch (item.getItemId()) {

            case android.R.id.home:

                // With two or more entries the top fragment is popped synchronously. With one
                // entry, popping would leave content_frame empty, so the activity closes instead.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStackImmediate();
                } else {
                    finish();
                }
                break;

            default:
                isListened = super.onOptionsItemSelected(item);
                break;
        }
        return isListened;
    }

    @Override
    protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.support_activity);
		// Only a fresh start reads the intent. On recreation the FragmentManager restores the
		// fragments already shown, and loading again would push a duplicate.
		if (state == null) {


            Intent intent = getIntent();
            String id = intent.getStringExtra("id");
            String type = intent.getStringExtra("type");
            String competitor = intent.getStringExtra("competitionName");
            String category = intent.getStringExtra("category");
            // When no date extra is given, the current time is used.
            long lastUpdatedInMil = intent.getLongExtra("date", new Date().getTime());

            // Types match ignoring case; a type that matches none of these branches shows nothing.
            if (type.equalsIgnoreCase("post")) {

                loadPost(id);

            } else if (type.equalsIgnoreCase("event")) {

                loadEvent(id);

            } else if (type.equalsIgnoreCase("competition")) {
                showCompetitionScreen(id, competitor, category, lastUpdatedInMil);
            } else if (type.equalsIgnoreCase("comment")) {
                loadComment(id);
            } else if (type.equalsIgnoreCase("profile")) {
                showProfile(id);
            }
        }
	}
	public void loadPost(String id) {
        // A RequestException from building or queuing the request is shown as a no-network error.
        try {
            PostRequest postRequest = new PostRequest(id, new SupportPostListener(this), new SupportPostErrorListener(this));
            addToRequestQueue(postRequest);
        } catch (RequestException e) {
            showNoNetworkError();
        }
	}

	public void loadEvent(String id) {
        try {
            LiveEventRequest eventRequest = new LiveEventRequest(id, new SupportEventListener(this), new SupportEventErrorListener(this));
            addToRequestQueue(eventRequest);
        } catch (RequestException e) {
            showNoNetworkError();
        }
	}

    void showEventScreen(LiveEventDAO event, String audience, String commentId) {
        // The default layout is kept unless the event has a matchId and one of the category ids
        // listed below.
        int layoutResource = R.layout.event_default_layout;

        if (!BaseActionBarActivity.isNetworkAvailable(getApplicationContext())) {
            showNoNetworkError();
        } else {

            // Example: categoryId 8 with a matchId picks event_details_rugby. The same event with
            // a null matchId, or any event with categoryId 2, stays on event_default_layout.
            if (event.matchId != null) {
                switch (event.categoryId) {
                    case 1:
                        layoutResource = R.layout.event_details_football;
                        break;

                    case 8:
                    case 3:
                        layoutResource = R.layout.event_details_rugby;
                        break;

                    case 9:
                    case 4:
                        layoutResource = R.layout.event_details_cricket;
                        break;
                }
            }

            // The fragment gets only the event's id, the chosen layout, the audience and the
            // comment id, not the event object.
            EventDetailFragment fragment = EventDetailFragment.newInstance(event.myId, layoutResource, audience, commentId);

            String fragmentTag = fragment.getClass().getSimpleName();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.replace(R.id.content_frame, fragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, where commit would throw; such a change may be lost if the activity is
            // later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    void showPostScreen(PostDAO post, String audience, String commentId) {

        // The category name is looked up in Globals by the category id as a string, so categoryId
        // 5 is looked up as "5".
        PostDetailFragment fragment =
                PostDetailFragment.newInstance(post,
                        post.myId, audience, commentId,
                        Globals.getCategoryNameById(Integer.toString(post.categoryId)),
                        "None");

        Log.i(logTag, "showPostScreen FOR COMMENT: " + commentId);
        // Uses a fixed tag rather than the class's simple name, which the other screens use.
        showFragment(fragment, "PostDetailFragment");

    }

    private void showCompetitionScreen(String competitorId, String competitor, String category, long lastUpdatedMillis) {

        LiveLoungeFragment fragment = LiveLoungeFragment.newInstance(competitorId, competitor, category, lastUpdatedMillis);
        String fragmentTag = fragment.getClass().getSimpleName();
        showFragment(fragment, fragmentTag);
    }

    public void loadComment(String commentId){
        // Progress is shown before the request and hidden again at once if the request cannot be
        // queued.
        showProgress();
        try {
            CommentSourceRequest sourceRequest = new CommentSourceRequest(commentId,
                    new SupportCommentListener(this, commentId),
                    new SupportErrorListener(this));
            addToRequestQueue(sourceRequest);
        } catch (RequestException e) {
            hideProgress();
            showNoNetworkError();
        }
    }

    public void showFragment(Fragment fragment, String tag) {
        // A null fragment is ignored. The tag names both the fragment and its back stack entry, so
        // each call adds one to the count checked by the up item.
        if(fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.replace(R.id.content_frame, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
        }
    }
    @Override
    public void onBackPressed() {
        // Finishing after the superclass handles back closes the whole activity, even when the
        // superclass only popped a fragment.
        super.onBackPressed();
        finish();
    }

    public void showFetchError2(final String content){
        // The dialog cannot be dismissed with back or by touching outside it; only its Ok button,
        // handled by SupportDialogClickListener, closes it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Error");
        // content completes the sentence, so "the server" gives "There was a problem trying to
        // fetch data from the server".
        dialogBuilder.setMessage("There was a problem trying to fetch data from ".concat(content))
                .setCancelable(false)
                .setPositiveButton("Ok", new SupportDialogClickListener(this));

        final AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    public void showProfile(String authorId) {
        // Without a network, nothing is tracked and no fragment is shown.
        if (!isNetworkAvailable(this)) {
            showNoNetworkError();
        } else {

            GarsaNoApplication.getInstance().analytics.a("User views another GarsaNo user's profile",
                    new com.e.a.ak().a("category", "Profile")
                            .a("label", authorId));


            ProfileFragment fragment = new ProfileFragment();
            Bundle bundle = new Bundle();
            // ProfileFragment receives the author's id under the key author_comment_id.
            bundle.putString("author_comment_id", authorId);
            fragment.setArguments(bundle);
            showFragment(fragment, fragment.getClass().getSimpleName());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    void trackEvent(String name, String type, String label) {
        com.b.a.a.a_2.b().a(new com.b.a.a.s().b(name).c(type).a(label));
    }

    void tagViewedContent(String name, String type, String id, String category) {
        // Null values are stored as given. The event name is read from the viewed_content string
        // resource.
        Map<String, String> attributesMap = new HashMap<String, String>();
        attributesMap.put("ViewType", type);
        attributesMap.put("Id", id);
        attributesMap.put("Category", category);
        attributesMap.put("Name", name);
        Localytics.tagEvent(getResources().getString(R.string.viewed_content), attributesMap);
    }
}
