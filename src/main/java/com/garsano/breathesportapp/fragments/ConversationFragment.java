/*
 * Shows one comment and its replies as a paged, pull-to-refresh list. onCreateView parses the
 * comment from the arguments, fills in missing analytics labels and wires the views to small
 * listener classes in this package. onActivityCreated then requests the first page. Page responses
 * go to CommentPageListener, which fills comments, advances lastCommentId and calls showComments.
 * Refresh and startReply reset comments to null so the next response starts a new list. Several
 * views and reply fields are static and so shared by every instance; onDestroyView resets only
 * sharingOptionPanel and shareSuccessText.
 */
package com.garsano.breathesportapp.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.adapters.CustomCommentAdapter;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.CommentListRequest;
import com.garsano.breathesportapp.backend.api.SortDirection;
import com.garsano.breathesportapp.backend.api.SortField;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;
import com.garsano.breathesportapp.backend.dao.post.UserActivityDAO;
import com.garsano.breathesportapp.backend.dao.user.UserRole;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.EndlessCommentsRecyclerOnScrollListener;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.views.FixedRecyclerView;
import com.garsano.breathesportapp.views.SharingOptionView;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConversationFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener{
    public static View rootView;
    FixedRecyclerView conversationList;
    private LinearLayoutManager layoutManager;
    CustomCommentAdapter adapter;
    String postId;
    /**
     * The opened comment, parsed from the cmntdaokey JSON argument. Its id becomes myId, and it is
     * placed at index 0 of comments.
     */
    CommentDAO comment;
    /**
     * Null means no page has arrived since the last reset, and CommentPageListener then builds a
     * new list instead of appending to this one.
     */
    ArrayList<CommentDAO> comments;
    String myId;
    String room;
    private boolean userType;
    EndlessCommentsRecyclerOnScrollListener scrollListener;
    private int scrollPosition;
    public String commentOwner;
    public String commentRecipient;
    public static RelativeLayout headerLayout;
    public static RelativeLayout footerLayout;
    private String title, referrer;
    public boolean talkingPoint = false;
    /**
     * Paging cursor holding the id of the last comment loaded. An empty string requests the first
     * page.
     */
    String lastCommentId = "";
    private boolean fromNotification = false;
    public static CustomFont shareSuccessText;
    /**
     * showComments switches this to "reply", and the value is passed into every sharing-panel
     * setup.
     */
    String commentType = "talking point";
    boolean replyMode = false;
    /**
     * Static so that ShareOptionListener can reach it. It is replaced in each onCreateView.
     */
    public static SharingOptionView sharingOptionPanel = null;
    private ImageButton closeButton;

    SwipeRefreshLayout refreshLayout;
    String username;
    /**
     * These three statics are written by startReply: the reply target id, the message text stored
     * as parent id, and the username of the first reply, which is kept once set.
     */
    public static String replyToId = null;
    public static String firstUsername = null;
    public static String replyParentId = null;
    private boolean fromDashboard = false;
    RelativeLayout successLayout;
    private TextView replySuccessText;
    public static boolean sharingEnabled = false;
    String postUrl, screenName;
    String category;
    public static UserActivityDAO userActivity = null;
    String suffix;

    FloatingActionButton addCommentButton;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The parsed comment must be non-null, because its author and type fields are read without
        // checks below.
        String commentJson = getArguments().getString("cmntdaokey");
        comment = Globals.getGson().fromJson(commentJson, CommentDAO.class);
        postUrl = getArguments().getString("post_url");

        userType = getArguments().getBoolean("user_type");
        username = getArguments().getString("username");
        postId = getArguments().getString("post_id");
        room = getArguments().getString("room");
        talkingPoint = getArguments().getBoolean("talking_point");
        title = getArguments().getString("title", "");
        screenName = getArguments().getString("screen_name");
        commentOwner = getArguments().getString("comment_owner");
        commentRecipient = getArguments().getString("comment_recipient");
        fromDashboard = getArguments().getBoolean("dashboard");
        category = getArguments().getString("category");
        referrer = getArguments().getString(MenuActivity.referrerKey);
        suffix = getArguments().getString("suffix");
        fromNotification = getArguments().getBoolean("from_notification", false);
        // Fill in the analytics labels from the comment when they were not passed in
        if (commentRecipient == null) {
            // Ambassador is tested first, so it wins over HostTalkingPoint. A comment that matches
            // none of the three cases leaves commentRecipient null.
            if (comment.author.type.equalsIgnoreCase("Ambassador")) {
                commentRecipient = "SP";
            } else
            if (comment.author.type.equalsIgnoreCase("Fan")) {
                commentRecipient = "Fan";
            } else
            if (comment.type.equalsIgnoreCase("HostTalkingPoint")){
                commentRecipient = "host";
            }
        }
        // A live event is checked before a post. A comment with neither leaves screenName null.
        if (screenName == null) {
            if (comment.liveEventDAO!=null) {
                if (comment.audience.equalsIgnoreCase("LockerRoom")){
                    screenName = "live lounge locker room";
                } else {
                    screenName = "live lounge fan zone";
                }
            } else {
                if (comment.postDAO!=null) {
                    if (comment.audience.equalsIgnoreCase("LockerRoom")) {
                        screenName = "post locker room";
                    } else {
                        screenName = "post fan zone";
                    }
                }
            }
        }
        // Any author type other than Ambassador counts as Fan.
        if (commentOwner == null) {
            if (comment.author.type.equalsIgnoreCase("Ambassador")) {
                commentOwner = "SP";
            } else {
                commentOwner = "Fan";
            }
        }
        // Runs after the defaults above because trackViewed reads the commentOwner field.
        trackViewed(comment.myId, screenName, comment.author.username, category, referrer);
        View rootView = inflater.inflate(
                R.layout.conversation_fragment, container, false);
        conversationList = (FixedRecyclerView) rootView
                .findViewById(R.id.converstaion_recycle_view);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        conversationList.setLayoutManager(layoutManager);
        conversationList.setNestedScrollingEnabled(false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container_conversation);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(R.color.green_garsano);
        sharingOptionPanel = (SharingOptionView) rootView.findViewById(R.id.sharingOptionPanel);
        // Reply results reported by the panel come back through ReplyStatusListener to
        // showMessage.
        sharingOptionPanel.setOnEventListener(new ReplyStatusListener(this));
        successLayout = (RelativeLayout)rootView.findViewById(R.id.successReply);
        replySuccessText = (TextView) rootView.findViewById(R.id.textViewShareReplySuccessfull);
        // Load-more listener bound to this layout manager. When it fires, it pages from
        // lastCommentId.
        scrollListener = new ConversationScrollListener(this, layoutManager);
        closeButton = (ImageButton) rootView.findViewById(R.id.closeReplyHeader);
        // Closing pops the back stack only when the stack holds more than this one entry.
        closeButton.setOnClickListener(new BackClickListener(this));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The add button lives in the activity's layout, so it is looked up here, once the
        // activity exists, rather than in rootView.
        addCommentButton = (FloatingActionButton) getActivity().findViewById(R.id.button_floating_add_comment_conversation);
        addCommentButton.show();
        addCommentButton.setOnClickListener(new OpenReplyClickListener(this));
        myId = comment.myId;
        // First page: the opened comment's id is the parent and the cursor is empty.
        loadComments(myId,"");
    }

    /**
     * Queues one page request for 20 comments under commentId, oldest first by date, starting
     * after lastId. Success goes to CommentPageListener labelled with commentId, and failure goes
     * to ConversationErrorListener.
     */
    final void loadComments(String commentId, String lastId) {
        try {
            ((BaseActionBarActivity)getActivity()).addToRequestQueue(new CommentListRequest(postId, commentId, 20, lastId, SortField.Date, SortDirection.Asc, UserRole.Unknown, new CommentPageListener(this, commentId), new ConversationErrorListener(this)));
        } catch (RequestException exception) {
            // When the request can't be built, this does the same cleanup as the error listener,
            // but shows a no-network message instead.
            getBaseActivity().hideProgress();
            getBaseActivity().showNoNetworkError();
            exception.printStackTrace();
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Creates a new adapter on each call instead of updating the old one. Because commentType
     * becomes "reply" here, share panels opened after the first display use that type.
     */
    final void showComments(ArrayList<CommentDAO> commentList) {
        FragmentManager manager = getFragmentManager();
        commentType = "reply";
        CustomCommentAdapter commentAdapter = new CustomCommentAdapter(getBaseActivity(),
                R.layout.single_comment_to_comment, commentList, manager,
                "conversation", scrollPosition, postUrl, userType, username, postId, screenName, "reply", commentOwner, commentRecipient, category, referrer, suffix, new ShareOptionListener(this));
        adapter = commentAdapter;
        conversationList.setAdapter(adapter);
    }

    /**
     * Switches to reply mode and reloads the thread under storyId from the first page. It then
     * opens the sharing panel for commentId with the new message.
     */
    public void startReply(String storyId, String commentId, CommentRequestDAO requestDAO){
        replyMode = true;
        fromNotification = true;
        // Clearing the list and the cursor makes the next page response rebuild the list from
        // scratch.
        comments = null;
        lastCommentId = "";
        loadComments(storyId, "");
        sharingOptionPanel.setupShare(getBaseActivity(), category, room, requestDAO.message, username, username, commentOwner, commentId, commentType, screenName, commentId, talkingPoint, replyMode, comments, adapter, postUrl, suffix, false);
        Globals.SlideToAbove(sharingOptionPanel, null);
        // Looked up lazily in the activity and cached in a static field, which onDestroyView
        // clears.
        if (shareSuccessText == null) {
            shareSuccessText = (CustomFont) getBaseActivity().findViewById(R.id.textViewShareReplySuccessfull);
        }
        shareSuccessText.setText(getResources().getString(R.string.want_to_share_comment));
        replyParentId = requestDAO.message;
        replyToId = commentId;
        // Only the first reply sets firstUsername; later calls keep it.
        if (firstUsername == null) {
            firstUsername = username;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both live_match_debate and conversation_event become conversation_event, and anything
        // else becomes conversation. The screen name reported matches the result.
        if (room.equalsIgnoreCase("live_match_debate") || room.equalsIgnoreCase("conversation_event")) {

            room = "conversation_event";
            GarsaNoApplication.getInstance().analytics.a("", "Live Event Conversation");
            Localytics.tagScreen("Live Lounge Conversation");

        } else {

            room = "conversation";
            GarsaNoApplication.getInstance().analytics.a("", "Conversation");
            Localytics.tagScreen("Conversation");

        }
    }

    @Override
    public void onDestroyView() {
        // Clears the static panel only if it belongs to this view, so a newer fragment's panel is
        // left in place.
        if (getView() != null && sharingOptionPanel == getView().findViewById(R.id.sharingOptionPanel)) {
            sharingOptionPanel = null;
        }
        shareSuccessText = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A null list sends the next response down the first-load branch.
        comments = null;
        trackRefresh("comment", comment.myId, "false");
        loadComments(myId, "");
        // With the cursor reset, load-more continues after the fresh first page once
        // CommentPageListener sets the cursor again.
        lastCommentId = "";
    }

    private void trackRefresh(String screenName, String Id, String Error) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("ScreenName", screenName);
        attributes.put("Id", Id);
        attributes.put("Error", Error);
        Localytics.tagEvent("Refresh", attributes);
    }

    /**
     * Replaces the sharing panel with the success banner in the given colors. The button margin
     * raised below is restored 2500 ms later by ResetMarginRunnable.
     */
    public void showMessage(int backgroundColor, int textColor, String text) {
        sharingOptionPanel.setVisibility(View.GONE);
        Globals.SlideToAbove(successLayout, null);
        successLayout.setVisibility(View.VISIBLE);
        successLayout.setBackgroundColor(getResources().getColor(backgroundColor));
        replySuccessText.setTextColor(getResources().getColor(textColor));
        replySuccessText.setText(text);
        ViewGroup.MarginLayoutParams coParams = (ViewGroup.MarginLayoutParams) addCommentButton.getLayoutParams();
        // Lift the button above the message while it is shown
        if (addCommentButton.getVisibility() == View.VISIBLE) {
            coParams.bottomMargin = 130;
            addCommentButton.setLayoutParams(coParams);
        }
        // Shares coParams with ResetMarginRunnable, which sets bottomMargin back to 20 if the
        // button is still visible.
        new Handler().postDelayed(new ResetMarginRunnable(this, coParams), 2500);
    }

    /**
     * CommentOwner comes from the field rather than a parameter, so it reflects the default that
     * onCreateView chose.
     */
    private void trackViewed(String id, String screenName, String commentUsername, String category, String referrer) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("Id", id);
        attributes.put("ScreenName", screenName);
        attributes.put("CommentOwner", commentOwner);
        attributes.put("CommentUsername", commentUsername);
        attributes.put("Category", category);
        attributes.put("Referrer", referrer);
        Localytics.tagEvent(getBaseActivity().getResources().getString(R.string.viewed_conversation), attributes);
    }
}
