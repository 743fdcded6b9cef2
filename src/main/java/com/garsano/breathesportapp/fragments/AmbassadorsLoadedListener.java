/*
 * On a successful ambassador list request, hands the returned items to downloadAvatars, which
 * queues one image download for each entry that has an avatar URL.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.ItemsResponse;

class AmbassadorsLoadedListener implements Response.Listener<ItemsResponse> {
    final WalkthroughAmbassadorFragment fragment;

    AmbassadorsLoadedListener(WalkthroughAmbassadorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ItemsResponse response) {
        fragment.downloadAvatars(response.items);
    }

}
