/*
 * Drives a RecyclerView of comments. getItemViewType classifies each CommentDAO as a plain
 * comment, a host talking point or one of five match events; onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. Comment rows get per-row listeners that call back
 * into this adapter, and the like and dislike callbacks repaint the cheer and boo controls through
 * applyReaction. Many fields are shared with those listeners. hasType, isTalkingPoint and
 * commentOwner are rewritten by getItemViewType, so they reflect the last position classified.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.dao.Likeable;
import com.garsano.breathesportapp.backend.dao.comment.AuthorDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.post.UserActivityDAO;
import com.garsano.breathesportapp.callbacks.SocialLoginCallback;
import com.garsano.breathesportapp.fragments.ConversationFragment;
import com.garsano.breathesportapp.fragments.ProfileFragment;
import com.garsano.breathesportapp.utils.CustomLinkMovementMethod;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.views.CheerBooPagerAdapter;
import com.e.a.ak;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType, onCreateViewHolder and onBindViewHolder use these as view types.
     */
    final private int TYPE_COMMENT = 0;
    final private int TYPE_TALKING_POINT = 1;
    final private int TYPE_SUBSTITUTION = 2;
    final private int TYPE_GOAL = 3;
    final private int TYPE_BOOKING = 4;
    final private int TYPE_DISMISSAL = 5;
    final private int TYPE_OWN_GOAL = 6;
    /**
     * Post category. It is passed to ConversationFragment and lower-cased in applyReaction for the
     * Reaction event, so it must be non-null whenever a reaction is applied.
     */
    public String category;
    /**
     * itemLabel and suffix are only forwarded: itemLabel under MenuActivity.referrerKey and suffix
     * under suffix in the conversation arguments.
     */
    public String itemLabel;
    public String suffix;
    /**
     * Reset to false and possibly set by each getItemViewType call. bindComment and the reaction
     * callbacks read whatever the latest classification left here, not a per-row value.
     */
    public boolean isTalkingPoint = false;

    /**
     * True when the last classified comment had a non-null type. In applyReaction it selects the
     * LiveEvent rather than the Post analytics category.
     */
    public boolean hasType = false;

    public String screenName;

    public String eventCategory;

    /**
     * Passed to the conversation fragment. getItemViewType overwrites it with host when a talking
     * point is classified, and it is not reset for later rows here.
     */
    public String commentOwner;

    public String commentRecipient;
    /**
     * Receives showCommentOptions from both the more-options and share buttons.
     */
    public SocialLoginCallback reportListener;
    FragmentManager fragmentManager;
    Context context;
    String conversationType;
    String postUrl;
    /**
     * Backing list, read by position in every bind and by ConversationClickListener. The
     * constructor stores the caller's list by reference.
     */
    List<CommentDAO> comments;
    /**
     * Layout for plain comments and for any unknown view type, including -1 from unmatched match
     * events.
     */
    int layoutResId;
    String username;
    String postId;

    /**
     * Color resource id forwarded to the conversation fragment; the like and dislike callbacks
     * pass R.color.grey to applyReaction instead.
     */
    int sportColorResId;
    boolean userType = false;
    /**
     * Static, so each new adapter replaces the activity that openProfile, the image loader in
     * bindComment and ConversationClickListener use for every instance.
     */
    static BaseActionBarActivity activity;

    public CustomCommentAdapter(
            BaseActionBarActivity activity,
            int resourceId,
            List<CommentDAO> comments,
            FragmentManager fragmentManager,
            String conversationType,
            int sportColorResId,
            String postUrl,
            boolean userType,
            String username,
            String postId,
            String screenName,
            String eventCategory,
            String commentOwner,
            String commentRecipient,
            String category,
            String itemLabel,
            String suffix,
            SocialLoginCallback reportListener) {
        this.context = activity;
        this.comments = comments;
        this.layoutResId = resourceId;
        this.fragmentManager = fragmentManager;
        this.conversationType = conversationType;
        this.sportColorResId = sportColorResId;
        this.postUrl = postUrl;
        this.userType = userType;
        CustomCommentAdapter.activity = activity;
        this.username = username;
        this.postId = postId;
        this.screenName = screenName;
        this.eventCategory = eventCategory;
        this.commentOwner = commentOwner;
        this.commentRecipient = commentRecipient;
        this.category = category;
        this.itemLabel = itemLabel;
        this.suffix = suffix;
        this.reportListener = reportListener;
    }

    /**
     * Reports a cheer (liked true) or boo (liked false) to analytics and Localytics, then repaints
     * both buttons and counters. The chosen button gets its selected icon and is disabled, the
     * other is re-enabled with its unselected icon, and both counters show the likeable's current
     * counts. sportColor picks the icon set: R.color.white selects the large xxhdpi icons, any
     * other color the small post icons. sportColor is also the text color of the side not chosen.
     */
    public static void applyReaction(
            Context context,
            boolean liked,
            Likeable likeable,
            ImageView cheerButton,
            ImageView booButton,
            TextView cheerNumberText,
            TextView booNumberText,
            boolean hasType,
            boolean isTalkingPoint,
            String conversationType,
            String eventCategory,
            int sportColor,
            String category) {

        // The branch order sets the analytics label. A post always wins; otherwise hasType with
        // isTalkingPoint gives Talking Point, hasType alone gives a LiveEvent comment, and no type
        // gives a Post comment.
        if (likeable.isPost()) {
            GarsaNoApplication.getInstance().analytics.a("User " + (liked ? "cheered" : "booed") + " post", new ak().a("category", "Post").a("label", likeable.getMyId()));
        } else if (hasType && !isTalkingPoint)
            GarsaNoApplication.getInstance().analytics.a("User " + (liked ? "cheered" : "booed") + " comment", new ak().a("category", "LiveEvent").a("label", likeable.getMyId()));
        else if (hasType && isTalkingPoint) {
            GarsaNoApplication.getInstance().analytics.a("User " + (liked ? "cheered" : "booed") + " a Talking Point", new ak().a("category", "LiveEvent").a("label", likeable.getMyId()));
        } else
            GarsaNoApplication.getInstance().analytics.a("User " + (liked ? "cheered" : "booed") + " comment", new ak().a("category", "Post").a("label", likeable.getMyId()));

        // ReactionContext is eventCategory unless the row is a talking point. For example, hasType
        // true and isTalkingPoint true give talking point whatever eventCategory holds.
        String context2 = eventCategory;
        if (hasType && isTalkingPoint) context2 = "talking point";

        Map<String, String> events = new HashMap<>();
        events.put("ReactionType", (liked) ? "cheer" : "boo"); // Did the user cheer or boo?
        events.put("ReactionContext", context2); // In what context was the user reacting to someone?
        events.put("ScreenName", conversationType); // The screen the user was on when taking the action
        events.put("Id", likeable.getMyId()); // The comment or post the user reacted to
        events.put("Category", category.toLowerCase()); // The category of the post
        Localytics.tagEvent("Reaction", events);

        Log.i("CustomCommentAdapter", "cheered : " + liked);

        int localCheerIconSelected;
        int localBooIconSelected;

        int cheer_icon_unselected;
        int boo_icon_unselected;

        if (sportColor == R.color.white) {
            localCheerIconSelected = R.drawable.cheer_icon_selected_xxhdpi;
            localBooIconSelected = R.drawable.boo_icon_selected_xxhdpi;
            cheer_icon_unselected = R.drawable.cheer_icon_unselected_xxhdpi;
            boo_icon_unselected = R.drawable.boo_icon_unselected_xxhdpi;

        } else {
            localCheerIconSelected = R.drawable.post_cheer_icon_small_green_xxhdpi;
            localBooIconSelected = R.drawable.post_boo_icon_small_red_xxdhpi;
            cheer_icon_unselected = R.drawable.post_cheer_icon_small_xxhdpi;
            boo_icon_unselected = R.drawable.boo_cheer_icon_small_xxhdpi;
        }

        // In the liked branch the cheer block also touches booButton and cheerNumberText, so with
        // a non-null cheerButton those must be non-null too. The else branch mirrors this for
        // booButton.
        if (liked) {
            if (cheerButton != null) {
                cheerButton.setImageResource(localCheerIconSelected);

                cheerButton.setEnabled(false);
                booButton.setEnabled(true);

                cheerNumberText.setTextColor(context.getResources().getColor(R.color.green_garsano));
            }
            if (booButton != null) {
                booButton.setImageResource(boo_icon_unselected);
                booNumberText.setTextColor(context.getResources().getColor(sportColor));
            }
        } else {
            if (booButton != null) {
                booButton.setImageResource(localBooIconSelected);

                booButton.setEnabled(false);
                cheerButton.setEnabled(true);

                booNumberText.setTextColor(context.getResources().getColor(R.color.red_error));
            }
            if (cheerButton != null) {
                cheerButton.setImageResource(cheer_icon_unselected);
                cheerNumberText.setTextColor(context.getResources().getColor(sportColor));
            }
        }
        if (cheerNumberText != null) {
            cheerNumberText.setText(String.valueOf(likeable.getLikesCount()));
        }
        if (booNumberText != null) {
            booNumberText.setText(String.valueOf(likeable.getDislikesCount()));
        }

    }

    /**
     * Classifies by comment.type, case-insensitively. HostTalkingPoint counts as a talking point
     * only in a live_match_debate room. Comment, a null type and any unrecognised type become
     * TYPE_COMMENT. Event maps matchEvent.type to the five event types and returns -1 for anything
     * else. Each call may change hasType, isTalkingPoint and commentOwner.
     */
    @Override
    public int getItemViewType(int position) {

        CommentDAO comment = comments.get(position);
        // Reset first so a talking point seen earlier does not carry over into this row's
        // classification.
        this.isTalkingPoint = false;

        if (comment.type != null) {
            this.hasType = true;
            if (comment.type.equalsIgnoreCase("HostTalkingPoint") && conversationType.equalsIgnoreCase("live_match_debate")) {
                this.isTalkingPoint = true;
                this.commentOwner = "host";
                return TYPE_TALKING_POINT;
            } else if (comment.type.equalsIgnoreCase("Comment")) {
                return TYPE_COMMENT;
            } else if (comment.type.equalsIgnoreCase("Event")) {
                this.hasType = true;
                // matchEvent must be non-null for Event comments. For example, type Event with
                // matchEvent.type YellowCard yields TYPE_BOOKING.
                if (comment.matchEvent.type.equalsIgnoreCase("Substitute")) {
                    return TYPE_SUBSTITUTION;
                } else if (comment.matchEvent.type.equalsIgnoreCase("Goal")) {
                    return TYPE_GOAL;
                } else if (comment.matchEvent.type.equalsIgnoreCase("YellowCard")) {
                    return TYPE_BOOKING;
                } else if (comment.matchEvent.type.equalsIgnoreCase("RedCard")) {
                    return TYPE_DISMISSAL;
                } else if (comment.matchEvent.type.equalsIgnoreCase("OwnGoal")) {
                    return TYPE_OWN_GOAL;
                }
                // -1 matches no case in onCreateViewHolder or onBindViewHolder, so such rows fall
                // to the default branches and render as plain comments.
                return -1;
            }
        } else {
            this.hasType = false;
        }
        return TYPE_COMMENT;
    }

    /**
     * Talking points and plain comments share PersonalityViewHolder with different layouts. Goal,
     * booking, dismissal and own goal share MatchEventViewHolder over their own layouts, and
     * substitutions get SubstitutionViewHolder. The holder class chosen here must match the cast
     * in onBindViewHolder for the same view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view;
        PersonalityViewHolder holder;
        SubstitutionViewHolder substitutionViewHolder;
        MatchEventViewHolder matchEventViewHolder;
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE_COMMENT:
                view = inflater.inflate(layoutResId, viewGroup, false);
                holder = new PersonalityViewHolder(this, view);
                return holder;
            case TYPE_TALKING_POINT:
                view = inflater.inflate(R.layout.talking_point_row, viewGroup, false);
                holder = new PersonalityViewHolder(this, view);
                return holder;
            case TYPE_SUBSTITUTION:
                view = inflater.inflate(R.layout.key_event_substitution, viewGroup, false);
                substitutionViewHolder = new SubstitutionViewHolder(this, view);
                return substitutionViewHolder;
            case TYPE_GOAL:
                view = inflater.inflate(R.layout.key_event_goal, viewGroup, false);
                matchEventViewHolder = new MatchEventViewHolder(this, view);
                return matchEventViewHolder;
            case TYPE_BOOKING:
                view = inflater.inflate(R.layout.key_event_booking, viewGroup, false);
                matchEventViewHolder = new MatchEventViewHolder(this, view);
                return matchEventViewHolder;
            case TYPE_DISMISSAL:
                view = inflater.inflate(R.layout.key_event_dismissal, viewGroup, false);
                matchEventViewHolder = new MatchEventViewHolder(this, view);
                return matchEventViewHolder;
            case TYPE_OWN_GOAL:
                view = inflater.inflate(R.layout.key_event_own_goal, viewGroup, false);
                matchEventViewHolder = new MatchEventViewHolder(this, view);
                return matchEventViewHolder;
            default:
                view = inflater.inflate(layoutResId, viewGroup, false);
                holder = new PersonalityViewHolder(this, view);
                return holder;
        }
    }

    /**
     * Dispatches on the holder's stored view type instead of recomputing it, so each cast matches
     * what onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewHolder.getItemViewType()) {
            case TYPE_COMMENT:
            case TYPE_TALKING_POINT:
                PersonalityViewHolder commenttalkingPointViewHolder = (PersonalityViewHolder) viewHolder;
                bindComment(commenttalkingPointViewHolder, i);
                break;
            case TYPE_SUBSTITUTION:
                SubstitutionViewHolder substitutionViewHolder = (SubstitutionViewHolder) viewHolder;
                bindSubstitution(substitutionViewHolder, i);
                break;
            case TYPE_GOAL:
            case TYPE_BOOKING:
            case TYPE_DISMISSAL:
            case TYPE_OWN_GOAL:
                MatchEventViewHolder matchEventViewHolder = (MatchEventViewHolder) viewHolder;
                bindKeyEvent(matchEventViewHolder, i);
                break;
            default:
                PersonalityViewHolder defaultViewHolder = (PersonalityViewHolder) viewHolder;
                bindComment(defaultViewHolder, i);
                break;
        }
    }

    /**
     * Fills a goal, booking, dismissal or own-goal row: player name followed by a dash (skipped
     * when null), team, and minute. For example, eventTime 67 becomes 67'. A minute of zero or
     * less leaves eventTimeText untouched.
     */
    private void bindKeyEvent(MatchEventViewHolder viewHolder, int i) {
        CommentDAO comment = comments.get(i);
        if (!comment.matchEvent.type.equalsIgnoreCase("Substitute")) {
            if (comment.matchEvent.player != null)
                viewHolder.playerText.setText(comment.matchEvent.player.concat(" - "));
            viewHolder.teamText.setText(comment.matchEvent.team);
        }
        if (comment.matchEvent.eventTime > 0) {
            viewHolder.eventTimeText.setText(Integer.toString(comment.matchEvent.eventTime).concat("'"));
        }
    }

    /**
     * Shows player in and player out, each followed by a dash, with the same team on both sides,
     * then the minute when it is positive. playerIn and playerOut must be non-null.
     */
    private void bindSubstitution(
            SubstitutionViewHolder viewHolder,
            int i) {
        CommentDAO comment = comments.get(i);
        if (comment.matchEvent.type.equalsIgnoreCase("Substitute")) {
            viewHolder.playerInText.setText(comment.matchEvent.playerIn.concat(" - "));
            viewHolder.playerOutText.setText(comment.matchEvent.playerOut.concat(" - "));
            viewHolder.teamInText.setText(comment.matchEvent.team);
            viewHolder.teamOutText.setText(comment.matchEvent.team);
            Log.i("", "eventType substituion player in/out");
        }
        if (comment.matchEvent.eventTime > 0) {
            Log.i("", "eventType time : " + comment.matchEvent.eventTime);
            viewHolder.eventTimeText.setText(Integer.toString(comment.matchEvent.eventTime).concat("'"));
            Log.i("", "eventType time");
        }
    }

    /**
     * Fills a comment or talking-point row from the comment at position i. The author id is stored
     * as a tag on the name, handle and avatar so the author click listeners can open the profile.
     * A null comment leaves the recycled holder untouched.
     */
    private void bindComment(PersonalityViewHolder viewHolder, int i) {
        CommentDAO comment = comments.get(i);

        if (comment != null) {
            viewHolder.commentsNumberText.setText(Integer.toString(comment.noOfComments));

            viewHolder.cheerNumberText.setText(Integer.toString(comment.noOfLikes));
            viewHolder.booNumberText.setText(Integer.toString(comment.noOfDislikes));

            viewHolder.timeText.setText(Globals.getTimeDifferenceString(comment.dateCreated));

            String commentMsg = comment.getMessage();

            setFormattedText(context, commentMsg, viewHolder.commentHeaderText);
            // commentHeaderText's tag holds the adapter position, unlike the other views, which
            // are tagged with the author id.
            viewHolder.commentHeaderText.setTag(i);

            // Button state mirrors the user's earlier reaction. A reaction already chosen is shown
            // selected and its button disabled, so the same reaction cannot be sent twice from
            // this row.
            if (comment.userActivity != null) {
                UserActivityDAO userActivity = comment.userActivity;

                viewHolder.cheerButton.setImageResource((userActivity.hasLiked) ? R.drawable.post_cheer_icon_small_green_xxhdpi : R.drawable.post_cheer_icon_small_xxhdpi);
                viewHolder.cheerNumberText.setTextColor((userActivity.hasLiked) ? context.getResources().getColor(R.color.green_garsano) : context.getResources().getColor(R.color.grey));

                viewHolder.cheerButton.setEnabled(!userActivity.hasLiked);

                viewHolder.cheerButton.setOnClickListener(new LikeClickListener(this, comment, viewHolder));

                viewHolder.booButton.setImageResource((userActivity.hasDisliked) ? R.drawable.post_boo_icon_small_red_xxdhpi : R.drawable.boo_cheer_icon_small_xxhdpi);
                viewHolder.booNumberText.setTextColor((userActivity.hasDisliked) ? context.getResources().getColor(R.color.red_error) : context.getResources().getColor(R.color.grey));

                viewHolder.booButton.setEnabled(!userActivity.hasDisliked);

                viewHolder.booButton.setOnClickListener(new DislikeClickListener(this, comment, viewHolder));

                // Writes a static flag on ConversationFragment from this row's hasFlagged. When
                // several rows are bound, the last one bound decides the value.
                ConversationFragment.sharingEnabled = userActivity.hasFlagged;
            }

            final AuthorDAO author = comment.author;

            if (author.avatarUrl != null) {
                viewHolder.avatarImage.setImageUrl(author.avatarUrl, VolleyManager.getInstance(activity.getApplicationContext()).getJpegLoader());
            } else {
                viewHolder.avatarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.default_avatar_xxhdpi));
                viewHolder.avatarImage.setImageUrl(null, VolleyManager.getInstance(activity.getApplicationContext()).getJpegLoader());
            }

            viewHolder.avatarImage.setTag(author.myId);

            // Only authors whose type is Fan hide the badge, and author.type must be non-null. A
            // hidden badge shifts the name, handle and time down with 20 px of top padding; a
            // visible one resets it to 0 so recycled rows do not keep the old padding.
            int badgeVisibility = (author.type.equalsIgnoreCase("Fan")) ? View.GONE : View.VISIBLE;
            viewHolder.badgeImage.setVisibility(badgeVisibility);

            if (viewHolder.badgeImage.getVisibility() == View.GONE) {
                viewHolder.nameText.setPadding(0, 20, 0, 0);
                viewHolder.usernameText.setPadding(0, 20, 0, 0);
                viewHolder.timeText.setPadding(0, 20, 0, 0);
            } else {
                viewHolder.nameText.setPadding(0, 0, 0, 0);
                viewHolder.usernameText.setPadding(0, 0, 0, 0);
                viewHolder.timeText.setPadding(0, 0, 0, 0);
            }
            viewHolder.nameText.setText(author.name);
            viewHolder.nameText.setTag(author.myId);

            viewHolder.usernameText.setText("@" + author.username);
            viewHolder.usernameText.setTag(author.myId);

            if (viewHolder.topLine != null) {
                // The top divider is hidden only on the first row: position 0 is INVISIBLE,
                // position 1 onward VISIBLE.
                viewHolder.topLine.setVisibility((i == 0) ? View.INVISIBLE : View.VISIBLE);
            }

            if (viewHolder.bottomLine != null) {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            viewHolder.nameText.setOnClickListener(new AuthorNameClickListener(this));
            viewHolder.usernameText.setOnClickListener(new AuthorHandleClickListener(this));
            viewHolder.avatarImage.setOnClickListener(new AuthorAvatarClickListener(this));
            // Both buttons are optional, and a layout without them simply gets no listener. Either
            // button ends in reportListener.showCommentOptions.
            if (viewHolder.moreOptionButton != null)
                viewHolder.moreOptionButton.setOnClickListener(new MoreOptionsClickListener(this, author, comment, viewHolder));
            if (viewHolder.shareButton != null)
                viewHolder.shareButton.setOnClickListener(new ReportClickListener(this, author, comment, viewHolder));

            // Tapping the message opens a thread only in debate and live_match_debate rooms. Other
            // conversation types get no click listener on the header here.
            if (conversationType.equalsIgnoreCase("debate") || conversationType.equalsIgnoreCase("live_match_debate")) {
                viewHolder.commentHeaderText.setOnClickListener(new ConversationClickListener(this, i));
            }

            // A new CheerBooPagerAdapter is built on every bind. configure receives the
            // adapter-wide hasType and isTalkingPoint, which hold the result of the latest
            // getItemViewType call.
            viewHolder.pager.setAdapter(new CheerBooPagerAdapter(context, viewHolder.itemView));
            viewHolder.pager.configure(
                    getActivity(),
                    comment,
                    new CheerBooViews(this, viewHolder),
                    hasType,
                    isTalkingPoint,
                    screenName,
                    eventCategory,
                    category);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Appends to the end of the list passed in, which is this adapter's list only if the caller
     * passes that same list. No RecyclerView notification is sent, so callers must notify the
     * adapter themselves.
     */
    public void addComments(List<CommentDAO> adapterList, ArrayList<CommentDAO> comments) {
        adapterList.addAll(adapterList.size(), comments);
    }

    /**
     * Removes the exact sequence CR LF TAB, converts HTML to plain text, and keeps the unconverted
     * text if parsing throws. It then linkifies web URLs and sets CustomLinkMovementMethod, since
     * Linkify links need a movement method to react to taps. For example, <b>Hi</b>, CR LF TAB,
     * there becomes Hithere. commentMsg must be non-null.
     */
    public static void setFormattedText(final Context context, String commentMsg, TextView textView) {
        String modifiedText = commentMsg.replaceAll("\r\n\t", "");
        try {
            modifiedText = Html.fromHtml(modifiedText).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setText(modifiedText);
        Linkify.addLinks(textView, Linkify.WEB_URLS);

        CustomLinkMovementMethod linkMovementMethod = CustomLinkMovementMethod.getInstance(context);
        textView.setMovementMethod(linkMovementMethod);
    }

    /**
     * The cast holds only because the constructor stores a BaseActionBarActivity as context.
     */
    final BaseActionBarActivity getActivity() {
        return ((BaseActionBarActivity) this.context);
    }

    /**
     * Maps the screen type to the room name sent with a conversation: debate gives conversation,
     * live_match_debate gives conversation_event, and any other value returns null.
     */
    public String getConversationType() {
        String room = null;

        if (conversationType.equalsIgnoreCase("debate")) room = "conversation";
        else if (conversationType.equalsIgnoreCase("live_match_debate")) room = "conversation_event";
        return room;
    }

    /**
     * The three author click listeners call this with an author id. Without network it only shows
     * an error. Otherwise it adds ProfileFragment over content_frame with fade animations and a
     * back-stack entry, so Back removes the profile and reveals the screen underneath.
     */
    public void openProfile(String userId) {
        if (!BaseActionBarActivity.isNetworkAvailable(context)) {
            activity.showNoNetworkError();
        } else {
            GarsaNoApplication.getInstance().analytics.a("User views another GarsaNo user's profile", new ak().a("category", "Profile").a("label", userId));
            ProfileFragment profileFragment = new ProfileFragment();
            MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);

            Bundle bundle = new Bundle();
            bundle.putString("author_comment_id", userId);
            profileFragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            fragmentTransaction.add(R.id.content_frame, profileFragment, "profile_fragment");
            fragmentTransaction.addToBackStack("go to profile from comment");
            fragmentTransaction.commit();
        }
    }
}
