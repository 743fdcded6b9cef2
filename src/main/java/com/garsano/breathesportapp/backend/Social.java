package com.garsano.breathesportapp.backend;

/**
 * Social network a user signed in with. UserSession.pushSocial stores its name; getFeed is the
 * account type given to the profile tracking.
 */
public enum Social {
    FACEBOOK("Facebook");

    private final String feed;

    Social(String feed) {
        this.feed = feed;
    }

    public String getFeed() {
        return feed;
    }
}
