// Stand-in for twitter4j, which can't be had here: a sign-in service.
package twitter4j;

public class TwitterException extends Exception {

    public TwitterException(String message) {
        super(message);
    }
}
