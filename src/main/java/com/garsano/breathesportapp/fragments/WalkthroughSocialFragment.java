/*
 * Third walkthrough page, where the user can link Facebook and Twitter before entering the app.
 * Creating the view starts a chain of requests: the category dictionary, then the user's own
 * categories, then an upload of their order, each step started by the previous step's listener. A
 * connect button runs a social login whose callback registers the account; on success the button
 * is greyed out and its tick shown. Next turns the ticks into states, reports the registration and
 * opens the menu.
 */
package com.garsano.breathesportapp.fragments;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.AddExternalRequest;
import com.garsano.breathesportapp.backend.api.CategoriesRequest;
import com.garsano.breathesportapp.backend.api.UpdateCategoriesRequest;
import com.garsano.breathesportapp.backend.api.UserCategoriesRequest;
import com.garsano.breathesportapp.backend.dao.user.SocialCredentials;
import com.garsano.breathesportapp.backend.dao.user.UserCategories;
import com.localytics.android.Localytics;
import com.localytics.android.Localytics.ProfileScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WalkthroughSocialFragment extends BaseFragment {

    Button connectFacebookButton;
    Button connectTwitterButton;
    ImageView facebookTick;
    ImageView twitterTick;
    /**
     * Static so that CategoriesLoadedListener can fill it; saveCategoryOrder numbers and uploads
     * it.
     */
    public static ArrayList<UserCategories> selectedCategories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This list must be reset before loadDictionaryCategories runs, because that chain ends by
        // adding to it.
        selectedCategories = new ArrayList<>();
        loadDictionaryCategories();
        View v = inflater.inflate(R.layout.walkthrough_fragment_social, container,
                false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GarsaNoApplication.getInstance().analytics.a("","Walkthrough 3");
        Localytics.openSession();
        Localytics.tagScreen("Walkthrough 3");
        connectFacebookButton = (Button) getActivity().findViewById(R.id.buttonConnectWithFacebook);
        connectTwitterButton = (Button) getActivity().findViewById(R.id.buttonConnectWithTwitter);
        facebookTick = (ImageView) getActivity().findViewById(R.id.imageViewWhiteTickFacebook);
        twitterTick = (ImageView) getActivity().findViewById(R.id.imageViewWhiteTickTwitter);

        connectFacebookButton.setOnClickListener(new FacebookConnectClickListener(this));
        connectTwitterButton.setOnClickListener(new TwitterConnectClickListener(this));

        // If the base activity already reports an authorized Twitter account or an open Facebook
        // session, the button is marked connected without a registration request.
        if (getBaseActivity().isTwitterAuthorized())
            markConnected(connectTwitterButton, twitterTick);

        if (getBaseActivity().isFacebookSessionOpen()) {
            markConnected(connectFacebookButton, facebookTick);
        }

        View nextButton = getActivity().findViewById(R.id.button_next_wt_3);

        nextButton.setOnClickListener(new SocialNextClickListener(this));
    }


    /**
     * Marks the walkthrough as seen for the current user, sends one registration event, tags the
     * user profile, then opens MenuActivity. The annotation matches finishAffinity, which needs
     * API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void finishRegistration() {
        UserSession.setWalkthroughSeen(UserSession.getInstance().getUserId());
        String trackEvent = null;

        // Each value is the current string in userInfo; the Twitter and Facebook states were just
        // set by SocialNextClickListener.
        Map<String, String> values = new HashMap<String, String>();
        values.put("RegisterType", SignUpChoiceFragment.userInfo.getRegisterType());
        values.put("VerifiedStatus", SignUpChoiceFragment.userInfo.getVerifiedStatus());
        values.put("SportsSelected", SignUpChoiceFragment.userInfo.getSportsSelected());
        values.put("TwitterState",SignUpChoiceFragment.userInfo.getTwitterState());
        values.put("FacebookState",SignUpChoiceFragment.userInfo.getFacebookState());
        trackEvent = getBaseActivity().getResources().getString(R.string.registered);
        Log.i("WalkthrougSocial","track : " + trackEvent.toString() );
        Localytics.tagEvent(trackEvent, values);
        tagUserProfile();
        Intent intent = new Intent(getActivity(), MenuActivity.class);
        startActivity(intent);

        // finishAffinity closes this activity and the ones below it with the same affinity, so
        // back from the menu does not return to the sign-up screens.
        getActivity().finishAffinity();
    }

    /**
     * Shows the spinner before handing off to the activity's login flow. Each login callback hides
     * it again on error or cancel; on success it is hidden once the registration request answers.
     */
    void connectSocial(boolean facebook) {
        if (facebook) {
            showProgress();
            getBaseActivity().shareToFacebook(new FacebookLoginListener2(this));
        } else {

            showProgress();
            getBaseActivity().shareInBackground(new TwitterLoginListener2(this));
        }
    }

    /**
     * Callers fill the token and secret slots with login tokens. Twitter sends token and secret;
     * Facebook sends its access token and an empty string.
     */
    final void registerUser(String externalId, String token, String secret, boolean facebook) {
        try {

            // The same facebook flag goes into the credentials and into the success listener, so
            // the matching button is marked when the server replies.
            AddExternalRequest request = new AddExternalRequest(
                    new SocialCredentials(
                            externalId, facebook, token, secret),
                    new SocialConnectListener(this, facebook),
                    new SocialConnectErrorListener(this));
            getBaseActivity().addToRequestQueue(request);
        } catch (RequestException e) {
            hideProgress();
            getBaseActivity().showNoNetworkError();
        }
    }

    /**
     * Disables the button, dims it to 40% opacity and shows its tick; SocialNextClickListener
     * treats a visible tick as connected.
     */
    public void markConnected(Button button, ImageView imageView) {
        button.setEnabled(false);
        button.setAlpha(0.4f);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the Localytics customer id and four organization-scoped profile attributes from the
     * shared sign-up info.
     */
    private void tagUserProfile(){
        Localytics.setCustomerId(SignUpChoiceFragment.userInfo.getUserId());
        Localytics.setProfileAttribute("UserID", SignUpChoiceFragment.userInfo.getUserId(),
                ProfileScope.ORGANIZATION);
        Localytics.setProfileAttribute("Username", SignUpChoiceFragment.userInfo.getUsername(),
                ProfileScope.ORGANIZATION);
        Localytics.setProfileAttribute("Name", SignUpChoiceFragment.userInfo.getFullName(),
                ProfileScope.ORGANIZATION);
        Localytics.setProfileAttribute("AccountType",
                SignUpChoiceFragment.userInfo.getAccountType(), ProfileScope.ORGANIZATION);
        com.crashlytics.android.Crashlytics.a(SignUpChoiceFragment.userInfo.getUsername());
    }

    /**
     * Starts the category chain with the spinner shown; DictionaryCategoriesListener hides it and
     * goes on to fetchUserCategories. If the request cannot be built, the no-network error is
     * shown and the spinner hidden.
     */
    private void loadDictionaryCategories() {
        showProgress();
        try {
            CategoriesRequest volleyRequest = new CategoriesRequest(
                    new DictionaryCategoriesListener(this),
                    new DictionaryCategoriesErrorListener(this));

            getBaseActivity().addToRequestQueue(volleyRequest);
        } catch (RequestException e) {
            getBaseActivity().showNoNetworkError();
            e.printStackTrace();
            hideProgress();
        }
    }

    /**
     * Requests the categories saved for the given user id. No spinner is shown here, since the
     * dictionary listener has just hidden it. A request that fails to build only shows the
     * no-network error.
     */
    void fetchUserCategories(String externalId) {

        UserCategoriesRequest volleyRequest = null;
        try {
            volleyRequest = new UserCategoriesRequest(
                    externalId,
                    new CategoriesLoadedListener(this),
                    new CategoriesErrorListener(this));

            getBaseActivity().addToRequestQueue(volleyRequest);
        } catch (RequestException e) {
            getBaseActivity().showNoNetworkError();
        }
    }

    /**
     * Numbers the selected categories by list position, saves each one locally, and uploads copies
     * of them. For example, three selected categories get orders 0, 1 and 2, both in the local
     * table and in the request array.
     */
    public void saveCategoryOrder() {

        UserCategories[] categories = new UserCategories[selectedCategories.size()];
        for (int i = 0; i < selectedCategories.size(); i++) {
            UserCategories category = selectedCategories.get(i);
            category.categoryOrder = i;
            category.save();
            // The copy carries only the id, the order and the shown flag; its other fields keep
            // their defaults.
            UserCategories categ = new UserCategories();
            categ.categoryId = category.categoryId;
            categ.categoryOrder = category.categoryOrder;
            categ.categoryShow = category.categoryShow;
            categories[i] = categ;
        }

        com.garsano.breathesportapp.backend.dao.user.CategoriesRequest categoriesRequest = new com.garsano.breathesportapp.backend.dao.user.CategoriesRequest(categories);
        try {
            // The spinner is shown only once the request body is ready. CategoriesSavedListener or
            // CategoriesSaveErrorListener hides it, and so does a request that fails to build.
            showProgress();
            UpdateCategoriesRequest request = new UpdateCategoriesRequest(categoriesRequest,
                    new CategoriesSavedListener(this),
                    new CategoriesSaveErrorListener(this));
            getBaseActivity().addToRequestQueue(request);
        } catch (RequestException e) {
            hideProgress();
            getBaseActivity().showNoNetworkError();
        }
    }

}
