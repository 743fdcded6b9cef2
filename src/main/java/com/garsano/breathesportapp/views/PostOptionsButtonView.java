/*
 * A floating options button that, when tapped, fans out comment, clipboard, Facebook and Twitter
 * buttons over a background view and then folds them away again. bindPost or bindLiveEvent stores
 * the activity, content, ids and share data, and each button's click listener is given this view.
 * trackShare sends share events to Localytics using the bound activity's resources. Opening and
 * closing run sequences of slide-and-fade animators along with a rotation of the main button, and
 * buildShareText composes share text for a post or a live event.
 */
package com.garsano.breathesportapp.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.localytics.android.Localytics;

import java.util.HashMap;
import java.util.Map;

public class PostOptionsButtonView extends LinearLayout {
    /**
     * Static and reassigned in every initViews, so it always holds the button of the most recently
     * built or attached view. rotateFab animates this view's own button.
     */
    public static FloatingActionButton moreOptionButton;
    /**
     * This view's own button, kept so the shared static can be restored on attach and compared on
     * detach.
     */
    FloatingActionButton ownMoreOptionButton;
    View clipboardButton, commentButton, backgroundView, facebookButton, twitterButton;
    /**
     * Vertical offset for each button: a hide animator slides the button to its offset, and a show
     * animator slides it from there back to 0.
     */
    float commentTranslation, clipboardTranslation, facebookTranslation, twitterTranslation;
    private CoordinatorLayout coordinatorLayout;
    FragmentManager fragmentManager;
    Context context;
    boolean expanded = false;
    String myId;
    String fanZoneThreadId;
    String shareTitle;
    String shareDescription;
    String shareUrl;
    PostDAO post = null;
    LiveEventDAO liveEvent = null;
    String screenName;
    /**
     * bindPost sets this to "debate" and bindLiveEvent to "live_match_debate"; before either runs
     * it holds the live-match value.
     */
    String debateType = "live_match_debate";
    BaseActionBarActivity activity;
    private float collapsedRotation = 0, expandedRotation = 90;
    /**
     * True after bindPost; false after bindLiveEvent or before any binding.
     */
    private boolean postMode = false;
    com.garsano.breathesportapp.callbacks.BooleanCallback moreOptionListener;

    public PostOptionsButtonView(Context context) {
        super(context);
        initViews(context);
    }

    public PostOptionsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PostOptionsButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void setMoreOptionListener(com.garsano.breathesportapp.callbacks.BooleanCallback moreOptionListener){
        this.moreOptionListener = moreOptionListener;
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching reclaims the shared static, so it points at the button that is on screen.
        moreOptionButton = ownMoreOptionButton;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The static is cleared only while it still refers to this view's button, so detaching an
        // older instance does not drop a newer one.
        if (moreOptionButton == ownMoreOptionButton) {
            moreOptionButton = null;
        }
    }

    /**
     * Runs from every constructor. The layout must be inflated into this view before the lookups,
     * and every id looked up must exist in it, since each result is used immediately to attach a
     * listener.
     */
    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.more_option_button, this);
        ViewGroup fabContainer = (ViewGroup) findViewById(R.id.fab_container);
        facebookButton = findViewById(R.id.shareFacebook);
        twitterButton = findViewById(R.id.shareTwitter);
        clipboardButton = findViewById(R.id.addToClipboard);
        commentButton = findViewById(R.id.addComment);
        backgroundView = findViewById(R.id.backgroundViewMoreOptionButton);
        ownMoreOptionButton = (FloatingActionButton) findViewById(R.id.more_option_view);
        moreOptionButton = ownMoreOptionButton;
        ownMoreOptionButton.setOnClickListener(new PostOptionsToggleListener(this));
        facebookButton.setOnClickListener(new FacebookShareClickListener(this, context));
        twitterButton.setOnClickListener(new TwitterShareClickListener(this, context));
        clipboardButton.setOnClickListener(new ClipboardCopyListener(this, context));
        commentButton.setOnClickListener(new CommentClickListener(this, context));
        fabContainer.getViewTreeObserver().addOnPreDrawListener(new PostOptionsPreDrawListener(this, fabContainer));
    }

    /**
     * post must be non-null because its fields are read here. Only the post-side fields are set:
     * liveEvent keeps any earlier value, and bindLiveEvent likewise leaves post unchanged.
     */
    public void bindPost(BaseActionBarActivity activity, PostDAO post, String shareTitle, String shareDescription, final CoordinatorLayout coordinatorLayout, FragmentManager fragmentManager, String screenName) {
        this.activity = activity;
        this.post = post;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentManager = fragmentManager;
        this.screenName = screenName;
        this.myId = post.myId;
        this.fanZoneThreadId = post.fanZoneThreadId;
        this.debateType = "debate";
        this.shareUrl = post.shareUrl;
        this.postMode = true;
    }

    public void bindLiveEvent(BaseActionBarActivity activity, LiveEventDAO liveEvent, String shareTitle, String shareDescription, final CoordinatorLayout coordinatorLayout, FragmentManager fragmentManager, String screenName) {
        this.activity = activity;
        this.liveEvent = liveEvent;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentManager = fragmentManager;
        this.screenName = screenName;
        this.myId = liveEvent.myId;
        this.fanZoneThreadId = liveEvent.fanZoneThreadId;
        this.debateType = "live_match_debate";
        this.shareUrl = liveEvent.shareUrl;
        this.postMode = false;

    }

     /**
      * Needs a prior bind, because the event name comes from the bound activity's resources.
      * category and every map value, including reason, must be non-null for the log loop.
      * ShareContext is fixed at "post" in both modes.
      */
     final void trackShare(String myId, String shareType, String reason, String category, String screenName) {
        Map<String, String> event = new HashMap<>();
        event.put("ShareType", shareType);
        event.put("ShareContext", "post");
        event.put("SharedContentOwner", "system");
        event.put("ScreenName", screenName);
        event.put("Id", myId);
        event.put("Error", reason);
        event.put("Category", category.toLowerCase());

        String type = activity.getResources().getString(R.string.share);
        Log.i("Floating Action Button", "track : " + type.toString());

        for (Map.Entry<String, String> values : event.entrySet()) {
            String key = values.getKey();
            String value = values.getValue();

            Log.i("Floating Action Button", "key : " + key.toString());

            Log.i("Floating Action Button", "value : " + value.toString());
        }

        Localytics.tagEvent(type, event);

    }

    /**
     * Hides the four option buttons. AnimatorSet.setDuration applies to each child, so a normal
     * close runs comment, clipboard, Facebook and then Twitter at 100 ms each, 400 ms in all, and
     * turns the main button back. The first-run path hides all four together in 10 ms with no
     * rotation.
     */
    void animateMenu(boolean isFirstRun){
        AnimatorSet set = new AnimatorSet();
        if(!isFirstRun) {
            set.setDuration(100);
            set.playSequentially(createHideAnimator(commentButton, commentTranslation),
                    createHideAnimator(clipboardButton, clipboardTranslation),
                    createHideAnimator(facebookButton, facebookTranslation),
                    createHideAnimator(twitterButton, twitterTranslation)
            );
        } else {
            set.setDuration(10);
            set.playTogether(createHideAnimator(commentButton, commentTranslation),
                    createHideAnimator(clipboardButton, clipboardTranslation),
                    createHideAnimator(facebookButton, facebookTranslation),
                    createHideAnimator(twitterButton, twitterTranslation)
            );
        }
        set.start();
        // Added after start(); the set runs on later animation frames, so this listener still
        // receives the end of the set.
        set.addListener(new HideAfterAnimationListener(this));
        if(!isFirstRun){
            rotateFab(expandedRotation, collapsedRotation, false);
        }
    }

    final void showOptions(){
        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        set.playSequentially(
                    createShowAnimator(twitterButton, twitterTranslation),
                    createShowAnimator(facebookButton, facebookTranslation),
                    createShowAnimator(clipboardButton, clipboardTranslation),
                    createShowAnimator(commentButton, commentTranslation)
                    );
        // The background appears first. The main button's 300 ms turn then runs alongside four 100
        // ms entries, played Twitter first and comment last, the reverse of the closing order.
        backgroundView.setVisibility(VISIBLE);
        set.start();
        set.addListener(new ShowOptionsAnimatorListener(this));
        rotateFab(collapsedRotation, expandedRotation, true);
    }

    /**
     * Slides from the button's current translation to its offset while fading from full opacity to
     * 0, whatever alpha the button had before.
     */
    private Animator createHideAnimator(View item, float destination) {
        return ObjectAnimator.ofPropertyValuesHolder(
                item,
                PropertyValuesHolder.ofFloat("translationY", destination),
                PropertyValuesHolder.ofFloat(ALPHA, 1f, 0f));
    }

    /**
     * Buttons that are GONE become VISIBLE when the animator is built, before the set starts;
     * INVISIBLE buttons are left unchanged.
     */
    private Animator createShowAnimator(View item, float translate) {
        if(item.getVisibility() == GONE){
            item.setVisibility(VISIBLE);
        }
        return ObjectAnimator.ofPropertyValuesHolder(
                item,
                PropertyValuesHolder.ofFloat("translationY", translate, 0),
                PropertyValuesHolder.ofFloat(ALPHA, 0f, 1f));
    }

    /**
     * The rotation and colour animators share one 300 ms set, and the listener is told whether the
     * button expanded or collapsed.
     */
    private void rotateFab(float from, float to, boolean isExpanded) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator rotateAnim, colorAnim;
        if(isExpanded){
            rotateAnim = ObjectAnimator.ofFloat(ownMoreOptionButton, "rotation", 0, 90);
            colorAnim = ObjectAnimator.ofFloat(ownMoreOptionButton, "backgroundColor", 2.1315585E9f, 2.1315585E9f);
        }else {
            rotateAnim = ObjectAnimator.ofFloat(ownMoreOptionButton, "rotation", 90, 0);
            colorAnim = ObjectAnimator.ofFloat(ownMoreOptionButton, "backgroundColor", 2.1315585E9f, 2.1315585E9f);
        }
        set.setDuration(300);
        set.playTogether(rotateAnim, colorAnim);
        set.start();
        set.addListener(new TintAnimationListener(this, isExpanded));
    }

    /**
     * post wins when both are given. One of post or liveEvent must be non-null, along with its
     * title and shareUrl, since each is joined with concat. A long share is text, URL, a space and
     * the suffix; the title text already ends with a space.
     */
    public static String buildShareText(boolean longShare, PostDAO post, LiveEventDAO liveEvent) {
        String text = null;
        String shareUrl = null;
        String shareSuffix = "";

        if (post != null) {
            if (post.sharingTitle != null) {
                text = post.sharingTitle.concat(" ");
            } else {
                text = post.title.concat(" ");
            }

            shareUrl = post.shareUrl;
            shareSuffix = post.shareSuffix == null ? "" : post.shareSuffix;

        } else if (liveEvent != null) {
            text = "Get latest reaction to ".concat(liveEvent.title).concat(" ");
            shareUrl = liveEvent.shareUrl;
            shareSuffix = liveEvent.shareSuffix == null ? "" : liveEvent.shareSuffix;
        }

        if (longShare) {
            return text.concat(shareUrl).concat(" ").concat(shareSuffix);
        } else {
            // The cap excludes the added "...". With a 10-character suffix the cap is 90, so a
            // 120-character text becomes its first 90 characters plus "...", then the suffix,
            // giving 103 characters before the space and URL. A suffix longer than 100 characters
            // makes the cut index negative, and substring throws.
            if (text.length() > (100 - shareSuffix.length())) {
                text = text.substring(0, (100 - shareSuffix.length())).concat("...");
            }
            return text.concat(shareSuffix).concat(" ").concat(shareUrl);
        }
    }

}
