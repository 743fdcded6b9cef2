/*
 * Handles a fetched post for SupportActivity. A present post is tracked and tagged by its sharing
 * title, myId and the category name looked up from categoryId, then opened with no audience or
 * comment id. A missing post shows the same "Post" fetch error as a failed request.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.post.PostWrapper;
import com.garsano.breathesportapp.utils.ContentView;
import com.garsano.breathesportapp.utils.Globals;

class SupportPostListener
        implements Response.Listener<PostWrapper> {
    final SupportActivity supportActivity;

    SupportPostListener(SupportActivity paramSupportActivity) {
        this.supportActivity = paramSupportActivity;
    }

    @Override
    public void onResponse(PostWrapper paramPostWrapper) {
        if (paramPostWrapper.post != null) {
            String str2;
            String str1;
            // Both branches make the same calls. They differ only in the content type name: Topic
            // when isTopic is set, Post otherwise.
            if (paramPostWrapper.post.isTopic) {
                str1 = paramPostWrapper.post.sharingTitle;
                str2 = ContentView.Topic.name();
                this.supportActivity.trackEvent(str1, str2, paramPostWrapper.post.myId);
                this.supportActivity.tagViewedContent(str1, str2, paramPostWrapper.post.myId,
                        Globals.getCategoryNameById(Integer.toString(paramPostWrapper.post.categoryId)));
            } else {
                str1 = paramPostWrapper.post.sharingTitle;
                str2 = ContentView.Post.name();

                this.supportActivity.trackEvent(str1, str2, paramPostWrapper.post.myId);

                this.supportActivity.tagViewedContent(str1, str2, paramPostWrapper.post.myId,
                        Globals.getCategoryNameById(Integer.toString(paramPostWrapper.post.categoryId)));
            }
            this.supportActivity.showPostScreen(paramPostWrapper.post, null, null);
        } else {
            this.supportActivity.showFetchError2("Post");
        }
    }
}
