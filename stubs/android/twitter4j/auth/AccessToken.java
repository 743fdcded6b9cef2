// Stand-in for twitter4j's OAuth access token, which can't be had here: a sign-in service.
package twitter4j.auth;

public class AccessToken {
    final String token;
    final String tokenSecret;

    public AccessToken(String token, String tokenSecret) {
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }
}
