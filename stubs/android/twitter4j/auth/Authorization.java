// Stand-in for twitter4j's authorization, which can't be had here: a sign-in service.
package twitter4j.auth;

public class Authorization {
    final boolean enabled;

    public Authorization(boolean enabled) {
        this.enabled = enabled;
    }

    /** True once an access token is set. */
    public boolean isEnabled() {
        return enabled;
    }
}
