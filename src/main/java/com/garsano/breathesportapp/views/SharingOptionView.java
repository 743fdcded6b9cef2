/*
 * Panel of share and flag buttons for one comment. initViews inflates the share_comments layout
 * and wires each button to a small listener class that reads this view's package-private fields.
 * setupShare fills those fields and must run before any button is pressed, because the listeners
 * dereference commentAuthor and activity. Facebook and Twitter shares show progress and hand a
 * callback to the activity; flagging queues a network request whose listeners update the shared
 * comment list. Callbacks and listeners write shareContext, sharedContentOwner and isCommenting
 * back into this view, and trackShare reads those fields when it records an event.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.adapters.CustomCommentAdapter;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.CommentFlagRequest;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.callbacks.IntStringCallback;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SharingOptionView extends LinearLayout{

    String category;
    Context context;
    String contentType;
    String text;
    String commentAuthor;
    String currentUser;
    /**
     * Recorded as SharedContentOwner; listeners overwrite it with "own" when commentAuthor equals
     * currentUser, ignoring case.
     */
    String sharedContentOwner;
    String commentId;
    /**
     * Recorded as ShareContext; the share callbacks set it to "talking point" for talking points.
     */
    String shareContext;
    String commentLabel;
    String shareSubject;
    String shareSource;
    boolean isTalkingPoint;
    /**
     * True when the share happens during commenting. setupShare hides the flag button while it is
     * set, and the share callbacks clear it on success.
     */
    boolean isCommenting;
    /**
     * Optional; each user checks it for null before showing a message.
     */
    IntStringCallback feedbackListener;
    /**
     * Shared list that FlagResponseListener updates in place before notifying commentAdapter.
     */
    ArrayList<CommentDAO> comments;
    CustomCommentAdapter commentAdapter;
    BaseActionBarActivity activity;
    private ImageView exitButton;
    private RelativeLayout twitterButton;
    private RelativeLayout facebookButton;
    private RelativeLayout clipboardButton;
    private RelativeLayout flagButton;
    private RelativeLayout flaggedButton;
    private String screenName;
    private boolean isAlreadyFlagged;

    public SharingOptionView(Context context) {
        super(context);
        initViews(context);
    }

    public SharingOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SharingOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Overwrites all share state. The listeners read these fields at click time, so calling this
     * again retargets the same view to another comment.
     */
    public void setupShare(
        BaseActionBarActivity activity,
        String category,
        String contentType,
        String text,
        String commentAuthor,
        String currentUser,
        String sharedContentOwner,
        String commentId,
        String shareContext,
        String screenName,
        String commentLabel,
        boolean isTalkingPoint,
        boolean isCommenting,
        ArrayList<CommentDAO> comments,
        CustomCommentAdapter adapter,
        String shareSubject,
        String shareSource,
        boolean isFlagged
        ) {
        this.activity = activity;
        this.category = category;
        this.contentType = contentType;
        this.text = text;
        this.commentAuthor = commentAuthor;
        this.currentUser = currentUser;
        this.sharedContentOwner = sharedContentOwner;
        this.commentId = commentId;
        this.shareContext = shareContext;
        this.screenName = screenName;
        this.commentLabel = commentLabel;
        this.isTalkingPoint = isTalkingPoint;
        this.isCommenting = isCommenting;
        this.comments = comments;
        this.commentAdapter = adapter;
        this.shareSubject = shareSubject;
        this.shareSource = shareSource;
        this.isAlreadyFlagged = isFlagged;

        // Three flag states: an already flagged comment shows the disabled flagged button,
        // commenting hides both buttons, and otherwise only the flag button shows. The
        // already-flagged state wins over commenting.
        if (isAlreadyFlagged) {
            flaggedButton.setVisibility(View.VISIBLE);
            flaggedButton.setEnabled(false);
            flagButton.setVisibility(View.GONE);
        } else if (isCommenting) {
            flaggedButton.setVisibility(View.GONE);
            flagButton.setVisibility(View.GONE);
        } else {
            flaggedButton.setVisibility(View.GONE);
            flagButton.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(Context context) {
        this.context = context;
        // The layout is inflated into this LinearLayout itself, so the findViewById lookups below
        // search its children.
        inflate(context, R.layout.share_comments, this);
        exitButton = (ImageView)findViewById(R.id.exitCommentShare);
        twitterButton = (RelativeLayout)findViewById(R.id.imageButtonTwitterShare);
        facebookButton = (RelativeLayout)findViewById(R.id.imageButtonFacebookShare);
        clipboardButton = (RelativeLayout)findViewById(R.id.imageButtonShareToClipboard);
        flagButton = (RelativeLayout)findViewById(R.id.imageButtonFlag);
        flaggedButton = (RelativeLayout)findViewById(R.id.imageButtonFlagged);

        // flaggedButton gets no listener; setupShare disables it whenever it is shown.
        exitButton.setOnClickListener(new SharingSlideListener(SharingOptionView.this));
        facebookButton.setOnClickListener(new SharingFacebookClickListener(this));
        twitterButton.setOnClickListener(new SharingTwitterClickListener(this));
        clipboardButton.setOnClickListener(new SharingClipboardClickListener(this));
        flagButton.setOnClickListener(new SharingFlagClickListener(this));
    }


    /**
     * Each FacebookShareCallback outcome hides the progress shown here; the id becomes the
     * callback's label.
     */
    final void shareToFacebook(String text, String id) {
        activity.showProgress();
        activity.shareToFacebook(new FacebookShareCallback(this, id));
    }

    /**
     * The composed text becomes the Twitter caption through TwitterShareCallback.getCaption.
     */
    final void shareToTwitter(String text, String id) {
        activity.showProgress();
        activity.shareInBackground(new TwitterShareCallback(this, id, text));
    }

    /**
     * The result arrives later in FlagResponseListener or FlagErrorListener. If building the
     * request throws RequestException, nothing is queued and the no-network error is shown.
     */
    boolean flagComment(String id) {
        try {
            CommentFlagRequest request = new CommentFlagRequest(id, new FlagResponseListener(this, id), new FlagErrorListener(this));
            activity.addToRequestQueue(request);
        } catch (RequestException e) {
            e.printStackTrace();
            activity.showNoNetworkError();
            return false;
        }
        return true;
    }

    /**
     * Builds one Localytics event named by the share string resource. The context, owner and
     * screen name come from the view's current fields, so callers set those fields first.
     */
    final void trackShare(String id, String shareType, String error, String category) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ShareType", shareType);
        params.put("ShareContext", shareContext);
        params.put("SharedContentOwner", sharedContentOwner);
        params.put("ScreenName", screenName);
        params.put("Id", id);
        params.put("Error", error);
        params.put("Category", category);
        Localytics.tagEvent(activity.getResources().getString(R.string.share), params);
    }

    public void setOnEventListener(IntStringCallback onEventListener) {
        this.feedbackListener = onEventListener;
    }


}
