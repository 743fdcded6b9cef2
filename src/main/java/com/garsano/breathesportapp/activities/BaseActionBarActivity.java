/*
 * Gives the app's toolbar screens a shared base. It connects the Facebook session lifecycle to the
 * activity callbacks, shares to Twitter and Facebook through callback objects, queues Volley
 * requests on the application's queue and turns errors into dialogs. A share starts in
 * shareToFacebook or shareInBackground. Its callback is kept in pendingFacebookShare or
 * pendingTwitterShare so that onSessionStateChanged or onActivityResult can later finish it with
 * success, cancel or an error code. Errors flow from handleVolleyError through handleApiError and
 * handleErrorMessage into showError, showServerError or showNoNetworkError, and those dialogs are
 * posted through handler. Network checks use getNetworkType, which both addToRequestQueue and the
 * share methods consult before doing any work.
 */
package com.garsano.breathesportapp.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.GcmHelper;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.api.CommentShareRequest;
import com.garsano.breathesportapp.backend.api.SharePostRequest;
import com.garsano.breathesportapp.backend.api.ShareTierRequest;
import com.garsano.breathesportapp.dialogs.ProgressDialogBuilder;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.Globals;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Subclasses must call through to onCreate, onResume, onPause and onDestroy. uiLifecycleHelper is
 * created in onCreate and is then used in each later lifecycle method and in onActivityResult.
 */
public abstract class BaseActionBarActivity extends AppCompatActivity {

    /* Twitter */
    RequestToken requestToken;
    /**
     * Callback of the Twitter share in progress. onActivityResult reads it and sets it to null
     * once the share succeeds or is cancelled; onTwitterShareFailed also clears it.
     */
    TwitterLoginCallback pendingTwitterShare;

    private static final List<String> EMAIL_PUBLISH_PERMISSIONS = Arrays.asList("email", "publish_actions");
    /* Facebook */
    private UiLifecycleHelper uiLifecycleHelper;
    /**
     * The same callback goes to uiLifecycleHelper and to each open request built in
     * shareToFacebook, so both paths report session changes to one place.
     */
    private Session.StatusCallback sessionCallback = new FacebookSessionCallback(this);
    /**
     * containsAll checks these against the session's granted permissions before a photo or caption
     * share. If any is missing, it is requested and the share waits for the next session state
     * change.
     */
    protected static final List<String> PUBLISH_PERMISSIONS = Arrays.asList("publish_actions");
    /**
     * Set at the start of each shareToFacebook call, so onSessionStateChanged can resume the share
     * after a login or permission request, or cancel it.
     */
    FacebookLoginCallback pendingFacebookShare;

    /**
     * Non-null from showProgress until hideProgress clears it; showProgress uses it to avoid
     * stacking a second dialog.
     */
    private Dialog progressDialog;

    /**
     * Static, so all activities share it. After the first no-network dialog it stays true and
     * suppresses later ones; nothing in this class sets it back to false.
     */
    public static boolean networkErrorShown = false;

    /**
     * Created when the activity is constructed on the main thread. Dialog runnables posted to it
     * from background threads therefore run on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The thumbnail size is half the screen width, e.g. a 1080-pixel-wide display gives 540. A
        // failure here is only logged, so the activity still opens.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            VolleyManager.setThumbnailSize(size.x / 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Facebook */
        uiLifecycleHelper = new UiLifecycleHelper(this, sessionCallback);
        // Passes the saved state to the new helper; the later lifecycle forwards all rely on this
        // helper existing.
        uiLifecycleHelper.onCreate(savedInstanceState);
    }

    /**
     * Expects the current layout to contain R.id.toolbar with a CustomFont view
     * R.id.toolbar_title. The title text goes into that custom view, while centerTitle only
     * toggles the action bar's built-in title.
     */
    public Toolbar setupToolbar(boolean homeUp, String title, boolean centerTitle) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeUp);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(centerTitle);

        CustomFont toolbarTitle = (CustomFont) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        return toolbar;
    }

    /* Twitter */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Twitter results are checked first, but each result still reaches uiLifecycleHelper at
        // the end, so Facebook dialogs and logins can complete.
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result with this code is processed on a new thread by ActivityFragment; any
        // other result cancels the pending Twitter share.
        if (requestCode == 63524) {
            if (resultCode == RESULT_OK) {
                new Thread(new ActivityFragment(this, data)).start();
            } else {
                pendingTwitterShare.onCancel();
                pendingTwitterShare = null;
            }
        }else if (requestCode == 1212) {
            if (resultCode == RESULT_OK) {
                pendingTwitterShare.onSuccess();
                pendingTwitterShare = null;
            } else {
                pendingTwitterShare.onCancel();
                pendingTwitterShare = null;
            }
        }
        /* Facebook */
        uiLifecycleHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialogCallback(this));
    }

    /**
     * Turns error codes into dialogs. 0 is the no-network code sent by shareInBackground and 2 the
     * code sent by onTwitterShareFailed; 1 and 4 show sharing messages, and any other value shows
     * nothing.
     */
    public void showTwitterError(int errorCode) {
        switch (errorCode) {
            case 0:
                showNoNetworkError();
                break;
            case 1:
                showMessage("Sharing error", "There was a problem sharing to Twitter. Please try again later.");
                break;
            case 2:
                showMessage("Error", "There was a problem with getting your Twitter credentials. Please try again later.");
                break;
            case 4:
                showMessage("Sharing error", "You have already shared this to twitter");
                break;

        }
    }

    /**
     * Only code 0 (no network, as sent by shareToFacebook) and code 2 produce a dialog; other
     * codes are ignored.
     */
    public void showFacebookError(int errorCode) {
        switch (errorCode) {
            case 0:
                showNoNetworkError();
                break;
            case 2:
                showMessage("Error", "There was a problem with getting your Facebook credentials. Please try again later.");
                break;
        }
    }

    /**
     * Replaced on each isTwitterAuthorized call and read by shareTwitterUser, so that method
     * depends on isTwitterAuthorized having run first.
     */
    Twitter twitter;
    public boolean isTwitterAuthorized() {
        twitter = new TwitterFactory().getInstance();

        twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        try {
            //If the user has already provided access info, we don't need to login.
            String token = UserSession.getTwitterAccessToken();
            String tokenSecret = UserSession.getTwitterAccessTokenSecret();

            // Authorization is reported only when the saved token and secret are both non-empty
            // and the resulting authorization is enabled; any exception also yields false.
            if (token != null && token.length() > 0 && tokenSecret != null && tokenSecret.length() > 0) {
                AccessToken accessToken = new AccessToken(token, tokenSecret);
                twitter.setOAuthAccessToken(accessToken);
                return twitter.getAuthorization().isEnabled();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes the first matching path: an ApiError goes to handleApiError; otherwise a non-null
     * fallbackMessage is shown as is; otherwise the error's toString text goes to
     * handleErrorMessage, where isLike picks the verify message on API 16 to 18.
     */
    public void handleVolleyError(com.android.volley.VolleyError volleyError, String fallbackMessage, boolean isLike) {
        if (volleyError instanceof ApiError) {
            ApiError volleyErrorExt = (ApiError) volleyError;
            Log.i("BaseActionBarActivity", "volleyErrorExt : ");
            handleApiError(volleyErrorExt);
        } else if (fallbackMessage != null) {
            Log.i("BaseActionBarActivity", "fallbackMessage : " + fallbackMessage);
            showError(fallbackMessage);
        } else {
            Log.i("BaseActionBarActivity", "error : " + volleyError.toString());
            handleErrorMessage(volleyError.toString(), isLike);
        }
    }

    /**
     * A code containing "Unverified" opens a verify prompt whose text depends on the error type
     * (1, 2 or 3, else the default text). An authorization-denied code opens sign-in. Any other
     * code goes to handleErrorMessage without the like flag, and a null code becomes the default
     * message there.
     */
    public void handleApiError(ApiError apiError) {
        String errorCode = apiError.getErrorCode();
        if (errorCode != null && errorCode.indexOf("Unverified") != -1) {
            String messageText = getString(R.string.verify_account_message_default);
            int errorType = apiError.getErrorType();
            switch (errorType) {
                case 1:
                    messageText = getString(R.string.verify_acount_message_cheer);
                    break;
                case 2:
                    messageText = getString(R.string.verify_account_message_boo);
                    break;
                case 3:
                    messageText = getString(R.string.verify_account_message_flag);
                    break;
            }
            new VerifyAccountPrompt(this, this, R.string.not_verified, messageText, R.string.verify_btn, R.string.cancel_btn, true);
        } else {
            Log.i("BaseActionBarActivity", "handleVolleyError " + errorCode);
            if (errorCode != null && errorCode.contains("Authorization has been denied for this request")) {
                Globals.showSignIn(this);
            } else {
                handleErrorMessage(errorCode, false);
            }
        }
    }

    //On API 16-18 an unverified account shows up as "No authentication challenges found".
    public void handleErrorMessage(String response, boolean isLike) {
        String defaultErrorMsg = "There was an error with your request. Make sure you have data connection and try again.";
        String error;
        // A null or empty response is replaced by the generic message, so all later checks run on
        // non-null text.
        if (response == null || response.length() == 0) {
            error = defaultErrorMsg;
        } else
            error = response;
        // The network dialog is shown but the method does not return, so the same text still goes
        // through the checks below.
        if (error.indexOf("NoConnectionError") != -1) {
            showNoNetworkError();
        }
        // Only on API 16 to 18: with no logged-in user the sign-in screen opens. Otherwise the
        // authentication-challenge text leads to a verify prompt, with the cheer text when isLike
        // is true and the boo text when it is false.
        if (Build.VERSION.SDK_INT == 18 || Build.VERSION.SDK_INT == 16 || Build.VERSION.SDK_INT == 17) {
            if (UserSession.getInstance().getUserId() == null) {
                Globals.showSignIn(this);
            } else {
                if (error.toString().contains("No authentication challenges found")) {
                    String messageText = null;
                    if (isLike == true) {
                        messageText = getString(R.string.verify_acount_message_cheer);
                    } else if (isLike == false) {
                        messageText = getString(R.string.verify_account_message_boo);
                    }
                    new VerifyAccountPromptNewTask(this, this, R.string.not_verified, messageText, R.string.verify_btn, R.string.cancel_btn, true);
                }
            }
        }
        // Server, unknown-host and connection failures all get the same server message. Any other
        // text is shown verbatim unless it is the authentication-challenge text already handled
        // above.
        if (error.contains("com.android.volley.ServerError") || error.contains("java.net.UnknownHostException") || error.contains("java.net.ConnectException")) {
            showServerError();
        } else {
            Log.i("BaseActionBarActivity", "handleExtraError " + error.toString());
            if (!error.contains("No authentication challenges found"))
                showError(error);
        }
    }

    /**
     * Because the flag is static and set right after posting, at most one no-network dialog
     * appears for the whole process.
     */
    public void showNoNetworkError() {
        if (!networkErrorShown) {
            showErrorById(R.string.error_title, R.string.no_network_connection);
            networkErrorShown = true;
        }
    }

    /* Twitter */
    public void shareInBackground(TwitterLoginCallback callback) {
        // Without a network the callback gets error 0 at once. Otherwise TwitterAuthRunnable runs
        // on a new thread, keeping its work off the UI thread.
        if (!isNetworkAvailable(this)) {
            callback.onError(0);
        } else {
            new Thread(new TwitterAuthRunnable(this, callback)).start();
        }
    }

    /**
     * A photo or a caption goes through the share intent. A callback with neither is treated as a
     * request to load the Twitter user's profile.
     */
    public void shareToTwitter(TwitterLoginCallback callback) {
        if(callback.getPhotoFile() != null) {
            Log.i("", "share picture");
            shareTwitterIntent(callback);
        }else if(callback.getCaption() != null){
            Log.i("", "share message");
            shareTwitterIntent(callback);
        }else {
            shareTwitterUser(callback);
        }
    }
    /**
     * Clears the pending share and reports code 2, which showTwitterError turns into the
     * credentials message.
     */
    public void onTwitterShareFailed(TwitterLoginCallback callback) {
        pendingTwitterShare = null;
        callback.onError(2);
    }

    private void shareTwitterIntent(TwitterLoginCallback callback) {
        // The result returns to onActivityResult under request code 1212. The caption is added in
        // both branches, and the photo only when a file is set. Any exception while building or
        // starting the intent is reported through onTwitterShareFailed.
        try {
            if(callback.getPhotoFile() != null) {
                Uri shareUri = Uri.fromFile(new File(callback.getPhotoFile().getAbsolutePath()));
                startActivityForResult(new com.twitter.sdk.android.a.b(this).a(callback.getCaption()).a(shareUri).a(),1212);
            }else {
                startActivityForResult(new com.twitter.sdk.android.a.b(this).a(callback.getCaption()).a(),1212);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //Something went wrong when trying to share to twitter.
            onTwitterShareFailed(callback);
        }
    }

    /**
     * Makes twitter4j network calls through the twitter field. If that field is still null, the
     * resulting exception is caught and reported like any other failure. The numeric user id is
     * turned into a string, and the saved token and secret are passed back as stored.
     */
    public void shareTwitterUser(TwitterLoginCallback callback) {
        try {
            String screenName = twitter.getScreenName();
            User twitterUser = twitter.showUser(screenName);
            pendingTwitterShare = null;
            callback.onUserLoaded(twitterUser.getId() + "", twitterUser.getName(), screenName, UserSession.getTwitterAccessToken(), UserSession.getTwitterAccessTokenSecret(), twitterUser.getProfileImageURL());
        } catch (Exception e) {
            e.printStackTrace();
            //Something went wrong when trying to load the twitter user.
            onTwitterShareFailed(callback);
        }
    }

    /* Facebook */
    void onSessionStateChanged(Session session, SessionState state,
                                       Exception exception) {
        // When the session opens with a share waiting, shareToFacebook is called again and now
        // finds an open session; an exception cancels the share instead. A closed session cancels
        // any waiting share.
        if (state.isOpened()) {
            if (pendingFacebookShare != null) {
                if (exception != null) {
                    hideProgress();
                    pendingFacebookShare.onCancel();
                    pendingFacebookShare = null;
                } else {
                    shareToFacebook(pendingFacebookShare);
                }
            }
        } else if (state.isClosed()) {
            hideProgress();
            if (pendingFacebookShare != null) {
                pendingFacebookShare.onCancel();
            }
        }
    }

    /**
     * Also clears the cached token, so the next share has to log in again.
     */
    public static void closeFacebookSession() {
        Session session = Session.getActiveSession();
        session.closeAndClearTokenInformation();
    }

    public boolean isFacebookSessionOpen() {
        Session session = Session.getActiveSession();
        return session != null && session.isOpened();

    }

    /**
     * Stores the callback first so the session callback can resume it. With an open session, photo
     * and caption shares need publish_actions; if it is missing, it is requested and the share
     * resumes in onSessionStateChanged. A callback with neither photo nor caption loads the user's
     * profile. Without an open session, a new session is opened with single sign-on suppressed.
     */
    public void shareToFacebook(FacebookLoginCallback callback) {
        pendingFacebookShare = callback;
        if (!isNetworkAvailable(this)) {
            callback.onError(0);
        } else {
            Session session = Session.getActiveSession();
            if (session != null && session.isOpened()) {
                //If the facebook callback specifies to share a photo.
                if (callback.getPhotoFile() != null) {
                    List<String> permissionList = session.getPermissions();
                    // containsAll checks that each required permission is already granted; e.g. a
                    // session holding only email lacks publish_actions, so a request is made.
                    if (!containsAll(PUBLISH_PERMISSIONS, permissionList)) {
                        Log.d(toString(), "Facebook session without publish permissions, trying to request new publish permissions.");
                        // Ask for new publish permissions.
                        Session.NewPermissionsRequest newPermissionsRequest = new Session
                                .NewPermissionsRequest(this, PUBLISH_PERMISSIONS);
                        session.requestNewPublishPermissions(newPermissionsRequest);
                    } else {
                        //Send the photo to Facebook to share.
                        Bitmap image = BitmapFactory.decodeFile(callback.getPhotoFile().getAbsolutePath());
                        List<Bitmap> images = new ArrayList<>();
                        images.add(image);
                        // When the native photo dialog cannot be presented there is no fallback,
                        // unlike the caption branch below.
                        if (FacebookDialog.canPresentShareDialog(getApplicationContext(), FacebookDialog.ShareDialogFeature.PHOTOS)) {
                            FacebookDialog shareDialog = new FacebookDialog.PhotoShareDialogBuilder(this)
                                    .addPhotos(images)
                                    .build();
                            // Tracking the pending call lets uiLifecycleHelper match the dialog's
                            // result in onActivityResult, where FacebookDialogCallback receives
                            // it.
                            uiLifecycleHelper.trackPendingDialogCall(shareDialog.present());
                        }
                    }
                }
                //If the facebook callback specifies to share a text caption.
                else if (callback.getCaption() != null) {
                    List<String> permissionList = session.getPermissions();
                    if (!containsAll(PUBLISH_PERMISSIONS, permissionList)) {
                        Log.d(toString(), "Facebook session without publish permissions, trying to request new publish permissions.");
                        // Ask for new publish permissions.
                        Session.NewPermissionsRequest newPermissionsRequest = new Session
                                .NewPermissionsRequest(this, PUBLISH_PERMISSIONS);
                        session.requestNewPublishPermissions(newPermissionsRequest);
                    } else {
                        //Send the text to Facebook to share.
                        if (FacebookDialog.canPresentShareDialog(getApplicationContext(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
                            FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
                                    .setLink(callback.getCaption())
                                    .build();
                            uiLifecycleHelper.trackPendingDialogCall(shareDialog.present());
                        } else {
                            // Used when the native share dialog is unavailable: the same caption
                            // is the feed's link, and completion reaches WebShareCompleteListener.
                            Bundle feedBundle = new Bundle();
                            feedBundle.putString("link", callback.getCaption());
                            WebDialog feedDialog = (
                                    new WebDialog.FeedDialogBuilder(this,
                                            Session.getActiveSession(),
                                            feedBundle))
                                    .setOnCompleteListener(new WebShareCompleteListener(this, callback))
                                    .build();
                            feedDialog.show();
                        }
                    }
                }
                //If the facebook callback does not specify what to share, we'll assume that it is to get the users information.
                else {
                    // A batch of one request, run asynchronously; FacebookUserCallback gets the
                    // session and the callback so it can report the user.
                    Request.executeBatchAsync(Request.newMeRequest(session, new FacebookUserCallback(this, session, callback)));
                }
            } else {
                // A caption makes the session open for publish with publish_actions, and anything
                // else opens for read with email. A photo without a caption therefore gets publish
                // permission later, through the permission request in the open-session branch.
                Session.OpenRequest openRequest = new Session.OpenRequest(this);
                //Suppress single sign on, so the user can enter credentials on the login popup.
                openRequest.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
                if (callback.getCaption() != null) {
                    /* If the user is going to share a caption then we need to get publish permissions. */
                    openRequest.setPermissions(Arrays.asList("publish_actions"));
                } else {
                    /* Else we're just going to get email permissions. */
                    openRequest.setPermissions(Arrays.asList("email"));
                }
                openRequest.setCallback(sessionCallback);
                Session newSession = new Session(this);
                // Made active before opening, so getActiveSession returns it when
                // onSessionStateChanged calls shareToFacebook again.
                Session.setActiveSession(newSession);
                if (callback.getCaption() != null) {
                    newSession.openForPublish(openRequest);
                } else {
                    newSession.openForRead(openRequest);
                }
            }
        }
    }

    /**
     * COMMENT and any target other than TIER send id; TIER ignores id, and every other target is
     * treated as a post. A RequestException from addToRequestQueue means there was no network, so
     * the no-network dialog is shown.
     */
    public void fetchData(String id, final ShareTarget shareTarget) {
        try {
            if (shareTarget == ShareTarget.COMMENT) {
                //for Comment object
                CommentShareRequest request = new CommentShareRequest(id,
                        new CommentResponseListener(this),
                        new BaseActionBarErrorListener(this));
                addToRequestQueue(request);
            } else if (shareTarget==ShareTarget.TIER) {
                ShareTierRequest request = new ShareTierRequest(
                        new BaseUserListener(this),
                        new BaseVolleyErrorListener(this));
                addToRequestQueue(request);
            } else {
                //for Post object
                SharePostRequest request = new SharePostRequest(id,
                        new PostResponseListener(this),
                        new VolleyErrorListener(this));
                addToRequestQueue(request);
            }
        } catch (RequestException e) {
            e.printStackTrace();
            showNoNetworkError();
        }
    }

    /**
     * True when every element of collection1 is in collection2, and true for an empty collection1.
     * Callers pass the required permissions first and the granted ones second.
     */
    private boolean containsAll(Collection<String> collection1, Collection<String> collection2) {
        for (String permission : collection1) {
            if (!collection2.contains(permission))
                return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        //Back navigation is disabled here; subclasses decide what to do.
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so registration is attempted each time a screen comes to the
        // foreground.
        GcmHelper.getInstance().tryToRegister(this);
        /* Facebook */
        uiLifecycleHelper.onResume();
        Session.getActiveSession().isOpened();
    }

    @Override
    public void onPause() {
        super.onPause();
        /* Facebook */
        uiLifecycleHelper.onPause();
    }

    /**
     * Synchronized with hideProgress, so one thread at a time checks and changes the dialog
     * reference. A call while a dialog exists does nothing except dismiss it when the activity is
     * finishing. A new dialog is created even when finishing, but it is only shown otherwise.
     */
    public synchronized void showProgress() {
        if (progressDialog != null) {
            if (isFinishing()) {
                hideProgress();
            }
            return;
        }

        progressDialog = new ProgressDialogBuilder(this).create();

        if (!isFinishing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists, so it can be called more than once or without an earlier
     * showProgress.
     */
    public synchronized void hideProgress() {
        if (progressDialog == null) {
            return;
        }

        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so that a showing dialog does not outlive the activity's
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        try {
            // Cancels all requests tagged with this activity, which is the tag addToRequestQueue
            // gives untagged requests, so their responses are not delivered to a destroyed screen.
            getRequestQueue().cancelAll(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

        /* Facebook */
        uiLifecycleHelper.onDestroy();
    }

    public void addToRequestQueue(com.android.volley.Request<?> request)
            throws RequestException {
        // Throws instead of queuing when offline; fetchData, for example, turns this into the
        // no-network dialog.
        if (!isNetworkAvailable(this)) {
            throw new RequestException();
        }

        // An existing tag is kept, so such a request is cancelled by onDestroy only if its tag is
        // this activity.
        if (request.getTag() == null) {
            request.setTag(this);
        }
        getRequestQueue().add(request);
    }

    public void addRequestObject(Object request) {
        // A Request is sent; any other object is a tag whose requests are cancelled.
        if (request instanceof com.android.volley.Request) {
            getRequestQueue().add((com.android.volley.Request<?>) request);
        } else {
            getRequestQueue().cancelAll(request);
        }
    }

    /**
     * All activities use the queue held by the application object, which is why cancellation
     * relies on tags.
     */
    public com.android.volley.RequestQueue getRequestQueue() {
        return GarsaNoApplication.getInstance().getRequestQueue();
    }

    /**
     * Packs the connection type into the high 32 bits and the subtype into the low 32 bits, e.g.
     * type 1 with subtype 0 gives 4294967296. With no connected network the result is 0.
     */
    public static long getNetworkType(Context context) {
        long networkTypeId = 0;

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            long type = networkInfo.getType();
            long subType = networkInfo.getSubtype();
            networkTypeId = type << 32 | subType;
        }

        return networkTypeId;
    }

    public static boolean isNetworkAvailable(Context context) {
        // Any non-zero packed value counts as a network being available.
        return getNetworkType(context) != 0;
    }

    public void showError(String message) {
        showErrorWithAction(message, null);
    }

    /**
     * Each error dialog gets the standard error title; the optional action goes to
     * ConfirmDialogRunnable.
     */
    public void showErrorWithAction(String message, Runnable action) {
        String title = getString(R.string.error_title);
        showErrorDialog(title, message, action);
    }

    public void showFetchError(String message) {
        // The argument is appended to a fixed prefix, e.g. "the server" gives "There was a problem
        // trying to fetch data from the server".
        String errorMessage = "There was a problem trying to fetch data from ".concat(message);

        showErrorWithAction(errorMessage, null);
    }

    public void showServerError() {
        showError("There was a problem with the server. Please try again later.");
    }

    public void showErrorDialog(String title, String message, Runnable action) {
        // Posting through handler lets callers on background threads request dialogs, because the
        // runnable runs on the thread that owns handler.
        handler.post(new ConfirmDialogRunnable(this, title, message, action));
    }

    public void showErrorById(int titleId, int messageId) {
        String title = getString(titleId);
        String message = getString(messageId);

        showMessage(title, message);
    }

    public void showMessage(String title, final String message) {
        // Unlike showErrorDialog, no follow-up action can be attached to this dialog.
        handler.post(new AlertDialogRunnable(this, title, message));
    }

}
