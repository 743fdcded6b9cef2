/*
 * Holds the signed-in user's access token, third-party token and user id. Each value is cached in
 * memory and backed by the default shared preferences. Getters load lazily from preferences on
 * first use, and setters write preferences before updating the field. The class also starts user
 * fetches through Volley listeners. Static helpers store walkthrough, social and Twitter values,
 * and logout wipes every value in the default preferences.
 */
package com.garsano.breathesportapp.backend;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.backend.api.UserCallback;
import com.garsano.breathesportapp.backend.api.UserRequest;
import com.garsano.breathesportapp.backend.dao.user.AccessToken2;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;

public class UserSession {
    private String accessToken;

    private String thirdPartyToken;

    private String userId;
    private boolean onBoard;

    /**
     * The context is ignored; the id comes from GcmHelper's own preferences file.
     */
    public String getRegistrationId(Context context) {
        return GcmHelper.getInstance().getRegistrationId();
    }

    public static UserSession getInstance() {
        return SessionHolder.instance;
    }

    /**
     * If building or queuing the request throws RequestException, onComplete still runs, so the
     * caller is not left waiting.
     */
    public void fetchUser(BaseActionBarActivity activity, UserCallback callback) {
        try {
            String id = getInstance().getUserId();
            // The login listeners replace the locally stored user, unlike fetchUserById.
            activity.addToRequestQueue(new UserRequest(id, new LoginSuccessListener(this, callback), new LoginErrorListener(this, callback)));
        } catch (RequestException e) {
            e.printStackTrace();
            if(callback != null) callback.onComplete();
        }
    }

    public void fetchUserById(BaseActionBarActivity activity, UserCallback callback, String id) {
        try {
            // The auth listeners pass the user on without saving it.
            activity.addToRequestQueue(new UserRequest(id, new AuthSuccessListener(this,callback), new AuthErrorListener(this,callback)));
        } catch (RequestException e) {
            e.printStackTrace();
            if(callback != null) callback.onComplete();
        }
    }


    /**
     * True when "nekey" was never saved, or when its value is "true" in any case; "TRUE" gives
     * true and "no" gives false.
     */
    public boolean needsEnrollment() {
        String nepref = loadString("nekey");
        return (null == nepref || Boolean.valueOf(nepref));
    }

    public void setAccessToken(String accessToken) {
        saveString("atkey", accessToken);
        this.accessToken = accessToken;
    }

    public void setThirdPartyToken(String thirdPartyToken) {
        saveString("ttkey", thirdPartyToken);
        this.thirdPartyToken = thirdPartyToken;
    }

    public String getAccessToken() {
        // A null field triggers a preferences read; if the key is absent it stays null and is read
        // again next time.
        if(accessToken == null) accessToken = loadString("atkey");
        return accessToken;
    }

    public String getThirdPartyToken() {
        if(thirdPartyToken == null) thirdPartyToken = loadString("ttkey");
        return thirdPartyToken;
    }

    public void setUserId(String userId) {
        saveString("cuikey",userId);
        this.userId = userId;
    }

    public void setOnBoard(boolean onBoard) {
        saveBoolean("on_board", onBoard);
        this.onBoard = onBoard;
    }

    public String getUserId() {
        if(userId == null) userId = loadString("cuikey");
        return userId;
    }

    public boolean isOnBoard() {
        // Reads preferences directly rather than the onBoard field, so the stored value always
        // wins.
        return readOnBoard();
    }

    public boolean isLoggedIn() {
        boolean isLoggedIn;
        // All three values must be non-null; a missing user id alone makes this false.
        isLoggedIn = getAccessToken() != null && getThirdPartyToken() != null && getUserId() != null;

        System.out.println("isLoggedIn() " + isLoggedIn + "  " + getUserId());
        return isLoggedIn;
    }

    public void setUser(AccessToken2 user) {
        applyProfile(user);
    }
    /**
     * Only the user id is kept; the context is ignored.
     */
    public void setUser(Context context, UserDAO user) {
        setUserId(user.userId);
    }

    /**
     * Remembers which social network the user signed in with.
     */
    public void pushSocial(Social social) {
        // Stores the enum constant's name, so renaming a constant breaks reading older saved
        // values.
        saveString("social", social.name());
    }

    public void applyProfile(AccessToken2 profile) {
        setUserId(profile.id);
    }

    /**
     * Callback for fetchUser that takes the loaded user alone.
     */
    public static abstract class FetchUserListener implements UserCallback {
        public abstract void fetchUserListener(UserDAO user);

        @Override
        public void onUserLoaded(UserDAO u) {
            fetchUserListener(u);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Clears the in-memory fields and every key in the default preferences, including Twitter
     * tokens and walkthrough flags; the GCM registration file is separate and survives.
     */
    public static void logout() {
        UserSession.getInstance().accessToken = null;
        UserSession.getInstance().thirdPartyToken = null;
        UserSession.getInstance().userId = null;
        UserSession.getInstance().onBoard = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GarsaNoApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor edit =  prefs.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns.
     */
    public static void saveString(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GarsaNoApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor edit =  prefs.edit();
        edit.putString(key,value);
        edit.commit();
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GarsaNoApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor edit =  prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Returns null for a missing key, which the lazy getters treat as "not loaded".
     */
    public static String loadString(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GarsaNoApplication.getInstance().getApplicationContext());
        String value = prefs.getString(key, null);
        return value;
    }

    public static boolean readOnBoard() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GarsaNoApplication.getInstance().getApplicationContext());
        boolean value = prefs.getBoolean("on_board", false);
        return value;
    }

    /** Walkthrough **/
    public static void setWalkthroughSeen(String tutorial) {
        System.out.println("HAD WALKTHROUGH set  had_walkthrough_" + tutorial);
        // Each tutorial name gets its own key, for example "had_walkthrough_intro".
        String key = "had_walkthrough_" + tutorial;
        saveString(key, "t");
    }

    /** Twitter **/
    public static String getTwitterAccessToken() {
        return loadString("twitter_access_token");
    }

    public static String getTwitterAccessTokenSecret() {
        return loadString("twitter_access_token_secret");
    }

    public static void setTwitterAccessToken(String token) {
        saveString("twitter_access_token", token);
    }

    public static void setTwitterAccessTokenSecret(String secret) {
        saveString("twitter_access_token_secret", secret);
    }

    /**
     * Removes just the two Twitter keys and leaves the session values in place.
     */
    public static void clearTwitterTokens() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GarsaNoApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor edit =  prefs.edit();
        edit.remove("twitter_access_token");
        edit.remove("twitter_access_token_secret");
        edit.commit();
    }
}
