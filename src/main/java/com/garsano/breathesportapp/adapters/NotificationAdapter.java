/*
 * Builds each notification-centre row from an array of NotificationCentreDAO items, choosing an
 * icon, a highlight and a message for each. It also parses the item's location string into a
 * target category and id. Every row gets a NotificationClickListener, which marks the item read on
 * the server; when the reply arrives, NotificationResponseListener uses this adapter's
 * menuActivity, parsing helpers and the row's subcontainer tag to open the target screen. The
 * category is computed here at bind time, while the id is parsed later, in the click handler.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.support.v4.app.ListFragment;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCentreDAO;
import com.garsano.breathesportapp.utils.Globals;

public class NotificationAdapter extends ArrayAdapter {
    Context context;
    ListFragment fragment;
    NotificationCentreDAO[] notifications;
    /**
     * Static flag that NotificationResponseListener sets to true after opening the profile or
     * latest-posts screen; nothing in this adapter sets it back to false.
     */
    public static boolean navigated = false;
    /**
     * Left null here; NotificationClickListener fills it from the fragment's activity on each
     * click, before the read request is sent, so that the response listener can navigate.
     */
    MenuActivity menuActivity;

    @Override
    public Object getItem(int position) {
        NotificationCentreDAO notification = getNotification(position);
        return notification;
    }

    /**
     * The context comes from the fragment's activity, which getBaseActivity later casts to
     * BaseActionBarActivity, so that activity must be of that type.
     */
    public NotificationAdapter(BaseActionBarActivity parentActivity, ListFragment fragment, NotificationCentreDAO[] notifications) {
        super(fragment.getActivity(), R.layout.notification_item, notifications);
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        // The row count is taken straight from the array passed in, so the list shows exactly
        // those items.
        return notifications.length;
    }

    public NotificationCentreDAO getNotification(int position) {
        return notifications[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items move in the array.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NotificationViewHolder holder = null;
        // A new row is inflated on every call; convertView is not reused
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holder = new NotificationViewHolder();
        convertView = inflater.inflate(R.layout.notification_item, parent, false);
        holder.subcontainer = (RelativeLayout) convertView.findViewById(R.id.subcontainer);
        holder.icon = (ImageView) convertView.findViewById(R.id.imageViewLeft);
        holder.messageText = (TextView) convertView.findViewById(R.id.notificationText);
        holder.timeText = (TextView) convertView.findViewById(R.id.time);
        convertView.setTag(holder);
        // The holder is stored as the row's tag and read back at once, so from here on it is the
        // same object that was just filled in.
        holder = (NotificationViewHolder) convertView.getTag();
        NotificationCentreDAO item = getNotification(position);
        String location = item.notificationDataDAO.location;
        String category = getTargetType(location);
        // The default tag "tag" tells the response listener to navigate by category; only
        // RelegationClose rows overwrite it below. Types that match no branch keep the layout's
        // default icon.
        holder.subcontainer.setTag("tag");
        // pick the icon by notification type; RelegationClose rows open the latest posts
        String type = item.notificationDataDAO.type;
        if (type.equalsIgnoreCase("CommentReaction") || type.equalsIgnoreCase("ReplyReaction")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.reaction_icon_xxhdpi));
        } else if (type.equalsIgnoreCase("CelebReplied") || type.equalsIgnoreCase("FirstReply")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.comment_not_icon_xxhdpi));
        } else if (type.equalsIgnoreCase("CommentShared")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.share_icon_xxhdpi));
        } else if (type.equalsIgnoreCase("PromotionClose") || type.equalsIgnoreCase("NewTier")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.score_icon_xxhdpi));
        } else if (type.equalsIgnoreCase("RelegationClose")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.warning_icon_xxhdpi));
            holder.subcontainer.setTag("latestposts");
        }

        // New items get the highlight colour plus a "NEW! " prefix, which is joined to the message
        // and the green_garsano colour into one spannable; SPANNABLE keeps its styling when set.
        if (item.isNew) {
            holder.subcontainer.setBackgroundColor(context.getResources().getColor(R.color.notification_background));
            SpannableStringBuilder sp;


            sp = Globals.concatDifferentColorsInverse("NEW! ", item.message, context.getResources()
                    .getColor(R.color.green_garsano));

            holder.messageText.setText(sp, TextView.BufferType.SPANNABLE);


        } else
            holder.messageText.setText(item.message);
        // Unread items get the same highlight even when they are not new, so only items that are
        // both read and not new keep the layout's own background.
        if (!item.read)
            holder.subcontainer.setBackgroundColor(context.getResources().getColor(R.color.notification_background));
        holder.timeText.setText(Globals.getTimeDifferenceString(item.dateCreated));
        // Binds the precomputed category and the raw location; the id is parsed only when the row
        // is clicked.
        holder.subcontainer.setOnClickListener(new NotificationClickListener(this, location, item, category));

        return convertView;
    }

    public String getTargetType(String location) {
        // Rejects a null or empty location, one with no colon, and one whose first colon is its
        // last character; for example, "profile:" gives null.
        if (location == null || location.length() == 0 || location.indexOf(':') == -1 || location.indexOf(':') == location.length() - 1) {
            return null;
        }

        // Categories are checked in a fixed order, so a location containing both words, such as
        // "comment:post:3", resolves to "post". "event:17" resolves to "event".
        if (location.contains("post")) {
            return "post";
        } else if (location.contains("comment")) {
            return "comment";
        } else if (location.contains("event")) {
            return "event";
        } else if (location.contains("profile")) {
            return "profile";
        }
        return null;
    }

    public String getTargetId(String location) {
        // Applies the same guard as getTargetType, so both methods return null for the same
        // inputs.
        if (location == null || location.length() == 0 || location.indexOf(':') == -1 || location.indexOf(':') == location.length() - 1) {
            return null;
        }
        // the id follows the last colon
        return location.substring(location.lastIndexOf(':') + 1);
    }

    /**
     * Gives the listeners access to the request queue and API error handling.
     */
    final BaseActionBarActivity getBaseActivity() {
        return (BaseActionBarActivity) context;
    }
}
