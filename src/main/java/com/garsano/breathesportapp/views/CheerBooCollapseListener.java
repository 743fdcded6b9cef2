/*
 * Two small callbacks that differ only in the flag they pass. This one, and
 * CheerBooExpandListener, react to a CheerAction by reading state from the shared
 * CheerBooPageListener host and driving its pager. On refresh it records the reaction with the
 * flag false and then re-centres the pager. On revert it only resets the pager to centre.
 */
package com.garsano.breathesportapp.views;

import com.garsano.breathesportapp.backend.api.CheerAction;

class CheerBooCollapseListener extends CheerAction {
    /**
     * The host owns every value passed to the pager, and they are read when refresh runs, so they
     * reflect the host's fields at that moment.
     */
    final CheerBooPageListener host;

    CheerBooCollapseListener(CheerBooPageListener listener) {
        host = listener;
    }

    @Override
    public void refresh() {
        // Passing false is the only thing that separates this class from CheerBooExpandListener,
        // which passes true with the same host fields.
        host.pager.trackReaction(false, host.dao, host.callback, host.cheerEnabled,
                                        host.booEnabled, host.commentText, host.commentAuthor, host.currentUser);
        // Centring runs after the reaction is recorded, so the pager moves only once trackReaction
        // has returned.
        host.pager.scrollToCenter();
    }

    @Override
    public void revertCheer() {
        host.pager.resetToCenter();
    }
}
