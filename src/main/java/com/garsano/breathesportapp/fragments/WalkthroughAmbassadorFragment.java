/*
 * Second walkthrough page, where a grid of image views cycles through ambassador avatars. Each
 * resume requests the ambassador list; its listener queues one download per avatar, and each
 * finished download is cached and its path appended to the shared bitmap stream. A handler loop
 * fades every view out and, through FadeAnimationListener, back in with the stream's next bitmap.
 * Pausing clears the handler queue, which stops the loop.
 */
package com.garsano.breathesportapp.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.AmbassadorsRequest;
import com.garsano.breathesportapp.backend.api.BinaryRequest;
import com.garsano.breathesportapp.backend.dao.user.AvatarResponse;
import com.garsano.breathesportapp.utils.EndlessStream;
import com.garsano.breathesportapp.utils.InBackgroundLoadingCachedEndlessBitmapStream;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WalkthroughAmbassadorFragment extends BaseFragment {

    private Button nextButton;
    /**
     * Collected once in onActivityCreated; each slideshow round fades every view in this list.
     */
    List<ImageView> imageViews = new ArrayList<>();

    /**
     * Runs the self-posting slideshow rounds; stopSlideshow clears its whole queue.
     */
    Handler handler = new Handler();
    boolean paused;

    /**
     * Written to by avatar download listeners and read by fade listeners for the next bitmap to
     * show.
     */
    InBackgroundLoadingCachedEndlessBitmapStream bitmapStream;
    Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.walkthrough_fragment_ambassador, container,
                false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EndlessStream<String> avatarPaths = new EndlessStream<>();
        nextButton = (Button) getActivity().findViewById(R.id.button_next_wt_2);

        // Only ImageView children are collected, row by row and child by child, so other views in
        // a row stay out of the slideshow.
        for (int rowId : new int[]{R.id.row1, R.id.row2, R.id.row3}) {
            ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(rowId);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ImageView) {
                    imageViews.add((ImageView) viewGroup.getChildAt(i));
                }
            }
        }
        // Sized at twice the view count: 4 views in each of the three rows give 24.
        bitmapStream = new InBackgroundLoadingCachedEndlessBitmapStream(
                imageViews.size() * 2, avatarPaths);

        nextButton.setOnClickListener(new AmbassadorNextClickListener(this));
    }

    @Override
    public void showProgress() {
        try {
            ImageView spinner = (ImageView) getActivity().findViewById(R.id.spinner);
            spinner.setVisibility(View.VISIBLE);
            // The pivot is half the drawable's intrinsic size in pixels, so a 48x48 drawable turns
            // about (24, 24).
            RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f,
                    spinner.getDrawable().getIntrinsicWidth() / 2,
                    spinner.getDrawable().getIntrinsicHeight() / 2);

            rotate.setFillAfter(true); //will not change the rotation after completing the animation
            rotate.setDuration(1000); //1 seconds
            rotate.setRepeatCount(Animation.INFINITE); //loop the animation infinitely
            spinner.startAnimation(rotate);
        } catch (Exception e) {

        }
    }

    /**
     * The first slideshow round calls this, so the spinner shown while loading disappears 3500 ms
     * after resume whether or not any avatar has arrived.
     */
    @Override
    public void hideProgress() {
        try {
            ImageView spinner = (ImageView) getActivity().findViewById(R.id.spinner);
            if (spinner != null) {
                spinner.setVisibility(View.GONE);
                spinner.clearAnimation();
            }
        } catch (Exception e) {
        }
    }

    private void loadAmbassadors() {
        showProgress();

        try {
            AmbassadorsRequest volleyRequest = new AmbassadorsRequest(1,
                    200,
                    new AmbassadorsLoadedListener(this),
                    new AmbassadorsErrorListener(this));
            // The list and avatar requests share this tag, which onStop passes to the base
            // activity.
            getBaseActivity().addToRequestQueue(
                    volleyRequest.setTag("WalkthroughFragmentAmbassadors"));
        } catch (RequestException e) {
            e.printStackTrace();
        }


    }

    /**
     * Ambassadors without an avatar URL are skipped. Every other one gets its own request and a
     * success listener holding that ambassador. A request that fails to build is printed, and the
     * loop goes on.
     */
    final void downloadAvatars(AvatarResponse[] avatars) {

        BinaryRequest request;
        for (AvatarResponse avatar : avatars) {
            if (avatar.avatarUrl != null) {
                try {
                    request = new BinaryRequest(avatar.avatarUrl, new AvatarDownloadListener2(this, avatar),
                            new AvatarErrorListener(this));
                    getBaseActivity().addToRequestQueue(
                            request.setTag("WalkthroughFragmentAmbassadors"));
                } catch (RequestException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void startSlideshow() {
        handler.postDelayed(new AmbassadorCycleRunnable(this), 3500);
    }

    void stopSlideshow() {
        // Passing null removes every pending callback and message, ending the self-posting loop;
        // fades already running still finish.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        stopSlideshow();
    }

    @Override
    public void onResume() {
        super.onResume();
        GarsaNoApplication.getInstance().analytics.a("","Walkthrough 2");
        Localytics.openSession();
        Localytics.tagScreen("Walkthrough 2");
        paused = false;
        // Each resume reloads the list and downloads the avatars again before restarting the loop.
        loadAmbassadors();
        startSlideshow();
    }

    @Override
    public void onStop() {
        super.onStop();
        getBaseActivity().addRequestObject("WalkthroughFragmentAmbassadors");
    }

}
