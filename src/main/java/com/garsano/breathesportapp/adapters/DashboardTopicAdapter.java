/*
 * Feeds a RecyclerView of dashboard topics, one PostDAO per item. Each row is sized to the full
 * screen width and to the screen height minus the theme's action bar height. Binding loads the
 * post image through Picasso and wires a click that opens the post. It fills in the category,
 * title and relative time, shows a new badge for posts published within 12 hours, and shows an
 * updated label when the post has an update date.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.utils.Globals;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.Hours;
import org.joda.time.LocalDateTime;

public class DashboardTopicAdapter extends RecyclerView.Adapter{

    private ArrayList<PostDAO> posts;
    private final android.content.Context context;
    private int screenWidth;
    private int screenHeight;
    /**
     * Action bar height in pixels, taken from the AppTheme actionBarSize attribute. It is 0 when
     * the theme does not define that attribute.
     */
    float actionBarHeight;
    private RelativeLayout container;

    public DashboardTopicAdapter(Context context, ArrayList<PostDAO> posts, RelativeLayout container){
        this.context = context;
        this.posts = posts;
        this.container = container;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTopicViewHolder(parent, viewType);
    }

    public TopicViewHolder createTopicViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_topic_row, parent, false);

        // Screen size is read again on every holder creation rather than once in the constructor.
        // Holders created after the display size changes therefore get the new size.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                R.style.AppTheme, new int[] { R.attr.actionBarSize });
        actionBarHeight = styledAttributes.getDimension(0, 0);
        // recycle() returns the TypedArray to the framework, so it must come after the dimension
        // has been read.
        styledAttributes.recycle();
        // Example: a 1080 x 1920 display with a 168 px action bar gives rows of 1080 x 1752.
        v.setLayoutParams(new android.support.design.widget.CoordinatorLayout.LayoutParams(screenWidth, screenHeight - Math.round(actionBarHeight)));

        TopicViewHolder viewHolder = new TopicViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This adapter has only one view type, so every holder built by onCreateViewHolder is a
        // TopicViewHolder and the cast holds.
        bindTopic((TopicViewHolder) holder, position);
    }

    public void bindTopic(TopicViewHolder holder, int position){
        final PostDAO post = posts.get(position);
        com.squareup.picasso.Picasso.with(context).load(post.imageUrl).fit().centerCrop().into(holder.topicImage);

        holder.topicImage.setOnClickListener(new TopicClickListener(DashboardTopicAdapter.this, post));
        // Category ids are stored as ints but looked up by their decimal string. The name is
        // upper-cased next, so a null name would throw there.
        String category = Globals.getCategoryNameById(Integer.toString(post.categoryId));
        holder.categoryText.setText(category.toUpperCase());
        holder.topicText.setText(post.title);

        Date today = new Date();
        // Counts whole hours, truncated. A post published 12 h 59 min ago gives 12 and still
        // counts as new, while one 13 hours old does not. A future publish date gives a negative
        // count, which also counts as new.
        int hours = hoursBetween(post.datePublished, today);
        holder.timeText.setText(Globals.getTimeDifferenceString(post.datePublished));
        // Both branches hide the updated label, so a recycled holder does not keep it from an
        // earlier post. The check below turns it back on when needed.
        if(hours <= 12){
            holder.newTopicImage.setVisibility(View.VISIBLE);
            holder.updatedText.setVisibility(View.GONE);
        }
        else {
            holder.newTopicImage.setVisibility(View.GONE);
            holder.updatedText.setVisibility(View.GONE);
        }

        // An update date replaces the published time in the time text. The new badge still follows
        // the publish date.
        if(post.dateUpdated != null){
            holder.timeText.setText(Globals.getTimeDifferenceString(post.dateUpdated));
            holder.updatedText.setVisibility(View.VISIBLE);
        }

        // Color.parseColor throws IllegalArgumentException if the category colour string cannot be
        // parsed.
        holder.lineIndicator.setBackgroundColor(Color.parseColor(Globals.getColorByCategoryId(post.categoryId)));
    }

    /**
     * Both dates become LocalDateTime in the default time zone, so the difference is taken on
     * wall-clock fields rather than elapsed instants.
     */
    private int hoursBetween(Date startDate, Date endDate){
        LocalDateTime start = new LocalDateTime(startDate);
        LocalDateTime end = new LocalDateTime(endDate);
        Hours hours = Hours.hoursBetween(start, end);
        return hours.getHours();
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }
}
