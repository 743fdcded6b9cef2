/*
 * Orders posts by PostDAO's own compareTo through the raw Comparator interface. Both arguments are
 * cast to PostDAO, so any other type throws ClassCastException.
 */
package com.garsano.breathesportapp.adapters;

import com.garsano.breathesportapp.backend.dao.post.PostDAO;

import java.util.Comparator;

/**
 * The comparator class for posts.
 *
 */
class PostComparator implements Comparator {
    final ProfilePostsAdapter adapter;

    /**
     * Constructor.
     * @param adapter The adapter.
     */
    PostComparator(ProfilePostsAdapter adapter) {
        this.adapter = adapter;
    }
    public int compare(Object o1, Object o2) {
        return comparePosts((PostDAO) o1, (PostDAO) o2);
    }
    public int comparePosts(PostDAO first, PostDAO second) {
        return  first.compareTo(second);
    }

}
