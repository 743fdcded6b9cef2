package com.garsano.breathesportapp.callbacks;

/**
 * Reports a social login's id, token, secret and whether the account already exists.
 */
public interface SocialLoginCallback {
    public void onSocialResult(String id, String token, String secret, boolean exists);
}
