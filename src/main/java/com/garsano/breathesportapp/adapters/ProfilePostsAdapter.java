/*
 * Flattens a map of posts to their comments into one ordered list for a RecyclerView: posts sorted
 * by PostComparator, each followed by its own comments in natural order. Posts and comments are
 * both read back as Likeable. getItemViewType picks the comment, post or fake-post type from each
 * item, which decides the layout and binder. Post and fake-post rows use the profile_post_item
 * layout and open the support screen as post or event. Comment rows show the author, handle,
 * relative time and linked message, and open the support screen as comment.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.dao.Likeable;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.utils.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Adapter which deals with the list of posts at the user profile.
 */
public class ProfilePostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list that mixes PostDAO and CommentDAO; every element must implement Likeable for
     * getItem's cast to work.
     */
    private ArrayList items = null;

    private final int typeComment = 0;

    private final int typePost = 1;

    private final int typeFakePost = 2;
    /**
     * Set as a side effect of getItemViewType to the type of the last item asked about; fake posts
     * leave it unchanged.
     */
    public String itemType;

    BaseActionBarActivity activity;

	public Likeable getItem(int position) {
		return(Likeable) this.items.get(position);
	}

    public ProfilePostsAdapter(BaseActionBarActivity activity, HashMap<PostDAO, ArrayList<CommentDAO>> posts) {
        super();
        this.activity = activity;
        items = new ArrayList();

        // The TreeMap orders keys by PostDAO.compareTo; posts that compare equal share one key, so
        // only one of them is listed.
        SortedMap<PostDAO, ArrayList<CommentDAO>> sorted = new TreeMap<PostDAO, ArrayList<CommentDAO>>(new PostComparator(this));
        sorted.putAll(posts);
        // Alternates per post group, starting at false, and a post and all its comments get the
        // same value, so each group shares one flag and neighbouring groups differ.
        boolean odd = false;
        for (PostDAO post : sorted.keySet()) {
            // Comments are looked up in the original HashMap, so its list for each post must be
            // non-null.
            ArrayList<CommentDAO> comments = posts.get(post);
        items.add(post);
        post.setOdd(odd);
            Vector<CommentDAO> sortedComments = new Vector<>();
            for (CommentDAO comm : comments) {
                sortedComments.add(comm);
                comm.setOdd(odd);
            }
            // Sorts by CommentDAO's natural ordering; the map's own list keeps its given order.
            Collections.sort(sortedComments);
            for (CommentDAO comm : sortedComments) {

                items.add(comm);
            }
            odd = !odd;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                        int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // A view type other than the three constants leaves viewHolder null.
        switch (viewType) {
            case typeComment:
                view = inflater.inflate(R.layout.profile_post_comment,
                        parent, false);
                viewHolder = new CommentViewHolder(this, view);
                break;
            case typePost:
            case typeFakePost:
                view = inflater.inflate(R.layout.profile_post_item,
                        parent, false);
                viewHolder = new DashboardViewHolder(this, view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        switch (holder.getItemViewType()) {
            case typeComment:
                bindCommentViewHolder((CommentViewHolder) holder, position);
                break;
            case typePost:
            case typeFakePost:
                bindPostViewHolder((DashboardViewHolder) holder, position);
                break;
        }
    }

    private void bindPostViewHolder(DashboardViewHolder postViewHolder, int position) {

        PostDAO post = (PostDAO) getItem(position);

        if (post != null) {

            postViewHolder.secondaryImage.setImageUrl(post.imageUrl, VolleyManager.getInstance(activity).getJpegLoader());

            String message = null;
            String type = null;
            // Fake posts and topics show their title, and other posts show sharingTitle; only fake
            // posts open the support screen as event.
            if (post.isFakePost()) {
                message = post.title;
                type = "event";
            } else if (post.isTopic) {
                message = post.title;
                type = "post";

            } else {
                message = post.sharingTitle;
                type = "post";
            }
            Globals.setupLinkField(activity, message, postViewHolder.postText);

            postViewHolder.postText.setTextColor(activity.getResources().getColor(R.color.blackbar));


            postViewHolder.container.setOnClickListener(new PostSupportClickListener(this, post, type));
        }
    }

    private void bindCommentViewHolder(CommentViewHolder commentViewHolder, int position) {

        CommentDAO comment = (CommentDAO) getItem(position);

        if (comment != null) {

            commentViewHolder.authorNameText.setText(comment.author.name);
            // The handle is the username prefixed with @, so runner becomes @runner.
            commentViewHolder.authorUserNameText.setText("@".concat(comment.author.username));
            commentViewHolder.timeText.setText(Globals.getTimeDifferenceString(comment.dateCreated));
            Globals.setupLinkField(activity, comment.getMessage(), commentViewHolder.commentToPostText);

            commentViewHolder.commentToPostText.setTextColor(activity.getResources().getColor(R.color.blackbar));


            commentViewHolder.container.setOnClickListener(new CommentSupportClickListener(this, comment));
        }
    }

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

    @Override
    public int getItemViewType(int position) {
        // Checks run in the order fake post, post, comment, so isFakePost wins over isPost;
        // anything that is neither is treated as a comment.
        int type = typeFakePost;
        Likeable item = getItem(position);
        if (item.isFakePost()) {
            type = typeFakePost;
        } else if (item.isPost()){
            type = typePost;
            itemType = "post";
        } else {
            type = typeComment;
            itemType = "comment";
        }
        return type;
    }

}
