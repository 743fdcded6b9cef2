/*
 * Shows a user's profile: name, bio and avatar in a collapsing header, and below it the posts and
 * live events that user commented on. Loading is a chain of callbacks: loadProfile queues a score
 * request, and its listener fetches either the user named by the author_comment_id argument or the
 * signed-in user. showProfile fills the header and calls loadComments, and the comments listener
 * passes the result to showComments, which groups the comments and sets the list adapter. The
 * static flags and whether the profile is the signed-in user's decide the options menu, the home
 * button and the drawer indicator.
 */
package com.garsano.breathesportapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.adapters.NotificationAdapter;
import com.garsano.breathesportapp.adapters.ProfilePostsAdapter;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.api.LatestCommentsRequest;
import com.garsano.breathesportapp.backend.api.ScoreRequest;
import com.garsano.breathesportapp.backend.api.UpdateUserRequest;
import com.garsano.breathesportapp.backend.api.UserCallback;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.backend.dao.user.CommentsResponse;
import com.garsano.breathesportapp.backend.dao.user.ProfileUpdateRequest;
import com.garsano.breathesportapp.backend.dao.user.ScoreResponse;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.views.FixedRecyclerView;
import com.garsano.breathesportapp.views.NetworkImageViewExt;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * User profile with a list of posts, each grouped with the user's comments on it.
 */
public class ProfileFragment extends Fragment {

    /**
     * Static, so every instance shares it; onCreateView sets it from whether an author_comment_id
     * argument was given, and onResume reads it.
     */
    public static  boolean isFromComment = false;
    /**
     * Set to true in onResume; public and static, so it can be read outside this fragment.
     */
    public static boolean  isProfileVisible = false;
    FixedRecyclerView profileList;
    View profileInfoView;
    NetworkImageViewExt profileImage;
    /**
     * Set by showProfile; loadComments and showComments read it, so they must not run before a
     * profile has loaded.
     */
    private UserDAO user;
    private LinearLayoutManager layoutManager;
    public static String TAG = "ProfileFragment";
    /**
     * Id of the profile to show when opened from a comment; null means the signed-in user.
     */
    String authorCommentId;
    CustomFont titleView;
    android.support.v7.app.ActionBar actionBar;
    AppBarLayout appBarLayout;
    LinearLayout recentCommentLayout;

    /**
     * Filled lazily by getActivityHost.
     */
    BaseActionBarActivity activity = null;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_profile, menu);
        // Another user's profile hides the edit, save, share and confirm actions and leaves search
        // as the menu resource defines it. For the user's own profile, or when no author id is
        // given, only edit is shown and search is hidden too.
        if(authorCommentId!=null && !authorCommentId.equalsIgnoreCase(UserSession.getInstance().getUserId())){
            (menu.findItem(R.id.ic_edit)).setVisible(false);
            (menu.findItem(R.id.ic_save_off)).setVisible(false);
            (menu.findItem(R.id.ic_share)).setVisible(false);
            (menu.findItem(R.id.ic_confirm)).setVisible(false);
            (menu.findItem(R.id.ic_confirm_disabled)).setVisible(false);

        }else{
            (menu.findItem(R.id.ic_edit)).setVisible(true);
            (menu.findItem(R.id.ic_save_off)).setVisible(false);
            (menu.findItem(R.id.ic_share)).setVisible(false);
            (menu.findItem(R.id.ic_search)).setVisible(false);
            (menu.findItem(R.id.ic_confirm)).setVisible(false);
            (menu.findItem(R.id.ic_confirm_disabled)).setVisible(false);
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up/home: any non-empty bio text pending in EditBioFragment is sent through
            // setUserName, the notification flag is cleared and the drawer opens. The host must be
            // a MenuActivity or the cast fails.
            case android.R.id.home:
                if (EditBioFragment.bioText != null && EditBioFragment.bioText.length() > 0)
                    setUserName(EditBioFragment.bioText.toString());
                NotificationAdapter.navigated=false;
               ((MenuActivity) getActivityHost()).openDrawer();
                return true;
            case R.id.ic_edit: {
                // Editing needs the network; without it the error is shown and the click is still
                // consumed.
                if (!BaseActionBarActivity.isNetworkAvailable(getActivity())) {
                    getActivityHost().showNoNetworkError();
                    return true;
                } else {

                    // With the drawer indicator disabled, the toggle shows the up indicator
                    // instead of the drawer icon while the editor is open.
                    MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);

                    EditProfileFragment fragment = new EditProfileFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("edit_sport", false);
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction =
                            getFragmentManager().beginTransaction();

                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    transaction.replace(R.id.content_frame, fragment, "edit_profile");
                    // Goes on the back stack, so Back returns to this profile.
                    transaction.addToBackStack("Go to Edit Profile");
                    transaction.commit();

                }
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These views are found through the host activity rather than the view parameter, and
        // findViewById returns the first match in the activity's hierarchy.
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) getActivityHost().findViewById(R.id.collapsing_toolbar_profile);
        recentCommentLayout = (LinearLayout) getActivityHost().findViewById(R.id.recent_comment_layout);
        profileInfoView = collapsingToolbar.findViewById(R.id.profile_info);
        profileImage = (NetworkImageViewExt) getActivityHost().findViewById(R.id.profileImage);

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        profileList = (FixedRecyclerView) getActivityHost().findViewById(R.id.profile_list);
        profileList.setLayoutManager(layoutManager);

        // Starts the loading chain described for loadProfile and ProfileUserListener.
        loadProfile();

    }

    /**
     * Holds the score until the user record arrives, then passes both to showProfile.
     */
    private class ProfileUserListener implements Response.Listener<ScoreResponse> {

        final ProfileFragment profile;

        ProfileUserListener(ProfileFragment profile) {
            this.profile = profile;
        }

        @Override
        public void onResponse(final ScoreResponse score) {

        /*  show the profile of the user clicked in the comments, else show
         the profile of the current user.
         */
            if (authorCommentId != null) {
                // Someone else's profile is fetched by id; exceptions thrown by showProfile are
                // caught and printed only on this path.
                UserSession.getInstance().fetchUserById(profile.getActivityHost(), new UserCallback() {
                    @Override
                    public void onUserLoaded(UserDAO result) {
                        try {
                            profile.showProfile(score, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress shown in loadProfile; loadComments shows it again for
                        // its own request.
                        profile.getActivityHost().hideProgress();
                    }
                }, authorCommentId);
            } else {
                // Own profile: the signed-in user is fetched.
                UserSession.getInstance().fetchUser(profile.getActivityHost(), new UserCallback() {
                    @Override
                    public void onUserLoaded(UserDAO result) {
                        profile.showProfile(score, result);
                    }

                    @Override
                    public void onComplete() {
                        profile.getActivityHost().hideProgress();
                    }
                });
            }

        }

    }

    /**
     * A failed score request only hides the progress; no user is fetched and no message is shown.
     */
    private class ProfileErrorListener2 implements Response.ErrorListener {
        final ProfileFragment fragment;

        ProfileErrorListener2(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            fragment.getActivityHost().hideProgress();
        }
    }

    private void loadProfile() {

        // Shown here and hidden by whichever callback ends this step: the user callback's
        // onComplete or ProfileErrorListener2.
        getActivityHost().showProgress();
        try {
            ScoreRequest request = new ScoreRequest(new ProfileUserListener(this), new ProfileErrorListener2(this));
            getActivityHost().addToRequestQueue(request);
        } catch (RequestException e) {
            e.printStackTrace();
            getActivityHost().hideProgress();
        }
    }

    /**
     * updates the UI with the given user information.
     * @param score user's point scores information;
     * @param user user's personal information;
     */
    final void showProfile(ScoreResponse score, UserDAO user) {
        // Stored for loadComments, which reads userId, and for showComments.
        this.user = user;

        TextView personalityName = (TextView) profileInfoView.findViewById(R.id.textViewPersonalityNameProfile);
        personalityName.setText(this.user.name);
        TextView bio = (TextView) profileInfoView.findViewById(R.id.textViewBioProfile);
        // A non-empty bio is shown; a null or empty one sets the view to GONE so it takes no
        // space.
        if (user.bio != null && user.bio.toString().length() > 0) {
            bio.setVisibility(View.VISIBLE);
            bio.setText(this.user.bio);
        } else {
            if (user.bio == null || user.bio.length() == 0) bio.setVisibility(View.GONE);
        }
        // Without an avatar URL, the bundled placeholder drawable is shown.
        if (user.avatarUrl != null) {

            profileImage.setImageUrl(this.user.avatarUrl, VolleyManager.getInstance(profileImage.getContext()).getJpegLoader());
        } else {

            profileImage.setImageDrawable(profileImage.getContext().getResources().getDrawable(R.drawable.hold_profile_android));
        }
        // The color filter is applied in both cases, to the fetched avatar and to the placeholder.
        profileImage.setColorFilter(Color.parseColor("#80000000"));
        // Next step in the chain: the user's latest comments.
        loadComments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getArguments() must not be null, so the fragment has to be created with an arguments
        // Bundle even for the user's own profile.
        authorCommentId = getArguments().getString("author_comment_id");

        // Because the flag is static, the ProfileFragment whose view was created last decides its
        // value.
        if (authorCommentId == null) {
            isFromComment = false;
        }else{
            isFromComment = true;
        }

        View rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_collapsable_profile);

        // Each time the view is created, the fragment's own toolbar becomes the activity's action
        // bar.
        getActivityHost().setSupportActionBar(toolbar);
        titleView=(CustomFont)rootView.findViewById(R.id.toolbar_title);

        actionBar = getActivityHost().getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        appBarLayout = (AppBarLayout)rootView.findViewById(R.id.appbar_profile);
        // Opened from a comment: up arrow and 70 pixels of top padding on the app bar. Otherwise
        // the white menu icon replaces the up indicator.
        if (isFromComment) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            appBarLayout.setPadding(0,70,0,0);
        }else{
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        titleView.setText("Profile");

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports the screen both to the app's analytics and to Localytics.
        GarsaNoApplication.getInstance().analytics.a("", "Profile");
        Localytics.tagScreen("Profile");
        titleView.setText("Profile");
        isProfileVisible = true;
        // Own profile restores the drawer icon; this needs the host to be a MenuActivity for the
        // cast.
        if (!isFromComment) {
            ((MenuActivity) getActivity()).restoreDrawerIndicator();
        }
        // When NotificationAdapter.navigated is set, the indicator is turned off, overriding the
        // restore above.
        if (NotificationAdapter.navigated)
            MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);

    }

    /**
     * Last step of the chain: hides progress and hands the comments to showComments.
     */
    private class CommentsListener implements Response.Listener<CommentsResponse> {

        final ProfileFragment fragment;

        CommentsListener(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(CommentsResponse response) {
            fragment.getActivityHost().hideProgress();
            fragment.showComments(response.comments);
        }
    }

    /**
     * A failed comments request only hides progress; the header already filled by showProfile
     * stays.
     */
    private class CommentsErrorListener implements Response.ErrorListener {

        final ProfileFragment fragment;

        CommentsErrorListener(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            fragment.getActivityHost().hideProgress();
        }
    }

    /**
     * loads a list of comment for current user.
     */
    private void loadComments() {
        // user must already be set by showProfile; only RequestException is caught below.
        getActivityHost().showProgress();
        try {
            LatestCommentsRequest request = new LatestCommentsRequest(user.userId,
                    new CommentsListener(this), new CommentsErrorListener(this));
            getActivityHost().addToRequestQueue(request);
        } catch (RequestException e) {
            e.printStackTrace();
            getActivityHost().hideProgress();
        }
    }

    /***
     * get reference to the base activity class.
     *
     * @return the hosting activity
     */
    final BaseActionBarActivity getActivityHost() {
        // Cast once on first use, so the host must extend BaseActionBarActivity; later calls
        // return the cached reference.
        if (activity == null) {
            activity = (BaseActionBarActivity) getActivity();
        }
        return activity;
    }


    /***
     * this method shows the list of user's comments;
     */
    public void showComments(CommentDAO[] comments) {
        // Maps each post to the user's comments on it; listPostsDAOs indexes the same posts by
        // myId, so a repeated post is found by id.
        HashMap<PostDAO, ArrayList<CommentDAO>> listDataHeader = new HashMap<PostDAO, ArrayList<CommentDAO>>();

        PostDAO post = null;
        ArrayList<CommentDAO> listPosts = null;
        HashMap<String, PostDAO> listPostsDAOs = new HashMap<String, PostDAO>();
        CommentDAO commentEntry = null;

        for (int j = 0; j < comments.length; j++) {

            // A fresh list for each comment, kept only when this comment starts a new group.
            listPosts = new ArrayList<>();
            commentEntry = comments[j];
            // A live-event comment gets a PostDAO built from the event's fields, with every
            // counter at zero and the fake-post flag set, so it can be grouped and passed to the
            // adapter alongside real posts.
            if (comments[j].liveEventDAO != null) {

                LiveEventDAO liveEventPostDAO = comments[j].liveEventDAO;

                PostDAO fakePost = new PostDAO();
                fakePost.setMyId(liveEventPostDAO.myId);
                fakePost.setDatePublished(liveEventPostDAO.dateStart);
                fakePost.setFanZoneThreadId(liveEventPostDAO.fanZoneThreadId);
                fakePost.setLockerRoomThreadId(liveEventPostDAO.lockerRoomThreadId);
                fakePost.setTitle(liveEventPostDAO.title);
                fakePost.setImageUrl(liveEventPostDAO.imageUrl);

                fakePost.setCategoryId(liveEventPostDAO.categoryId);
                fakePost.setShareUrl(liveEventPostDAO.shareUrl);
                fakePost.setNoOfComments(0);
                fakePost.setNoOfDislikes(0);
                fakePost.setNoOfLikes(0);
                fakePost.setNoOfShares(0);
                fakePost.setHosts(liveEventPostDAO.hosts);
                fakePost.setFakePost(true);
                fakePost.setLiveEventDAO(liveEventPostDAO);

                post = fakePost;

                listDataHeader = groupCommentByPost(listDataHeader, listPostsDAOs, post, listPosts, commentEntry);
            }

            // Checked separately from the live-event case, so a comment carrying both is grouped
            // under each.
            if (comments[j].postDAO != null) {

                post = comments[j].postDAO;

                listDataHeader = groupCommentByPost(listDataHeader, listPostsDAOs, post, listPosts, commentEntry);
            }
        }

        getFragmentManager();
        if(user.type.equalsIgnoreCase("Ambassador")) {
        }
        ProfilePostsAdapter listAdapter = new ProfilePostsAdapter(getActivityHost(), listDataHeader);
        try {
            // If setting the adapter throws, the exception is printed and the list keeps its
            // previous adapter.
            profileList.setAdapter(listAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * add the given post if it already exist in the pool just update it otherwise adds it to the pool;
     * @return the map of posts to their comments
     */
    public HashMap<PostDAO, ArrayList<CommentDAO>> groupCommentByPost(HashMap<PostDAO, ArrayList<CommentDAO>> listDataHeader, HashMap<String, PostDAO> listPostsDAOs,
                                                                      PostDAO post, ArrayList<CommentDAO> listPosts, CommentDAO commentEntry) {

        // Example: comments c1 on post A, c2 on B and c3 on A give {A: [c1, c3], B: [c2]}; c3
        // takes this branch because A's myId is already indexed.
        if (listPostsDAOs.containsKey(post.myId)) {
            //exists in the pool update the comments
            PostDAO postDAO = listPostsDAOs.get(post.myId);
            // The lookup uses the instance stored in listPostsDAOs, the same object used as the
            // map key, so the comment lands in the existing group and the listPosts passed in is
            // dropped.
            listDataHeader.get(postDAO).add(commentEntry);

        } else {
            //add it to the pool
            listPosts.add(commentEntry);
            // The first PostDAO seen for an id becomes the key; later objects with that id are
            // never stored.
            listPostsDAOs.put(post.myId, post);

            listDataHeader.put(post, listPosts);
        }

        // Returns the same map it was given, now updated.
        return listDataHeader;
    }



    /**
     * Queues a profile update with only the last ProfileUpdateRequest argument set, to userName.
     * Success goes to SetUserNameListener and failure to SetUserNameErrorListener; a
     * RequestException is only printed.
     */
    public void setUserName(String userName) {
        try {
            ProfileUpdateRequest request = new ProfileUpdateRequest(null, null, null, null, userName);
            getActivityHost().addToRequestQueue(new UpdateUserRequest(request, new SetUserNameListener(this,userName),
                    new SetUserNameErrorListener(this)));
        } catch (RequestException e) {
            e.printStackTrace();

        }
    }

}
