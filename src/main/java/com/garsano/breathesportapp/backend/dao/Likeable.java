/*
 * Contract for items a user can like or dislike, exposing the toggles, the current user's state
 * and both counts.
 */
package com.garsano.breathesportapp.backend.dao;

public interface Likeable {
    void like();

    void dislike();

    void unLike();

    void unDislike();

    String getMyId();

    boolean hasLiked();

    boolean hasDisliked();

    boolean isPost();

    boolean isFakePost();

    int getDislikesCount();

    int getLikesCount();
}
