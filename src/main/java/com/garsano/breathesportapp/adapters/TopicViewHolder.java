/*
 * Caches the views of one full-screen dashboard topic row. They are looked up once from the
 * inflated row, so DashboardTopicAdapter can bind a post without searching the view tree again.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.CustomFont;

public class TopicViewHolder extends RecyclerView.ViewHolder {

    ImageView topicImage;
    CustomFont categoryText;
    CustomFont topicText;
    CustomFont timeText;
    /**
     * View whose background the adapter sets to the post category's colour.
     */
    View lineIndicator;
    /**
     * Badge the adapter shows only for posts published within the last 12 hours.
     */
    ImageView newTopicImage;
    FrameLayout frameLayout;
    /**
     * Label the adapter shows only when the post has an update date. In that case the time text
     * shows the update time instead of the publish time.
     */
    CustomFont updatedText;

    public TopicViewHolder(View v){
        super(v);
        topicImage                  = (ImageView)v.findViewById(R.id.topicImage);
        categoryText                = (CustomFont)v.findViewById(R.id.dashboard_topic_category);
        topicText                   = (CustomFont)v.findViewById(R.id.dashboard_topic_text);
        timeText                    = (CustomFont)v.findViewById(R.id.dashboard_topic_time);
        lineIndicator               = v.findViewById(R.id.sport_line_indicator);
        newTopicImage               = (ImageView)v.findViewById(R.id.dashboard_new_topic);
        frameLayout                 = (FrameLayout)v.findViewById(R.id.framelayoutTopic);
        updatedText                 = (CustomFont)v.findViewById(R.id.dashboard_topic_updated);

    }

}
