/*
 * The counterpart of CheerBooCollapseListener: it reads the same host fields and drives the same
 * pager calls, but passes true to trackReaction. On revert it only resets the pager to centre,
 * exactly as the collapse listener does.
 */
package com.garsano.breathesportapp.views;

import com.garsano.breathesportapp.backend.api.CheerAction;

class CheerBooExpandListener extends CheerAction {
    final CheerBooPageListener host;

    CheerBooExpandListener(CheerBooPageListener listener) {
        host = listener;
    }

    @Override
    public void refresh() {
        // The leading true is the only difference from the collapse listener's call.
        host.pager.trackReaction(true, host.dao, host.callback, host.cheerEnabled,
                                        host.booEnabled, host.commentText, host.commentAuthor, host.currentUser);
        host.pager.scrollToCenter();
    }

    @Override
    public void revertCheer() {
        host.pager.resetToCenter();
    }
}
