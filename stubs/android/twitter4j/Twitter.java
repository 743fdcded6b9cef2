// Stand-in for twitter4j's client, which can't be had here: a sign-in service. No one is signed
// in unless a test has set an account with setTestAccount; then the request and access tokens,
// the screen name and showUser come from that account. Authorization is enabled once an access
// token is set or obtained, as in the real client.
package twitter4j;

import twitter4j.auth.AccessToken;
import twitter4j.auth.Authorization;
import twitter4j.auth.RequestToken;

public class Twitter {
    static String accountId;
    static String accountName;
    static String accountScreenName;
    static String accountToken;
    static String accountSecret;

    AccessToken accessToken;

    /**
     * For tests: the account sign-in opens with, or no one when id is null. The id is a number.
     */
    public static void setTestAccount(String id, String name, String screenName, String token, String secret) {
        accountId = id;
        accountName = name;
        accountScreenName = screenName;
        accountToken = token;
        accountSecret = secret;
    }

    public void setOAuthConsumer(String consumerKey, String consumerSecret) {
    }

    public void setOAuthAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public Authorization getAuthorization() {
        return new Authorization(accessToken != null);
    }

    /** Without an account the token is one no sign-in will turn into an access token. */
    public RequestToken getOAuthRequestToken() throws TwitterException {
        return new RequestToken(accountId == null ? "unknown" : "request-" + accountToken);
    }

    public AccessToken getOAuthAccessToken(RequestToken requestToken, String verifier) throws TwitterException {
        if (accountId == null) {
            throw new TwitterException("Not signed in");
        }
        accessToken = new AccessToken(accountToken, accountSecret);
        return accessToken;
    }

    public String getScreenName() throws TwitterException {
        signedIn();
        return accountScreenName;
    }

    public User showUser(String screenName) throws TwitterException {
        signedIn();
        return new User(Long.parseLong(accountId), accountName);
    }

    void signedIn() throws TwitterException {
        if (accountId == null || accessToken == null) {
            throw new TwitterException("Not signed in");
        }
    }
}
