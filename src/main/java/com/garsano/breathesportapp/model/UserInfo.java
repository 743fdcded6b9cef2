/*
 * Mutable holder for a user's sign-up and profile values, filled and read through plain getters
 * and setters with no checks. The token field does double duty: setToken writes it, and both
 * getToken and getRegisterType return it, and the sign-up screens use it for the chosen method,
 * "facebook", "twitter" or "email". Several getters read fields under other names, and the fields
 * are package-private, so code in this package can reach them directly.
 */
package com.garsano.breathesportapp.model;

public class UserInfo {
    String username;
    String email;
    String avatarUrl;
    String fullName;
    String twitterId;
    String password;
    String facebookId;
    String userId;
    /**
     * Set to "facebook", "twitter" or "email" by the sign-up fragments; null until one of them
     * runs.
     */
    String token;
    String socialToken;
    String socialSecret;
    String userType;
    String accountStatus;
    String createDate;
    String sportsSelected;
    String twitterState;
    String facebookState;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The chosen sign-up method, kept in token.
     */
    public String getRegisterType() {
        return token;
    }

    /**
     * Returns userType, set through setUserType.
     */
    public String getAccountType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns accountStatus, set through setAccountStatus.
     */
    public String getVerifiedStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * createDate has no getter here, so it can only be read from this package.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * sportsSelected has no setter; only code in this package can assign it.
     */
    public String getSportsSelected() {
        return sportsSelected;
    }

    public String getTwitterState() {
        return twitterState;
    }

    public void setTwitterState(String twitterState) {
        this.twitterState = twitterState;
    }

    public String getFacebookState() {
        return facebookState;
    }

    public void setFacebookState(String facebookState) {
        this.facebookState = facebookState;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFacebookId() {
        return this.facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getTwitterId() {
        return this.twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    /**
     * socialToken likewise has only a setter.
     */
    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public String getSocialSecret() {
        return this.socialSecret;
    }

    public void setSocialSecret(String socialSecret) {
        this.socialSecret = socialSecret;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
