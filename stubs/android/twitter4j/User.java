// Stand-in for twitter4j's user record, which can't be had here: a sign-in service.
package twitter4j;

public class User {
    final long id;
    final String name;

    User(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The stand-in has no pictures. */
    public String getProfileImageURL() {
        return "";
    }
}
