/*
 * Shows the comment list for either a post or a comment thread, with the isPost flag set by
 * whichever factory method built the argument bundle. onCreate copies those arguments into fields,
 * and onViewCreated binds the views and wires the listener classes. When a comment id was passed,
 * onViewCreated also queues a request for that comment and expands the header. Pages of 20
 * comments are loaded through loadPostComments or loadCommentReplies, and the refresh variants
 * hand responses to separate listeners. Static fields hold views and share state across instances,
 * so setSharedViews must run before onViewCreated. A single-thread scheduled executor, stopped in
 * onDestroy, can reload comments periodically.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.adapters.CustomCommentAdapter;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.CommentListRequest;
import com.garsano.breathesportapp.backend.api.GetCommentRequest;
import com.garsano.breathesportapp.backend.api.LiveEventCommentsRequest;
import com.garsano.breathesportapp.backend.api.LiveEventCommentsRequest2;
import com.garsano.breathesportapp.backend.api.SortDirection;
import com.garsano.breathesportapp.backend.api.SortField;
import com.garsano.breathesportapp.backend.dao.Likeable;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.backend.dao.user.UserRole;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.EndlessCommentsRecyclerOnScrollListener;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.views.FixedRecyclerView;
import com.garsano.breathesportapp.views.PostOptionsButtonView;
import com.garsano.breathesportapp.views.SharingOptionView;
import com.e.a.ak;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CommentFragmentSection extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key for the thread id, shared by both factory methods and onCreate so the three stay
     * in step.
     */
    public static String threadIdKey = "threadId";
    /**
     * Static share state, written by shareComment and readable by any instance or other class; it
     * is not cleared per fragment.
     */
    public static String shareRecipient = null;
    public static String currentUsername = null;
    public static String currentCommentId = null;
    public static boolean shareOpen = false;
    public static SharingOptionView sharingOptionPanel = null;
    public static boolean shareEnabled;
    public static RelativeLayout commentHeader;
    public static CustomFont shareMessageText;
    static FloatingActionButton floatingButton;
    /**
     * Set together with pendingCommentId through setPendingComment; shareComment clears only the
     * id.
     */
    static CommentRequestDAO pendingComment;
    static AppBarLayout appBarLayout;
    static String pendingCommentId = null;
    private static FrameLayout postContainer;
    private static PostOptionsButtonView postOptionsButton;
    String threadId, screenName, username, commentOwner, commentRecipient, referrer, suffix, category;
    String postId;
    String postUrl, room;
    String userType;
    /**
     * An empty cursor requests the first page; onRefresh and shareComment reset to it.
     */
    String pageCursor = "";
    ArrayList<CommentDAO> comments;
    ImageButton closeHeaderButton;
    FixedRecyclerView commentsRecyclerView;
    /**
     * isPost picks which request family is used for loading, and isSpFilter picks which
     * empty-state text updateNoCommentsText shows.
     */
    boolean filterActive = false, sharingActive = false, isPost = false, isSpFilter = false;
    /**
     * headerHeight is the header's measured natural height plus 50; setContainerHeight subtracts
     * that 50 again.
     */
    int screenWidth, screenHeight, headerHeight;
    LinearLayout filterLayout, commentsHeader;
    CustomCommentAdapter commentsAdapter;
    RelativeLayout shareSuccessLayout;
    RelativeLayout noCommentsLayout;
    FloatingActionButton addCommentFloatingButton;
    TextView newCommentsText;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Unknown stands for "all comments": setupFilter ticks the everybody option only for this
     * value.
     */
    UserRole commentFilter = UserRole.Unknown;
    private RelativeLayout filterCommentsLayout;
    private LayoutInflater inflater;
    private boolean hasLiked = false;
    private boolean hasDisliked = false;
    PostDAO postDao;
    private String numberComments;
    private String numberLikes;
    private String numberBoos;
    /**
     * Set when queueing a first-page load throws RequestException, so the next refresh failure
     * does not show the same network error twice.
     */
    private boolean downloadFailed = false;
    private LinearLayoutManager layoutManager;
    EndlessCommentsRecyclerOnScrollListener scrollListener;
    private CustomFont commentsNumberText;
    ImageView booButton;
    private TextView shareSuccessText;
    private String commentId;
    SwipeRefreshLayout swipeRefreshLayout;
    String newestCommentId;
    CustomFont cheerNumberText;
    CustomFont booNumberText;
    ImageView cheerButton;
    View filterView;
    /**
     * Null until startPeriodicRefresh runs, and nulled again in onDestroy.
     */
    ScheduledExecutorService refreshExecutor;
    boolean commentsLoaded = false;
    UserDAO userDao;

    /**
     * Builds a post-mode instance whose bundle also carries the serialized post and its counters.
     * postDao must be non-null because toJSON is called on it. The number_comments entry it writes
     * is what later makes onViewCreated show the cheer and boo block.
     */
    public static final CommentFragmentSection newPostInstance(PostDAO postDao, boolean hasLiked, boolean hasDisliked,
                                                               String numberComments, String numberLikes, String numberBoos,
                                                               String threadId, String room, String postUrl, String username, String postId,
                                                               String screenName, String userType, String commentOwner, String commentRecipient,
                                                               String category, String referrer, String suffix, String commentId) {

        CommentFragmentSection cf = new CommentFragmentSection();
        Bundle args = new Bundle(1);


        args.putString("post_dao", postDao.toJSON());
        args.putString(threadIdKey, threadId);
        args.putString("room", room);
        args.putString("post_url", postUrl);
        args.putString("username", username);
        args.putString("post_id", postId);
        args.putString("screen_name", screenName);
        args.putString("user_type", userType);
        args.putString("comment_owner", commentOwner);
        args.putString("comment_recipient", commentRecipient);
        args.putString("category", category);
        args.putString("referrer", referrer);
        args.putString("suffix", suffix);

        args.putString("number_comments", numberComments);
        args.putString("number_likes", numberLikes);
        args.putString("number_boos", numberBoos);

        args.putBoolean("has_liked", hasLiked);
        args.putBoolean("has_disliked", hasDisliked);
        // is_post selects the post request family in onRefresh, shareComment and the comment-id
        // lookup in onViewCreated.
        args.putBoolean("is_post", true);

        args.putString("comment_id", commentId);

        cf.setArguments(args);

        return cf;
    }

    /**
     * Builds a reply-mode instance with no post_dao and no counters. numberComments therefore
     * reads back as null, and onViewCreated skips the block that dereferences postDao.
     */
    public static final CommentFragmentSection newCommentInstance(String threadId, String room, String postUrl, String username, String postId, String screenName, String userType, String commentOwner, String commentRecipient, String category, String referrer, String suffix, String commentId) {

        CommentFragmentSection cf = new CommentFragmentSection();
        Bundle args = new Bundle(1);

        args.putString(threadIdKey, threadId);
        args.putString("room", room);
        args.putString("post_url", postUrl);
        args.putString("username", username);
        args.putString("post_id", postId);
        args.putString("screen_name", screenName);
        args.putString("user_type", userType);
        args.putString("comment_owner", commentOwner);
        args.putString("comment_recipient", commentRecipient);
        args.putString("category", category);
        args.putString("referrer", referrer);
        args.putString("suffix", suffix);

        // false routes loading through loadCommentReplies and LiveEventCommentsRequest.
        args.putBoolean("is_post", false);

        args.putString("comment_id", commentId);

        cf.setArguments(args);

        return cf;
    }

    /**
     * Stores host-owned views in static fields used by every instance. postOptionsButton is
     * dereferenced in onViewCreated, postContainer in the container sizing methods, and
     * floatingButton in showShareSuccess, so this must be called before those run.
     */
    public static void setSharedViews(FrameLayout postContainer, FloatingActionButton floatingButton, PostOptionsButtonView postOptionsButton, AppBarLayout appBarLayout) {
        CommentFragmentSection.postContainer = postContainer;
        CommentFragmentSection.floatingButton = floatingButton;
        CommentFragmentSection.postOptionsButton = postOptionsButton;
        CommentFragmentSection.appBarLayout = appBarLayout;
    }

    /**
     * Parks a comment and its id in static fields so they are available to whichever instance runs
     * next.
     */
    public static void setPendingComment(String id, CommentRequestDAO comment) {
        pendingCommentId = id;
        pendingComment = comment;
    }

    /**
     * Copies every argument into fields. getArguments() is dereferenced directly, so the fragment
     * must be created through one of the factory methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        threadId = getArguments().getString(threadIdKey);
        room = getArguments().getString("room");
        postUrl = getArguments().getString("post_url");
        postId = getArguments().getString("post_id");
        username = getArguments().getString("username");
        screenName = getArguments().getString("screen_name");
        userType = getArguments().getString("user_type");
        commentOwner = getArguments().getString("comment_owner");
        commentRecipient = getArguments().getString("comment_recipient");
        category = getArguments().getString("category");
        referrer = getArguments().getString("referrer");
        suffix = getArguments().getString("suffix");

        // The null defaults matter: a null numberComments marks a reply-mode instance and disables
        // the counter UI.
        this.numberComments = getArguments().getString("number_comments", null);
        this.numberLikes = getArguments().getString("number_likes", null);
        this.numberBoos = getArguments().getString("number_boos", null);

        this.hasLiked = getArguments().getBoolean("has_liked", false);
        this.hasDisliked = getArguments().getBoolean("has_disliked", false);

        this.isPost = getArguments().getBoolean("is_post", false);

        String dao = getArguments().getString("post_dao");
        // In reply mode "post_dao" was never put, so postDao is only usable when numberComments is
        // non-null.
        postDao = Globals.getGson().fromJson(dao, PostDAO.class);

        // A non-null commentId makes onViewCreated open the fragment focused on that comment.
        this.commentId = getArguments().getString("comment_id");
    }

    /**
     * The inflater is kept for later use. attachToRoot is false because the fragment manager
     * attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.comment_fragment_section, container, false);
    }

    /**
     * Order matters here: the scroll listener is created before it is attached, the header is
     * measured before headerHeight is derived, and views from the host activity are looked up
     * after the fragment's own.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        commentsRecyclerView = (FixedRecyclerView) v.findViewById(R.id.comments_recycle_view);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        commentsRecyclerView.setLayoutManager(layoutManager);
        // The endless scroll listener keeps its own paging state, which onRefresh resets through
        // reset(0, true).
        scrollListener = new CommentsScrollLoader(this, layoutManager);

        WindowManager wm = (WindowManager) getBaseActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // Screen size in pixels; the width is used below to measure the header at full width.
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        fadeInAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.fade_out);

        commentsRecyclerView.setOnScrollListener(scrollListener);

        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container_comment);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorScheme(R.color.green_garsano);

        commentHeader = (RelativeLayout) v.findViewById(R.id.relativeLayoutCommentHeader);
        // Measuring with an exact width and an unspecified height gives the header's natural
        // height before any layout pass. For a measured 400 px, headerHeight becomes 450.
        commentHeader.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        headerHeight = commentHeader.getMeasuredHeight() + 50;
        commentsHeader = (LinearLayout) v.findViewById(R.id.comments_section__header);

        // Depends on setSharedViews having set the static postOptionsButton first.
        postOptionsButton.setMoreOptionListener(new ScrollingStateListener(this));

        commentHeader.setOnClickListener(new ExpandAnimationClickListener(this));

        closeHeaderButton = (ImageButton) v.findViewById(R.id.closeCommentsHeader);
        closeHeaderButton.setOnClickListener(new CollapseClickListener(this));

        sharingOptionPanel = (SharingOptionView) v.findViewById(R.id.sharingOptionPanel);
        sharingOptionPanel.setOnEventListener(new StatusForwardListener(this));

        shareSuccessLayout = (RelativeLayout) v.findViewById(R.id.success);
        shareSuccessText = (TextView) v.findViewById(R.id.textViewShareSuccessfull);


        commentsNumberText = (CustomFont) v.findViewById(R.id.textViewCommentsNumber);

        // Only post-mode instances pass counters, so this block is also the only place postDao is
        // read.
        if (numberComments != null) {
            commentsNumberText.setVisibility(View.VISIBLE);

            // The count is compared as a string: "0" shows the empty text, while "12" shows "See
            // all 12 comments".
            if (numberComments.equalsIgnoreCase("0"))
                commentsNumberText.setText("No comments yet");
            else
                commentsNumberText.setText("See all " + numberComments + " comments");

            cheerNumberText = (CustomFont) v.findViewById(R.id.textViewCheerNumber);
            cheerNumberText.setVisibility(View.VISIBLE);
            cheerNumberText.setText(numberLikes);


            booNumberText = (CustomFont) v.findViewById(R.id.textViewBooNumber);
            booNumberText.setVisibility(View.VISIBLE);
            booNumberText.setText(numberBoos);

            cheerButton = (ImageView) v.findViewById(R.id.imageButtonCheers);
            cheerButton.setVisibility(View.VISIBLE);
            booButton = (ImageView) v.findViewById(R.id.imageButtonBoo);
            booButton.setVisibility(View.VISIBLE);

            cheerButton.setImageResource(this.hasLiked ? R.drawable.post_cheer_icon_small_green_xxhdpi : R.drawable.post_cheer_icon_small_xxhdpi);
            cheerButton.setImageResource(this.hasDisliked ? R.drawable.post_boo_icon_small_red_xxdhpi : R.drawable.boo_cheer_icon_small_xxhdpi);


            // The image calls above are overwritten here; the final cheer icon comes from
            // postDao.userActivity, not from the has_liked argument.
            cheerButton.setImageResource(postDao.userActivity.hasLiked ? R.drawable.post_cheer_icon_small_green_xxhdpi : R.drawable.post_cheer_icon_small_xxhdpi);
            // A reaction the user already gave is disabled so it cannot be sent twice;
            // trackReaction later enables the opposite button.
            if (postDao.userActivity.hasLiked) {
                cheerButton.setEnabled(false);
            }
            cheerButton.setOnClickListener(new PostButtonClickListener(this));


            booButton.setImageResource(postDao.userActivity.hasDisliked ? R.drawable.post_boo_icon_small_red_xxdhpi : R.drawable.boo_cheer_icon_small_xxhdpi);
            if (postDao.userActivity.hasDisliked) {
                booButton.setEnabled(false);
            }
            booButton.setOnClickListener(new ShareButtonClickListener(this));
        }


        if (commentId != null) {
            // Posted, so the expansion is not replaced by the enter animation the fragment manager
            // sets on this view right after onViewCreated.
            commentHeader.post(new Runnable() {
                @Override
                public void run() {
                    commentHeader.performClick();
                }
            });

            // Post mode fetches the single comment with GetCommentRequest and reports a queueing
            // failure as a network error. Reply mode uses LiveEventCommentsRequest2, whose
            // queueing failure is only printed.
            if (isPost) {
                try {
                    this.getBaseActivity().addToRequestQueue(new GetCommentRequest(postId, commentId, new CommentLoadListener(this), new ReplyErrorListener(this)));
                } catch (RequestException e) {
                    this.getBaseActivity().showNoNetworkError();
                }
            } else {
                try {
                    this.getBaseActivity().addToRequestQueue(new LiveEventCommentsRequest2(postId, commentId, new CommentCountListener(this), new NoOpErrorListener(this)));
                } catch (RequestException e) {
                    e.printStackTrace();
                }
            }
        }

        newCommentsText = (CustomFont) v.findViewById(R.id.tv_new_comments);

        newCommentsText.setOnClickListener(new RefreshButtonListener(this));

        filterView = v.findViewById(R.id.filterCommentLayout);
        setupFilter(filterView);

        // These two views are looked up in the host activity's layout rather than this fragment's
        // view, so the activity layout must contain them.
        noCommentsLayout = (RelativeLayout) getActivity().findViewById(R.id.linearLayoutNoComments);

        addCommentFloatingButton = (FloatingActionButton) getActivity().findViewById(R.id.button_floating_add_comment);
        addCommentFloatingButton.setOnClickListener(new CommentPostClickListener(this));

        // The user is fetched only when a session user id exists; shareComment retries the fetch
        // if userDao is still missing.
        if (UserSession.getInstance().getUserId() != null) {
            ensureUserLoaded();
        }
    }

    /**
     * Opens a reply thread in place of this fragment when the network is available, and shows the
     * no-network error otherwise. The comment travels as JSON together with the post context
     * already held in fields.
     */
    void openConversation(CommentDAO comment) {

        if (!BaseActionBarActivity.isNetworkAvailable(getBaseActivity())) {

            getBaseActivity().showNoNetworkError();

        } else {

            ConversationFragment conversationFragment = new ConversationFragment();
            Bundle bundle = new Bundle();


            bundle.putString("cmntdaokey", comment.toJSON());

            bundle.putString("post_url", postUrl);
            bundle.putBoolean("user_type", true);
            bundle.putString("username", username);
            bundle.putString("post_id", postId);
            bundle.putString("room", room);

            bundle.putString("category", category);
            bundle.putString(MenuActivity.referrerKey, referrer);
            bundle.putString("suffix", suffix);

            bundle.putString("screen_name", screenName);
            bundle.putString("comment_owner", commentOwner);
            bundle.putString("comment_recipient", commentRecipient);
            bundle.putBoolean("from_notification", true);

            GarsaNoApplication.getInstance().analytics.a("User viewed a conversation", new ak()
                    .a("category", "Conversation")
                    .a("label", comment.myId));


            conversationFragment.setArguments(bundle);

            FragmentTransaction tr = getBaseActivity().getSupportFragmentManager().beginTransaction();

            // Replaces the comment_section_fragment container and adds the change to the back
            // stack, so Back brings this fragment's view back.
            tr.replace(R.id.comment_section_fragment, conversationFragment, "conversation_fragment");
            tr.addToBackStack(conversationFragment.getClass().getSimpleName());

            // Cleared before the transaction because this instance survives on the back stack.
            // When its view is recreated, onViewCreated then does not re-expand the header or
            // re-request the comment.
            commentId = null;

            NotificationDetailFragment.active = false;

            tr.commit();

        }
    }

    /**
     * Queues the first or next page of a post's comments: 20 items, newest first, narrowed by
     * commentFilter. Results go to CommentsResponseListener and errors to CommentErrorHandler.
     */
    void loadPostComments(String threadId, String cursor, UserRole commentFilter, boolean force) {


        try {

            getBaseActivity().showProgress();

            ((BaseActionBarActivity) getActivity()).addToRequestQueue(new CommentListRequest(this.postId, threadId, 20, cursor, SortField.Date, SortDirection.Desc, commentFilter, new CommentsResponseListener(this), new CommentErrorHandler(this)));
        } catch (RequestException e) {
            this.getBaseActivity().showNoNetworkError();
            e.printStackTrace();
            downloadFailed = true;
        } catch (Exception e) {
            // getBaseActivity() may be null once the fragment is detached, hence the guard before
            // hiding progress.
            if (getBaseActivity() != null)
                getBaseActivity().hideProgress();
            Log.i("CommentFragmentSection", "exception e : " + e.getMessage());
        }

    }

    /**
     * Same query as loadPostComments, but the response goes to NewCommentsCheckListener and no
     * progress indicator is shown.
     */
    void refreshPostComments(String threadId, String cursor, UserRole commentFilter) {

        try {
            Log.i("", "downloadComments");

            ((BaseActionBarActivity) getActivity()).addToRequestQueue(new CommentListRequest(this.postId, threadId, 20, cursor, SortField.Date, SortDirection.Desc, commentFilter, new NewCommentsCheckListener(this), new CommentVolleyErrorListener(this)));

            // The swipe spinner stops as soon as the request is queued, not when the response
            // arrives.
            swipeRefreshLayout.setRefreshing(false);

        } catch (RequestException e) {

            // The error was already shown by the failed load
            if (!downloadFailed) {
                this.getBaseActivity().showNoNetworkError();
                e.printStackTrace();
            }

            // Reset after every failure so that only one error is suppressed per failed load.
            downloadFailed = false;
        } catch (Exception e) {
            getBaseActivity().hideProgress();
            Log.i("DebataPageFragment", "exception e : " + e.getMessage());
        }

    }

    /**
     * Reply-mode counterpart of loadPostComments: the same paging, sorting and filter, sent as a
     * LiveEventCommentsRequest with its own listeners.
     */
    final void loadCommentReplies(String threadId, String cursor, UserRole commentFilter, boolean force) {

        try {

            getBaseActivity().showProgress();

            ((BaseActionBarActivity) getActivity()).addToRequestQueue(new LiveEventCommentsRequest(this.postId, threadId, 20, cursor, SortField.Date, SortDirection.Desc, commentFilter, new CommentsResponseFallbackListener(this), new CommentErrorHandlerAlt(this)));
        } catch (RequestException e) {
            this.getBaseActivity().showNoNetworkError();
            e.printStackTrace();
            downloadFailed = true;
        } catch (Exception e) {
            if (getBaseActivity() != null)
                getBaseActivity().hideProgress();
            Log.i("CommentFragmentSection", "exception e : " + e.getMessage());
        }

    }

    /**
     * Reply-mode counterpart of refreshPostComments, with the same downloadFailed handshake.
     */
    void refreshCommentReplies(String threadId, String cursor, UserRole commentFilter) {

        try {
            Log.i("", "downloadComments");

            ((BaseActionBarActivity) getActivity()).addToRequestQueue(new LiveEventCommentsRequest(this.postId, threadId, 20, cursor, SortField.Date, SortDirection.Desc, commentFilter, new NewCommentsCheckListenerAlt(this), new CommentVolleyErrorListenerAlt(this)));

            swipeRefreshLayout.setRefreshing(false);

        } catch (RequestException e) {

            if (!downloadFailed) {
                this.getBaseActivity().showNoNetworkError();
                e.printStackTrace();
            }

            downloadFailed = false;
        } catch (Exception e) {
            getBaseActivity().hideProgress();
            Log.i("DebataPageFragment", "exception e : " + e.getMessage());
        }

    }

    /**
     * A pull-to-refresh starts over from the first page: the scroll listener is reset to position
     * 0, the list is dropped, and the cursor is emptied before the load.
     */
    @Override
    public void onRefresh() {
        scrollListener.reset(0, true);
        comments = null;

        pageCursor = "";

        if (isPost) {
            loadPostComments(threadId, pageCursor, commentFilter, filterActive);
        } else
            loadCommentReplies(threadId, pageCursor, commentFilter, filterActive);
    }

    /**
     * Wires the filter panel. The tick marks mirror the current commentFilter, and isSpFilter is
     * set here for updateNoCommentsText. Each option's listener receives the same views so they
     * can update the ticks and the label.
     */
    private void setupFilter(View v) {

        this.filterLayout = (LinearLayout) v.findViewById(R.id.linearLayoutSPfiltering);
        this.filterCommentsLayout = (RelativeLayout) v.findViewById(R.id.relativeLayoutFilterComments);

        LinearLayout label_sp_filter = (LinearLayout) v.findViewById(R.id.ll_sp_filter);

        TextView filterLabel = (TextView) v.findViewById(R.id.textViewLabel);

        final ImageView arrow_indicator = (ImageView) v.findViewById(R.id.arrow_indicator);

        // A tap on the whole filter view toggles the panel; the arrow is passed in so the listener
        // can change it.
        v.setOnClickListener(new CommentSectionToggleListener(this, arrow_indicator));

        RelativeLayout filterAllComments = (RelativeLayout) v.findViewById(R.id.relativeLayoutAllComments);
        RelativeLayout filterAmbassadorComments = (RelativeLayout) v.findViewById(R.id.relativeLayoutSPComments);

        final ImageView everyBody = (ImageView) v.findViewById(R.id.tickAllComments);
        final ImageView onlyAmbassadors = (ImageView) v.findViewById(R.id.tickSPComments);

        if (commentFilter.equals(UserRole.Unknown)) {
            everyBody.setVisibility(View.VISIBLE);
            onlyAmbassadors.setVisibility(View.GONE);

            isSpFilter = false;
        } else {
            everyBody.setVisibility(View.GONE);
            onlyAmbassadors.setVisibility(View.VISIBLE);

            isSpFilter = true;
        }

        filterAllComments.setOnClickListener(new AllCommentsFilterClickListener(this, arrow_indicator, everyBody, onlyAmbassadors, filterLabel, label_sp_filter));
        filterAmbassadorComments.setOnClickListener(new AmbassadorFilterClickListener(this, arrow_indicator, everyBody, onlyAmbassadors, filterLabel, label_sp_filter));
    }

    /**
     * Fills the empty-state layout with one of two texts. The filtered variant shows the "check
     * back again later" message, and the unfiltered one builds the "be first to comment" phrase
     * from three strings.
     */
    final void updateNoCommentsText() {

        if (isSpFilter) {

            noCommentsLayout.findViewById(R.id.ll_sp_no_comment).setVisibility(View.VISIBLE);
            noCommentsLayout.findViewById(R.id.no_comments_texts).setVisibility(View.GONE);


            TextView tv_be_first = (TextView) noCommentsLayout.findViewById(R.id.textViewNoComments2);
            tv_be_first.setText(getActivity().getResources().getString(R.string.check_back_again_later).toUpperCase());

        } else {
            noCommentsLayout.findViewById(R.id.ll_sp_no_comment).setVisibility(View.GONE);

            noCommentsLayout.findViewById(R.id.no_comments_texts).setVisibility(View.VISIBLE);

            TextView textViewNoCommentsLeft = (TextView) noCommentsLayout.findViewById(R.id.textViewNoCommentsLeft);
            textViewNoCommentsLeft.setText(getActivity().getResources().getString(R.string.be));

            TextView textViewNoComments = (TextView) noCommentsLayout.findViewById(R.id.textViewNoComments);
            textViewNoComments.setText(getActivity().getResources().getString(R.string.first));

            TextView textViewNoCommentsRight = (TextView) noCommentsLayout.findViewById(R.id.textViewNoCommentsRight);
            textViewNoCommentsRight.setText(getActivity().getResources().getString(R.string.to_comment));

            TextView tv_be_first = (TextView) noCommentsLayout.findViewById(R.id.textViewNoComments2);
            tv_be_first.setText(getActivity().getResources().getString(R.string.be_first_to_comment).toUpperCase());
        }
    }

    /**
     * Sets the post container's height to the header height without its 50 px padding, scaled by
     * ratio. With headerHeight 450 and ratio 0.5 the height is (450 - 50) * 0.5 = 200.
     */
    void setContainerHeight(float ratio, int headerHeight, int footerHeight) {
        android.support.design.widget.CoordinatorLayout.LayoutParams layoutparams = (android.support.design.widget.CoordinatorLayout.LayoutParams) postContainer.getLayoutParams();
        layoutparams.height = (int) ((headerHeight - 50) * ratio);
        postContainer.setLayoutParams(layoutparams);
    }

    /**
     * Shrinks the container as ratio grows and adds the footer on top. With headerHeight 450,
     * ratio 0.25 and footer 100, the height is (int)(450 * 0.75) + 100 = 437; at ratio 1 only the
     * footer remains.
     */
    void setContainerOffset(float ratio, int headerHeight, int footerHeight) {
        android.support.design.widget.CoordinatorLayout.LayoutParams layoutparams = (android.support.design.widget.CoordinatorLayout.LayoutParams) postContainer.getLayoutParams();
        layoutparams.height = (int) (headerHeight * (1 - ratio)) + footerHeight;
        postContainer.setLayoutParams(layoutparams);
    }

    /**
     * Reloads the first page of the current thread and then opens the share panel for the given
     * comment. The recipient id is stored in the static share fields, and any pending comment id
     * is cleared.
     */
    public void shareComment(String threadId, String recipient, CommentRequestDAO comment) {
        sharingActive = true;

        comments = null;

        if (isPost)
            loadPostComments(threadId, "", commentFilter, false);
        else
            loadCommentReplies(threadId, "", commentFilter, false);

        Globals.SlideToAbove(sharingOptionPanel, null);
        sharingOptionPanel.setupShare(getBaseActivity(), category, room, comment.message, username, username, commentOwner, recipient, userType, screenName, recipient, shareEnabled, sharingActive, comments, commentsAdapter, postUrl, suffix, false);

        // Looked up lazily from the activity and cached in a static field, so later instances
        // reuse the same view.
        if (shareMessageText == null)
            shareMessageText = (CustomFont) getBaseActivity().findViewById(R.id.textViewShareSuccessfull);

        shareMessageText.setText(getResources().getString(R.string.want_to_share_comment));

        currentCommentId = recipient;
        shareRecipient = recipient;
        pendingCommentId = null;

        // Reading userDao before the user callback has run throws, and the catch starts the fetch
        // instead; currentUsername then stays null for now.
        if (currentUsername == null) {
            try {
                currentUsername = userDao.username;
            } catch (Exception e) {
                ensureUserLoaded();
            }
        }
    }

    /**
     * Shows the colored success banner in place of the share panel. backgroundColor and textColor are
     * color resource ids.
     */
    public void showShareSuccess(int backgroundColor, int textColor, String text) {

        // Swaps the share panel for the success banner. Colors are resolved from resource ids, so
        // passing raw color values would fail to resolve.
        Log.i("CommentFragmentSection", "share successfull");

        sharingOptionPanel.setVisibility(View.GONE);
        Globals.SlideToAbove(shareSuccessLayout, null);
        shareSuccessLayout.setVisibility(View.VISIBLE);

        shareSuccessLayout.setBackgroundColor(getResources().getColor(backgroundColor));
        shareSuccessText.setTextColor(getResources().getColor(textColor));
        shareSuccessText.setText(text);

        ViewGroup.MarginLayoutParams floatingParameters = (ViewGroup.MarginLayoutParams) floatingButton.getLayoutParams();

        // Lift the floating button above the success banner while it is shown
        if (floatingButton.getVisibility() == View.VISIBLE) {
            // The margin is set in pixels through the layout params.
            floatingParameters.bottomMargin = 130;
            floatingButton.setLayoutParams(floatingParameters);
        }

        // The Handler binds to the calling thread's looper. The same params object is handed to
        // ShareHideRunnable, which runs after 2.5 s.
        Handler handler = new Handler();
        final ViewGroup.MarginLayoutParams finalParameters = floatingParameters;
        handler.postDelayed(new ShareHideRunnable(this, finalParameters), 2500);
    }

    /**
     * Starts an asynchronous user fetch whose result goes to CurrentUserCallback. Any exception is
     * dropped, so userDao may stay unset.
     */
    public void ensureUserLoaded() {
        try {
            UserSession.getInstance().fetchUser(getBaseActivity(), new CurrentUserCallback(CommentFragmentSection.this));
        } catch (Exception ex) {}
    }

    /**
     * Keeps at most one schedule: an earlier executor is shut down first. The reload runs
     * immediately and then every 60 s on the executor's thread, not the UI thread.
     */
    public void startPeriodicRefresh(){
        if (refreshExecutor != null)
            refreshExecutor.shutdownNow();
        refreshExecutor = Executors.newSingleThreadScheduledExecutor();
        refreshExecutor.scheduleAtFixedRate(new CommentReloadRunnable(this), 0, 60, TimeUnit.SECONDS);
    }

    /**
     * Stops the periodic reload before the fragment goes away. The field is nulled so a later
     * startPeriodicRefresh builds a new executor.
     */
    @Override
    public void onDestroy() {
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
        super.onDestroy();
    }

    /**
     * Records a cheer or boo and redraws the reaction controls for any Likeable. The event name
     * and category depend on whether the item is a post, a live-event comment or a talking point.
     * The chosen button is highlighted and disabled, the other is reset and re-enabled, and both
     * counters are rewritten from cd. category must be non-null because it is lowercased.
     */
    public static void trackReaction(Context ctx, boolean cheers, Likeable cd, ImageView cheerButton, ImageView booButton, TextView textViewNumCheers, TextView textViewNumBoos, boolean liveEvent, boolean talkingPoint, String authorType, String type, String category){
        if (cd.isPost()) GarsaNoApplication.getInstance().analytics.a("User " + (cheers ? "cheered" : "booed") + " post", new ak().a("category", "Post").a("label", cd.getMyId()));

        else if (liveEvent && !talkingPoint)
            GarsaNoApplication.getInstance().analytics.a("User " + (cheers ? "cheered" : "booed") + " comment", new ak().a("category", "LiveEvent").a("label", cd.getMyId()));

        else if (liveEvent && talkingPoint)
            GarsaNoApplication.getInstance().analytics.a("User " + (cheers ? "cheered" : "booed") + " a Talking Point" , new ak().a("category", "LiveEvent").a("label", cd.getMyId()));
        else
            GarsaNoApplication.getInstance().analytics.a("User " + (cheers ? "cheered" : "booed") + " comment", new ak().a("category", "Post").a("label", cd.getMyId()));

        // Track Localytics
        String reaction = "cheer";
        // For example, cheers false with liveEvent and talkingPoint true gives reaction "boo" and
        // a context overridden to "talking point".
        if(!cheers)
            reaction = "boo";

        if (liveEvent && talkingPoint)
            type = "talking point";

        // The Localytics tags use the reaction, the context type, the author type, the item id and
        // the lowercased category.
        Map<String, String> tags = new HashMap<String, String>();
        tags.put("ReactionType", reaction);
        tags.put("ReactionContext", type);
        tags.put("ScreenName", authorType);
        tags.put("Id", cd.getMyId());
        tags.put("Category", category.toLowerCase());

        Localytics.tagEvent("Reaction", tags);

        Log.i("CustomCommentAdapter", "cheered : " + cheers);

        // A null button skips its branch, but when a button is given its counter TextView is
        // assumed non-null, since its color is set without a check.
        if (cheers) {
            if (cheerButton != null) {
                cheerButton.setImageResource(R.drawable.post_cheer_icon_small_green_xxhdpi);
                cheerButton.setEnabled(false);
                textViewNumCheers.setTextColor(ctx.getResources().getColor(R.color.green_garsano));
            }
            if (booButton != null) {
                booButton.setEnabled(true);
                booButton.setImageResource(R.drawable.boo_cheer_icon_small_xxhdpi);
                textViewNumBoos.setTextColor(ctx.getResources().getColor(R.color.grey));
            }
        } else {
            if (booButton != null) {
                booButton.setImageResource(R.drawable.post_boo_icon_small_red_xxdhpi);
                booButton.setEnabled(false);
                textViewNumBoos.setTextColor(ctx.getResources().getColor(R.color.red_error));
            }
            if (cheerButton != null) {
                cheerButton.setEnabled(true);
                cheerButton.setImageResource(R.drawable.post_cheer_icon_small_xxhdpi);
                textViewNumCheers.setTextColor(ctx.getResources().getColor(R.color.grey));
            }
        }
        // Counts come from cd itself, so the caller must update the Likeable's counts before
        // calling this.
        if (textViewNumCheers != null)
            textViewNumCheers.setText(String.valueOf(cd.getLikesCount()));

        if (textViewNumBoos != null)
            textViewNumBoos.setText(String.valueOf(cd.getDislikesCount()));

        System.out.println("CustomCommentAdapter " + (cheers ? "cheered" : "booed ") + cd + "  booed " + cd.hasDisliked() + " " + cd.getDislikesCount() + "  liked " + cd.hasLiked() + "   " + cd.getLikesCount());

        if (textViewNumCheers != null) System.out.println("CustomCommentAdapter " + (cheers ? "cheered" : "booed ") + cd + "  settecheered " + textViewNumCheers.getText());
        if (textViewNumBoos != null) System.out.println("CustomCommentAdapter " + (cheers ? "cheered" : "booed ") + cd + "  settecheered " + textViewNumBoos.getText());
    }
}
