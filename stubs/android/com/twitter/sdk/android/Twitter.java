// Stand-in for Twitter Kit's Fabric kit, which can't be had here: no registry serves Twitter Kit.
// Sign-in and user lookup go through the twitter4j stand-in, not through this kit.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Kit;

public class Twitter extends Kit {
    final TwitterAuthConfig authConfig;

    public Twitter(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }
}
