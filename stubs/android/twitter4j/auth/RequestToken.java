// Stand-in for twitter4j's OAuth request token, which can't be had here: a sign-in service.
package twitter4j.auth;

public class RequestToken {
    final String token;

    public RequestToken(String token) {
        this.token = token;
    }

    /** The page where the user signs in and allows the app. */
    public String getAuthenticationURL() {
        return "https://api.twitter.com/oauth/authenticate?oauth_token=" + token;
    }
}
