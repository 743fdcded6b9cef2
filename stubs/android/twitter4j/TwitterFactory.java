// Stand-in for twitter4j, which can't be had here: a sign-in service.
package twitter4j;

public class TwitterFactory {

    public Twitter getInstance() {
        return new Twitter();
    }
}
