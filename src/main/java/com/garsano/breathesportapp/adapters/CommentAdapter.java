/*
 * Binds an array of comments to list rows for conversation screens. getView chooses a layout from
 * each comment's type, fills in author, text, time and reaction counts, and wraps the row as a
 * page of a CheerBooViewPager; match events get key-event layouts instead. The click listeners
 * attached in getView call back into openProfile, showMoreOptions and the static applyReaction,
 * which logs analytics and restyles the cheer and boo views. hasEvent and isHostTalkingPoint are
 * rewritten by every getView call and read later by the reaction tasks. showMoreOptions writes
 * static fields of ConversationFragment.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.dao.Likeable;
import com.garsano.breathesportapp.backend.dao.comment.AuthorDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.post.UserActivityDAO;
import com.garsano.breathesportapp.fragments.ConversationFragment;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.CustomLinkMovementMethod;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.utils.HexagonNetworkImageView;
import com.garsano.breathesportapp.views.CheerBooPagerAdapter;
import com.garsano.breathesportapp.views.CheerBooViewPager;
import com.e.a.ak;
import com.localytics.android.Localytics;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the custom adapter used for the conversation screen.
 */
public class CommentAdapter extends ArrayAdapter
{
    /**
     * This array backs getCount, getItem and getView. It must be non-null before the list asks for
     * its count, because getCount reads its length directly.
     */
    CommentDAO[] comments;
    /**
     * Compared case-insensitively against debate and live_match_debate. It decides the
     * talking-point layout, the message click handler, the conversation type and whether the
     * more-options panel is filled. It is dereferenced without a null check.
     */
    String screenType;
    int pageIndex;
    public String title;
    public String subtitle;
    /**
     * Used for inflation, resources and starting activities. getActivity casts it, so it has to be
     * a BaseActionBarActivity.
     */
    Context context;
    /**
     * The layout for ordinary comment rows. It must contain every view id that getView reads
     * without a null check, including the avatar, the badge and both reaction buttons and counts.
     */
    int layoutResId;

    String pageTitle;
    FragmentManager fragmentManager;

    static BaseActionBarActivity activity;
    /**
     * showMoreOptions hides this, so it must be set before any more-options or share button is
     * tapped.
     */
    android.support.v7.app.ActionBar actionBar;
    /**
     * getView sets this for each row it binds: true for any typed comment, false for an untyped
     * one. CheerTask and BooTask read its current value when their refresh runs.
     */
    public boolean hasEvent;
    /**
     * Reset to false at the start of each getView call. It is true only while binding a
     * HostTalkingPoint on a live_match_debate screen.
     */
    public boolean isHostTalkingPoint;
    /**
     * Passed to CheerBooViewPager.configure, and by the reaction tasks to applyReaction.
     */
    public String teamId;
    public String eventId;
    /**
     * Set to host when a talking point row is bound. It is not cleared for other rows.
     */
    public String speaker;
    public String matchId;
    String sourceName;
    public String contextId;
    String localeCode;
    boolean liveFlag;


    /**
     * Passes the context and resource 0 to ArrayAdapter. getCount and getItem are overridden to
     * read the comments array, so ArrayAdapter's own list is never consulted.
     */
    protected CommentAdapter(Context context)
    {
        super(context, 0);
        this.context = context;
    }


    @Override
    public Object getItem(int position)
    {
        return getComment(position);
    }


    @Override
    public int getCount()
    {
        return comments.length;
    }


    public CommentDAO getComment(int index)
    {
        return comments[index];
    }


    /**
     * Inflates new views on every call, and the incoming convertView is replaced rather than
     * reused. Comment rows return a pager wrapper, and match events return their key-event layout.
     * An Event whose match event type is not one of the five handled keeps both views null, so
     * an empty view is returned.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = null;
        View viewEvents = null;

        CommentDAO comment = getComment(position);
        // Resetting this per row stops a talking point bound earlier from marking the current row.
        isHostTalkingPoint = false;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Typed comments choose their layout by type. Comments with no type always take the plain
        // comment layout in the else branch.
        if (comment.type != null)
        {
            hasEvent = true;
            // A HostTalkingPoint gets its own layout only on live_match_debate screens. Elsewhere
            // it matches neither Comment nor Event and is drawn with layoutResId.
            if (comment.type.equalsIgnoreCase("HostTalkingPoint") && screenType.equalsIgnoreCase("live_match_debate"))
            {
                view = inflater.inflate(R.layout.talking_point_row, parent, false);
                isHostTalkingPoint = true;
                speaker = "host";
                Log.i("", "eventType talkingpoint");
            }
            else
            {
                if (comment.type.equalsIgnoreCase("Comment"))
                {
                    view = inflater.inflate(layoutResId, parent, false);
                    Log.i("", "eventType comment");
                }
                else
                {
                    // Event rows fill only viewEvents and leave view null. This skips the
                    // comment-binding block, and the key-event branch fills the row instead.
                    // comment.matchEvent must be non-null here.
                    if (comment.type.equalsIgnoreCase("Event"))
                    {
                        hasEvent = true;
                        if (comment.matchEvent.type.equalsIgnoreCase("Substitute"))
                        {
                            getActivity().getResources().getDisplayMetrics();
                            viewEvents = inflater.inflate(R.layout.key_event_substitution, parent, false);
                            Log.i("", "eventType substitution");
                        }
                        else if (comment.matchEvent.type.equalsIgnoreCase("Goal"))
                        {
                            viewEvents = inflater.inflate(R.layout.key_event_goal, parent, false);
                            Log.i("", "eventType goal");
                        }
                        else if (comment.matchEvent.type.equalsIgnoreCase("YellowCard"))
                        {
                            viewEvents = inflater.inflate(R.layout.key_event_booking, parent, false);
                            Log.i("", "eventType yellow card");
                        }
                        else if (comment.matchEvent.type.equalsIgnoreCase("RedCard"))
                        {
                            viewEvents = inflater.inflate(R.layout.key_event_dismissal, parent, false);
                            Log.i("", "eventType red card");
                        }
                        else if (comment.matchEvent.type.equalsIgnoreCase("OwnGoal"))
                        {
                            viewEvents = inflater.inflate(R.layout.key_event_own_goal, parent, false);
                            Log.i("", "eventType own goal");
                        }
                    }
                    else
                    {
                        view = inflater.inflate(layoutResId, parent, false);
                    }
                }
            }
        }
        else
        {
            hasEvent = false;
            view = inflater.inflate(layoutResId, parent, false);
        }

        // This block binds comment-like rows. Every view looked up here except the two avatar
        // lines, more-options, share and cover is used without a null check.
        if (view != null)
        {
            CustomFont textViewPersonalityName = (CustomFont) view.findViewById(R.id.textViewPersonalityName);
            CustomFont textViewPersonalityUsername = (CustomFont) view.findViewById(R.id.textViewPersonalityUsername);
            CustomFont textViewTime = (CustomFont) view.findViewById(R.id.textViewTime);
            CustomFont messageText = (CustomFont) view.findViewById(R.id.textViewCommentHeader);
            CustomFont textViewCommentsNumber = (CustomFont) view.findViewById(R.id.textViewCommentsNumber);
            CustomFont textViewCheerNumber = (CustomFont) view.findViewById(R.id.textViewCheerNumber);
            CustomFont textViewBooNumber = (CustomFont) view.findViewById(R.id.textViewBooNumber);
            HexagonNetworkImageView imagePersonalityAvatar = (HexagonNetworkImageView) view.findViewById(R.id.imagePersonalityAvatar);
            final ImageView imageButtonCheers = (ImageView) view.findViewById(R.id.imageButtonCheers);
            final ImageView imageButtonBoo = (ImageView) view.findViewById(R.id.imageButtonBoo);
            View topArrow = view.findViewById(R.id.line_above_avatar);
            View bottomArrow = view.findViewById(R.id.line_below_avatar);
            ImageView badge = (ImageView) view.findViewById(R.id.imageViewPersonalityBadge);
            // The returned view is a fresh pager wrapper. The inflated row becomes its page
            // through CheerBooPagerAdapter below, rather than being returned directly.
            convertView = inflater.inflate(R.layout.item_pager_layout, parent, false);

            textViewCommentsNumber.setText(Integer.toString(comment.noOfComments));
            textViewCheerNumber.setText(Integer.toString(comment.noOfLikes));
            textViewBooNumber.setText(Integer.toString(comment.noOfDislikes));
            textViewTime.setText(Globals.getTimeDifferenceString(comment.dateCreated));
            String text = comment.getMessage();
            setHtmlTextWithLinks(context, text, messageText);
            messageText.setTag(position);

            // Reaction icons, colors and click listeners are set only when userActivity exists.
            // Without it, the buttons keep their layout defaults and do nothing on tap.
            if (comment.userActivity != null)
            {
                UserActivityDAO userActivity = comment.userActivity;
                // A green icon and text mark a cheer the user has already given. That button is
                // disabled, so its listener cannot fire the same reaction again. The boo button
                // below follows the same rule in red.
                imageButtonCheers.setImageResource(userActivity.hasLiked ? R.drawable.post_cheer_icon_small_green_xxhdpi : R.drawable.post_cheer_icon_small_xxhdpi);
                textViewCheerNumber.setTextColor(userActivity.hasLiked ? context.getResources().getColor(R.color.green_garsano) : context.getResources().getColor(R.color.grey));
                if (userActivity.hasLiked)
                {
                    imageButtonCheers.setEnabled(false);
                }
                imageButtonCheers.setOnClickListener(new CheerClickListener(this, position, imageButtonCheers, imageButtonBoo, textViewCheerNumber, textViewBooNumber));
                imageButtonBoo.setImageResource(userActivity.hasDisliked ? R.drawable.post_boo_icon_small_red_xxdhpi : R.drawable.boo_cheer_icon_small_xxhdpi);
                textViewBooNumber.setTextColor(userActivity.hasDisliked ? context.getResources().getColor(R.color.red_error) : context.getResources().getColor(R.color.grey));
                if (userActivity.hasDisliked)
                {
                    imageButtonBoo.setEnabled(false);
                }
                imageButtonBoo.setOnClickListener(new BooClickListener(this, position, imageButtonCheers, imageButtonBoo, textViewCheerNumber, textViewBooNumber));
                // This static flag takes the flagged state of whichever row was bound last.
                ConversationFragment.sharingEnabled = userActivity.hasFlagged;
            }

            final AuthorDAO author = comment.author;
            if (author.avatarUrl != null)
            {
                imagePersonalityAvatar.setImageUrl(author.avatarUrl, VolleyManager.getInstance(getContext()).getJpegLoader());
            }
            else
            {
                imagePersonalityAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.default_avatar_xxhdpi));
                imagePersonalityAvatar.setImageUrl(null, VolleyManager.getInstance(getContext()).getJpegLoader());
            }
            // The author id is stored as a tag here and on the name and username views. The three
            // profile listeners read it back with getTag().toString().
            imagePersonalityAvatar.setTag(author.myId);

            // Only authors whose type is Fan, compared case-insensitively, lose the badge.
            // author.type must be non-null.
            badge.setVisibility(author.type.equalsIgnoreCase("Fan") ? View.GONE : View.VISIBLE);

            // Without the badge, the name, username and time views get 20 px of top padding, and
            // their other sides are set to 0. Each row is inflated fresh, so this padding never
            // leaks to a row that has a badge.
            if (badge.getVisibility() == View.GONE)
            {
                textViewPersonalityName.setPadding(0, 20, 0, 0);
                textViewPersonalityUsername.setPadding(0, 20, 0, 0);
                textViewTime.setPadding(0, 20, 0, 0);
            }

            textViewPersonalityName.setText(author.name);
            textViewPersonalityName.setTag(author.myId);

            textViewPersonalityUsername.setText("@" + author.username);
            textViewPersonalityUsername.setTag(author.myId);

            // The line above the avatar is hidden on the first row, and the line below it on the
            // last row. For example, with 3 rows, row 0 hides its top line and row 2 its bottom
            // line. A single row hides both.
            if (topArrow != null)
            {
                int val;
                if (position == 0)
                {
                    val = View.INVISIBLE;
                }
                else
                {
                    val = View.VISIBLE;
                }
                topArrow.setVisibility(val);
            }

            if (bottomArrow != null)
            {
                int val;
                if (position == getCount() - 1)
                {
                    val = View.INVISIBLE;
                }
                else
                {
                    val = View.VISIBLE;
                }
                bottomArrow.setVisibility(val);
            }

            ImageButton moreOptions = (ImageButton) view.findViewById(R.id.imageButtonMoreOption);
            ImageButton share = (ImageButton) view.findViewById(R.id.imageButtonShare);

            textViewPersonalityName.setOnClickListener(new NameClickListener(this));
            textViewPersonalityUsername.setOnClickListener(new UsernameClickListener(this));

            imagePersonalityAvatar.setOnClickListener(new AvatarClickListener(this));

            if (moreOptions != null)
            {
                moreOptions.setOnClickListener(new MoreOptionsListener(this, author, comment, messageText));
            }

            if (share != null)
            {
                share.setOnClickListener(new ShareClickListener(this, author, comment, messageText));
            }

            // Only the two debate screen types attach CommentClickListener to the message text.
            if (screenType.equalsIgnoreCase("debate") || screenType.equalsIgnoreCase("live_match_debate"))
            {
                messageText.setOnClickListener(new CommentClickListener(this, position));
            }

            View cover = view.findViewById(R.id.cover);
            // configure receives the comment, the row's event flags and ids, and a
            // DrawerItemHolder over the reaction views and cover. Through these the pager can
            // drive the same reactions as the buttons.
            CheerBooViewPager mCustomViewPager = (CheerBooViewPager) convertView.findViewById(R.id.pager);
            CheerBooPagerAdapter cheerBooPagerAdapter = new CheerBooPagerAdapter(getContext(), view);
            mCustomViewPager.setAdapter(cheerBooPagerAdapter);
            mCustomViewPager.configure(getActivity(), getComment(position), new DrawerItemHolder(this, imageButtonCheers, textViewCheerNumber, cover, imageButtonBoo, textViewBooNumber),
                hasEvent,
                isHostTalkingPoint, matchId, teamId, eventId);
        }
        else
        {
            // Key-event rows are filled here. Substitute fills two player names and two team
            // fields; every other handled type fills one player and one team.
            if (viewEvents != null)
            {
                TextView eventTime = (TextView) viewEvents.findViewById(R.id.eventTime);
                TextView team = (TextView) viewEvents.findViewById(R.id.team);
                if (comment.matchEvent.type.equalsIgnoreCase("Substitute"))
                {
                    TextView playerIn = (TextView) viewEvents.findViewById(R.id.playerIn);
                    TextView playerOut = (TextView) viewEvents.findViewById(R.id.playerOut);
                    TextView teamIn = (TextView) viewEvents.findViewById(R.id.teamIn);
                    TextView teamOut = (TextView) viewEvents.findViewById(R.id.teamOut);
                    // playerIn and playerOut must be non-null here. The single-player case below
                    // checks its player field for null instead.
                    playerIn.setText(comment.matchEvent.playerIn.concat(" - "));
                    playerOut.setText(comment.matchEvent.playerOut.concat(" - "));
                    teamIn.setText(comment.matchEvent.team);
                    teamOut.setText(comment.matchEvent.team);
                    Log.i("", "eventType substituion player in/out");
                }
                else
                {
                    if (!comment.matchEvent.type.equalsIgnoreCase("Substitute"))
                    {
                        TextView player = (TextView) viewEvents.findViewById(R.id.player);
                        if (comment.matchEvent.player != null)
                        {
                            player.setText(comment.matchEvent.player.concat(" - "));
                        }
                        Log.i("", "eventType other player");
                        team.setText(comment.matchEvent.team);
                        Log.i("", "eventType team");
                    }
                }
                // Only a positive minute is shown, followed by an apostrophe. For example,
                // eventTime 67 is displayed as 67'. A value of 0 or less leaves the layout's own
                // text.
                if (comment.matchEvent.eventTime > 0)
                {
                    Log.i("", "eventType time : " + comment.matchEvent.eventTime);
                    eventTime.setText(Integer.toString(comment.matchEvent.eventTime).concat("'"));
                    Log.i("", "eventType time");
                }
                convertView = viewEvents;
            }
            else
            {
                convertView = new View(context);
            }
        }


        return convertView;
    }

    /**
     * Removes CR-LF-tab runs, renders the HTML and keeps only its plain text, then turns web URLs
     * in that text into links. If stripping or parsing throws, the text as it stood at that moment
     * is shown unparsed. Only URLs that appear in the visible text become links. The custom
     * movement method is set so that those links respond to taps.
     */
    public static void setHtmlTextWithLinks(Context context, String text, TextView textView)
    {
        String parsedString = text;
        try
        {

            // Strip "\r\n\t" sequences before parsing the HTML markup.
            String regexStringToDelete = "\r\n\t";
            // replaceAll treats this as a regex that matches exactly the three characters \r\n\t
            // in that order. A lone \n or \r\n is not removed by this step.
            text = text.replaceAll(regexStringToDelete, "");

            parsedString = Html.fromHtml(text).toString();
        }
        catch (Exception e)
        {
            parsedString = text;
            e.printStackTrace();
        }

        textView.setText(parsedString);

        Linkify.addLinks(textView, Linkify.WEB_URLS);
        textView.setMovementMethod(CustomLinkMovementMethod.getInstance(context));
    }


    /**
     * This cast throws ClassCastException unless the adapter was created with a
     * BaseActionBarActivity as its context.
     */
    final BaseActionBarActivity getActivity()
    {
        return (BaseActionBarActivity) context;
    }

    // Maps the screen type to its conversation type, or null if there is none
    public String getConversationType()
    {
        String conversationType = null;
        if (screenType.equalsIgnoreCase("debate"))
        {
            conversationType = "conversation";
        }
        else if (screenType.equalsIgnoreCase("live_match_debate"))
        {
            conversationType = "conversation_event";
        }
        return conversationType;
    }

    /**
     * Starts SupportActivity with type profile and the given id. The avatar, name and username
     * listeners each pass the author id taken from their view's tag.
     */
    public void openProfile(String id)
    {
        Intent intent = new Intent(context, SupportActivity.class);
        intent.putExtra("type", "profile");
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Runs in three stages. First, one analytics event is titled and categorised by what was
     * reacted to. Next, a Localytics Reaction event is tagged with the reaction type, context,
     * screen, id and category. Last, the cheer and boo views are restyled according to
     * animateCheer, and both counts are reset from likeable.
     */
    public static void applyReaction(Context context, boolean animateCheer, Likeable likeable, ImageView imageCheers, ImageView imageBoo,
                                     TextView textCheer,
                                     TextView
                                         textBoo, boolean hasEvent, boolean isHostTalkingPoint, String contextId, String teamId, int colorResId, String screenName)
    {
        // Posts are checked first. Among the remaining cases, a live event that is not a talking
        // point is logged as a LiveEvent comment, a host talking point as a LiveEvent Talking
        // Point, and anything without an event as a Post comment.
        if (likeable.isPost())
        {
            GarsaNoApplication.getInstance().analytics.a("User " + (animateCheer ? "cheered" : "booed") + " post",
                new ak().a("category", "Post").a("label", likeable.getMyId()));
        }
        else
        {
            if (hasEvent && !isHostTalkingPoint)
            {
                GarsaNoApplication.getInstance().analytics.a("User " + (animateCheer ? "cheered" : "booed") + " comment", new ak().a("category", "LiveEvent").a("label",
                    likeable
                        .getMyId()));
            }
            else
            {
                if (hasEvent && isHostTalkingPoint)
                {
                    GarsaNoApplication.getInstance().analytics.a("User " + (animateCheer ? "cheered" : "booed") + " a Talking Point", new ak().a("category", "LiveEvent").a("label",
                        likeable
                            .getMyId()));
                }
                else
                {
                    GarsaNoApplication.getInstance().analytics.a("User " + (animateCheer ? "cheered" : "booed") + " comment", new ak().a("category", "Post").a("label", likeable
                        .getMyId()));
                }
            }
        }

        String viewContext;
        // ReactionContext is talking point for a host talking point. For everything else,
        // including posts, it is the teamId argument.
        if (hasEvent && isHostTalkingPoint)
        {
            viewContext = "talking point";
        }
        else
        {
            viewContext = teamId;
        }

        int postCheerHighlight, postBooHighlight, postCheerHighlightIcon, postBooHighlightIcon;

        Map<String, String> eventArgs = new HashMap<String, String>();
        eventArgs.put("ReactionType", animateCheer ? "cheer" : "boo");
        eventArgs.put("ReactionContext", viewContext);
        eventArgs.put("ScreenName", contextId);
        eventArgs.put("Id", likeable.getMyId());
        // screenName is lower-cased, so it must be non-null.
        eventArgs.put("Category", screenName.toLowerCase());

        String TAG;

        TAG = "CustomCommentAdapter";
        String eventName = "Reaction".toString();
        Log.i(TAG, "track : " + eventName);
        for (Map.Entry<String, String> entry : eventArgs.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            TAG = "CustomCommentAdapter";
            Log.i(TAG, "key : " + key.toString());

            TAG = "CustomCommentAdapter";
            Log.i(TAG, "value : " + value.toString());
        }

        Localytics.tagEvent(eventName, eventArgs);

        TAG = "CustomCommentAdapter";
        Log.i(TAG, "cheered : " + animateCheer);
        // colorResId selects the icon set. R.color.white takes the large selected and unselected
        // icons, and any other color takes the small post icons. The same color is used for the
        // text of the reaction being cleared.
        if (colorResId == R.color.white)
        {
            postCheerHighlight = R.drawable.cheer_icon_selected_xxhdpi;
            postBooHighlight = R.drawable.boo_icon_selected_xxhdpi;
            postCheerHighlightIcon = R.drawable.cheer_icon_unselected_xxhdpi;
            postBooHighlightIcon = R.drawable.boo_icon_unselected_xxhdpi;
        }
        else
        {
            postCheerHighlight = R.drawable.post_cheer_icon_small_green_xxhdpi;
            postBooHighlight = R.drawable.post_boo_icon_small_red_xxdhpi;
            postCheerHighlightIcon = R.drawable.post_cheer_icon_small_xxhdpi;
            postBooHighlightIcon = R.drawable.boo_cheer_icon_small_xxhdpi;
        }
        // Cheering highlights and disables cheer, re-enables boo and clears boo's highlight;
        // booing does the mirror. Disabling the chosen button stops the same reaction from being
        // repeated. The branches require imageBoo and textCheer to be non-null whenever
        // imageCheers is set, and the reverse for the boo side.
        if (animateCheer)
        {

            if (imageCheers != null)
            {
                imageCheers.setImageResource(postCheerHighlight);
                imageCheers.setEnabled(false);
                imageBoo.setEnabled(true);
                textCheer.setTextColor(context.getResources().getColor(R.color.green_garsano));
            }

            // /Unhighlight the boo post/stuff

            if (imageBoo != null)
            {
                imageBoo.setImageResource(postBooHighlightIcon);
                textBoo.setTextColor(context.getResources().getColor(colorResId));
            }

        }
        else
        {
            if (imageBoo != null)
            {
                imageBoo.setImageResource(postBooHighlight);
                imageBoo.setEnabled(false);
                imageCheers.setEnabled(true);
                textBoo.setTextColor(context.getResources().getColor(R.color.red_error));
            }

            if (imageCheers != null)
            {

                // /Unhighlight the cheer post/stuff

                imageCheers.setImageResource(postCheerHighlightIcon);
                textCheer.setTextColor(context.getResources().getColor(colorResId));
            }
        }
        // The counts are read from likeable as they are now, not incremented here. For example, 4
        // likes and 1 dislike show as 4 and 1.
        if (textCheer != null)
        {
            textCheer.setText(String.valueOf(likeable.getLikesCount()));
        }
        if (textBoo != null)
        {
            textBoo.setText(String.valueOf(likeable.getDislikesCount()));
        }

        System.out.println("CustomCommentAdapter " + (animateCheer ? "cheered" : "booed ") + likeable + "  booed " + likeable.hasDisliked() + " "
            + likeable
            .getDislikesCount() + "  liked " + likeable.hasLiked() + "   " + likeable.getLikesCount());
        if (textCheer != null)
        {
            System.out.println("CustomCommentAdapter " + (animateCheer ? "cheered" : "booed ") + likeable + "  settecheered " + textCheer.getText());
        }
        if (textBoo != null)
        {
            System.out.println("CustomCommentAdapter " + (animateCheer ? "cheered" : "booed ") + likeable + "  settecheered " + textBoo.getText());
        }

    }

    // Shows a more option view
    void showMoreOptions(AuthorDAO author, CommentDAO comment, TextView messageText)
    {
        actionBar.hide();

        // Only the debate and live_match_debate screen types fill the panel, and any other
        // screen type gets nothing past the action bar call.
        if (screenType.equalsIgnoreCase("debate") || screenType.equalsIgnoreCase("live_match_debate"))
        {
            // These static reply fields outlive this call. replyParentId takes the message's
            // displayed text, not an id.
            ConversationFragment.firstUsername = author.username;
            ConversationFragment.replyToId = comment.myId;
            ConversationFragment.replyParentId = messageText.getText().toString();

            Log.i("", "has flagged more option pressed: " + ConversationFragment.sharingEnabled);
            // A flagged comment shows the footer disabled and hides the header. An unflagged
            // comment shows the header and hides the footer. comment.userActivity must be non-null
            // here.
            if (comment.userActivity.hasFlagged)
            {
                ConversationFragment.footerLayout.setVisibility(View.VISIBLE);
                ConversationFragment.footerLayout.setEnabled(false);
                ConversationFragment.headerLayout.setVisibility(View.GONE);
            }
            else
            {
                ConversationFragment.footerLayout.setVisibility(View.GONE);
                ConversationFragment.headerLayout.setVisibility(View.VISIBLE);
            }
            // ConversationFragment's rootView and shareSuccessText must already exist. The panel
            // becomes visible and is titled with the more_option string.
            ConversationFragment.rootView.setVisibility(View.VISIBLE);
            ConversationFragment.shareSuccessText.setText(context.getResources().getString(R.string.more_option));
        }

    }

}
