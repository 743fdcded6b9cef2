/*
 * Shows the user's activity scores as progress-bar rows, along with their sports, avatar and tier
 * badge, and lets them share a screenshot of the screen. onActivityCreated looks up the toolbar
 * and share views in the host activity. It then binds the first stored UserDAO (or a blank one)
 * with an empty score so every row starts at zero, and calls fetchScore to queue a ScoreRequest
 * for real data. bindProfile leaves normalizedScore and tierName behind, and shareMessage reads
 * them later. The share buttons set shareViaFacebook before captureAndShare saves the screenshot
 * and routes to the Facebook or Twitter path; several helper listeners are built with this
 * fragment as their argument.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.adapters.TooltipPagerAdapter;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.SettingsStore;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.api.ScoreRequest;
import com.garsano.breathesportapp.backend.dao.user.ScoreDAO;
import com.garsano.breathesportapp.backend.dao.user.ScoreResponse;
import com.garsano.breathesportapp.backend.dao.user.TierDAO;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.utils.ButtonClickAdapter;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.DelayedClickAdapter;
import com.garsano.breathesportapp.utils.Fonts;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.utils.HexagonNetworkImageView;
import com.localytics.android.Localytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivityFragment extends BaseFragment
{

	/**
	 * Replaced on every bindProfile call, so it holds the profile that was bound most recently.
	 */
	private UserDAO user;
	/**
	 * onCreateOptionsMenu reads this to choose between the close and share icons; closeShare
	 * resets it to false.
	 */
	private boolean shareVisible;
	/**
	 * Static, so every instance shares it; showCoachmark reassigns it each time the dialog is
	 * built.
	 */
	private static int[] coachmarkLayouts;
	private ViewPager coachmarkPager;
	private TooltipPagerAdapter coachmarkAdapter;
	android.support.v7.app.ActionBar actionBar;
	CustomFont toolbarTitle;
	/**
	 * Tier-relative total score set by bindProfile: 0 when the tier total is 0, otherwise the
	 * total capped at the tier total and divided by it (45 of 60 gives 0.75).
	 */
	private double normalizedScore;
	private String tierName;
	RelativeLayout successOverlay;
	private TextView shareSuccessText;
	boolean sharing = false;
	double overlayProgress = 0.0;
	/**
	 * Set only after the JPEG has been written and flushed without an IOException.
	 */
	File lastScreenshot = null;
	ImageView exitShareButton;
	boolean shareViaFacebook = false;
	/**
	 * Static and found in the host activity, so every instance shares the same view; onResume
	 * reads it, which relies on onActivityCreated having run first.
	 */
	public static View shareBackground;
	RelativeLayout shareOverlay = null;
	// read and set by the progress animation helpers and the extracted retry listeners
	double progress;
	boolean animationDone;
	boolean showingError;
	boolean busy;

	/**
	 * Logs the screen, shows the coachmark dialog while the "activity_coachmark" setting is not
	 * enabled, and wires the two share buttons to captureAndShare.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		GarsaNoApplication.getInstance().analytics.a("","Activity screen");
		final SettingsStore appSettings = new SettingsStore();
		if (!appSettings.isEnabled("activity_coachmark")) {

				showCoachmark();
		}

		View rootView = inflater.inflate(R.layout.activity_fragment, container, false);
		View shareTwitterButton = rootView.findViewById(R.id.shareTwitter);
		View shareFacebookButton = rootView.findViewById(R.id.shareFacebook);

		shareTwitterButton.setOnClickListener(new DelayedClickAdapter() {
			@Override
			public void onDelayedClick(View v) {

				shareViaFacebook = false;
				captureAndShare();

			}
		});

		// Each share button sets shareViaFacebook; captureAndShare routes to Facebook while it is
		// true.
		shareFacebookButton.setOnClickListener(new ButtonClickAdapter() {
			@Override
			public void onClick() {
				shareViaFacebook = true;
				// the Facebook session callback is registered in BaseActionBarActivity.onCreate
				captureAndShare();

			}
		});

		return rootView;


	}
	/**
	 * Reapplies the title and transparent toolbar because the home action paints the toolbar
	 * green. If the share background is still visible but the panel is gone, it hides the progress
	 * indicator and shows the panel again.
	 */
	@Override
	public void onResume() {
		super.onResume();
        GarsaNoApplication.getInstance().analytics.a("","Activity screen");
		Localytics.tagScreen("Activity screen");
        toolbarTitle.setText("Activity");
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		if (shareBackground.getVisibility() == View.VISIBLE && shareOverlay.getVisibility() == View.GONE) {
			hideProgress();
			shareOverlay.setVisibility(View.VISIBLE);
		}

		if (!actionBar.isShowing()) {

			actionBar.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * Every view here comes from the host activity's layout rather than the fragment's, so those
	 * ids must exist there. The empty ScoreResponse is bound without animation before the network
	 * request, so rows read zero until the response arrives.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        Toolbar toolbar = (Toolbar) getBaseActivity().findViewById(R.id.toolbar);

        getBaseActivity().setSupportActionBar(toolbar);
        actionBar = getBaseActivity().getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        toolbarTitle = (CustomFont) getBaseActivity().findViewById(R.id.toolbar_title);

        toolbarTitle.setText("Activity");

        actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        successOverlay = (RelativeLayout)getBaseActivity().findViewById(R.id.success);
        shareSuccessText = (TextView)getBaseActivity().findViewById(R.id.textViewShareSuccessfull);

		shareOverlay = (RelativeLayout)getBaseActivity().findViewById(R.id.shareOverlay);
		shareBackground = getBaseActivity().findViewById(R.id.shareBackground);
		exitShareButton = (ImageView)getBaseActivity().findViewById(R.id.exitShare);
		exitShareButton.setOnClickListener(new SlideDownClickListener(this));
		shareBackground.setOnClickListener(new ShareToggleClickListener(this));
		UserDAO tempUser = new UserDAO();
		List<UserDAO> users = UserDAO.listAll(UserDAO.class);
		if (users.size() > 0) {
			tempUser = users.get(0);
		}
		ScoreResponse score = new ScoreResponse();
		bindProfile(score, tempUser, false);
		fetchScore();
	}

	/**
	 * Snaps the overlay to its fully open position (1.0) before the 300 ms animation starts on the
	 * fragment view. Invalidating the menu re-runs onCreateOptionsMenu, so the share icon replaces
	 * the close icon.
	 */
	final void closeShare() {

		toolbarTitle.setText("Activity");
		shareVisible = false;
		setOverlayPosition(1.0f);
		ScoreAnimation slideAnimation = new ScoreAnimation(this);
		slideAnimation.setDuration(300L);
		slideAnimation.setAnimationListener(new ScoreAnimationListener(this));
		getView().startAnimation(slideAnimation);
		ActivityCompat.invalidateOptionsMenu(getActivity());
	}

	/**
	 * Close and share are mutually exclusive and driven by shareVisible; delete is always hidden
	 * on this screen.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu, menu);

		MenuItem ic_close = menu.findItem(R.id.ic_close);
		ic_close.setVisible(isShareVisible());

		MenuItem ic_share = menu.findItem(R.id.ic_share);
		ic_share.setVisible(!isShareVisible());

		MenuItem ic_delete = menu.findItem(R.id.ic_delete);
		ic_delete.setVisible(false);
		Log.i("CommentFragment", "OnCreateOptionMenu");
	}

	/**
	 * Home paints the toolbar green and opens the drawer. Share hides the action bar, removes the
	 * Facebook button when that app is absent, and slides the panel up. Close shows the bar again
	 * and slides the panel down.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean returnValue = false;
		switch (item.getItemId()) {
			case android.R.id.home:
				// try to open drawer
				actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#22C064")));
				MenuActivity.drawerToggle.setDrawerIndicatorEnabled(true);
				((MenuActivity)getBaseActivity()).openDrawer();

				returnValue = true;
				break;
			case R.id.ic_share:
				actionBar.hide();
				boolean appInstalled = isFacebookInstalled();
				if (!appInstalled) {
					getBaseActivity().findViewById(R.id.shareFacebook).setVisibility(View.GONE);
				}
				Globals.SlideToAbove(shareOverlay, shareBackground);

				returnValue = true;
				break;
			case R.id.ic_close:
				actionBar.show();
				Globals.SlideToDown(shareOverlay, shareBackground);

				returnValue = true;
				break;

			default:
				returnValue = super.onOptionsItemSelected(item);
				break;
		}

		return returnValue;

	}

	/**
	 * getApplicationInfo throws NameNotFoundException when the package is not installed, so
	 * reaching the next line means it is present.
	 */
	private boolean isFacebookInstalled() {
		PackageManager pm = getBaseActivity().getPackageManager();
		boolean appInstalled = false;
		try {
			pm.getApplicationInfo("com.facebook.katana", 0);
			appInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			appInstalled = false;
		}
		return appInstalled;
	}

	private boolean isShareVisible() {
		return shareVisible;
	}

	/**
	 * Moves the overlay top margin from minus the overlay height (at 0) to 0 (at 1), while the
	 * content moves down from 0 to the height. With a 200 px height and progress 0.5, the overlay
	 * margin is -100 and the content margin is 100; at 0 or below the overlay is GONE. Needs
	 * getView() to be non-null.
	 */
	final void setOverlayPosition(float progress) {
		View overlay = getView().findViewById(R.id.shareOverlay);
		View container = getView().findViewById(R.id.contentContainer);
		float offsetFromMax = getView().getResources().getDimension(R.dimen.share_overlay_height);
		FrameLayout.LayoutParams overlayParams = (FrameLayout.LayoutParams) overlay.getLayoutParams();
		int topMarginOverlay = (int)((progress*offsetFromMax)-(offsetFromMax));
		overlayParams.topMargin = topMarginOverlay;
		overlay.setLayoutParams(overlayParams);
		FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) container.getLayoutParams();
		int topMargin = (int)(progress*offsetFromMax);
		contentParams.topMargin = topMargin;
		container.setLayoutParams(contentParams);
		if (progress > 0.0f) {
			overlay.setVisibility(View.VISIBLE);
		} else {
			overlay.setVisibility(View.GONE);
		}
	}

	/**
	 * The progress indicator is hidden here only when building or queueing the request throws;
	 * otherwise the response or error listener is left to end it.
	 */
	final void fetchScore() {

		showProgress();
		try {
			getBaseActivity().addToRequestQueue(new ScoreRequest(new ProfileResponseListener(this), new ShareErrorListener(this)));
		} catch (RequestException e) {
			e.printStackTrace();
			hideProgress();
		}
	}

	/**
	 * Missing score or tier objects are filled into the response itself (d is the same object), so
	 * the badge and normalizedScore lines below never see null. With animate set, rows are first
	 * bound to a zeroed ScoreDAO and then animated toward the real values 500 ms later. Any
	 * exception is printed and leaves the binding partly done.
	 */
	final void bindProfile(ScoreResponse response, UserDAO user, boolean animate) {
		try {
			this.user = user;
			View view = getView();
			ScoreResponse d = response;
			if (d.score == null) {
				d.score = new ScoreDAO();
			}
			if (d.score.tier == null) {
				d.score.tier = new TierDAO();
			}
			if (animate) {
				ScoreDAO dd = new ScoreDAO();
				dd.tier = new TierDAO();
				bindScores(view, dd);
				animateScoresDelayed(view, d.score);
			} else {
				bindScores(view, d.score);
			}

			// the user's sports are indices into this list
			final int[] sportLabels = new int[] { R.id.sportsOthers, R.id.sportsFootball, R.id.sportsMotorsport, R.id.sportsCricket, R.id.sportsRugby, R.id.sportsTennis, R.id.sportsGolf, R.id.sportsOthers };
			// Hides every label first so that only the user's current sports end up visible.
			for (int i : sportLabels) {
				view.findViewById(i).setVisibility(View.GONE);
			}
			if (user.sports != null) {
				// Each value is an index 0–7 into sportLabels; an index outside that range throws
				// and lands in the catch below, skipping the avatar and badge.
				for (int i : user.sports) {
					view.findViewById(sportLabels[i]).setVisibility(View.VISIBLE);
				}
			}
			HexagonNetworkImageView avatar = (HexagonNetworkImageView)view.findViewById(R.id.avatarImageView);
			if (user.avatarUrl != null)
			{
				avatar.setImageUrl(user.avatarUrl, VolleyManager.getInstance(getActivity()).getJpegLoader());
			}
			else
			{
				avatar.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.default_avatar_xxhdpi));
				avatar.setImageUrl(null, VolleyManager.getInstance(getActivity()).getJpegLoader());
			}

			NetworkImageView badge = (NetworkImageView)view.findViewById(R.id.badgeView);
			badge.setImageUrl(response.score.tier.iconURL, VolleyManager.getInstance(getActivity()).getPngLoader());
			// Same cap-and-divide rule as each score row; shareMessage later formats this value on
			// a 0–10 scale.
			normalizedScore = (response.score.tier.totalScore == 0.0) ? 0.0 : Math.min(response.score.totalScore, response.score.tier.totalScore) / response.score.tier.totalScore;
			tierName = response.score.tier.name;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The Handler is bound to the calling thread's looper (the main thread here), so the row
	 * updater runs on the UI thread after 500 ms.
	 */
	private void animateScoresDelayed(final View view, final ScoreDAO score) {
		Handler handler = new Handler();
		handler.postDelayed(new ScoreRowUpdater(this, view, score), 500L);
	}

	/**
	 * Duration is 0.75 × progress and is halved again in animateProgress. For example, score 80
	 * with max 60 gives 60/80 = 0.75, a duration of 0.5625 and an animation of 281 ms.
	 */
	final void animateScoreRow(View view, int row, double max, double score) {
		double progress = (score == 0.0) ? 0.0 : Math.min(max, score) / score;
		Log.i("", "Progress :" + progress);
		final View currentView = view.findViewById(row);
		animateProgress(currentView, (TextView)currentView.findViewById(R.id.score), 0.75 * progress, 0.0, progress);
	}

	/**
	 * duration is in seconds; the animation runs for half of its absolute value, converted to
	 * milliseconds. The listener receives the target and the duration for its end-of-animation
	 * work.
	 */
	final void animateProgress(final View view, final TextView scoreLabel, double duration, double from, double to) {
		double delta = Math.abs(duration) * 0.5;
		Animation rowAnimation =  new ProgressAnimation(this, from, to, duration, view, scoreLabel);
		rowAnimation.setAnimationListener(new ProgressAnimationListener(this, to, duration, view, scoreLabel));
		rowAnimation.setDuration((long) (delta * 1000.0));
		view.startAnimation(rowAnimation);
	}

	public void shareToFacebook() {
		getBaseActivity().shareToFacebook(new FacebookShareListener(this));
	}

	public void shareToTwitter() {
		getBaseActivity().shareInBackground(new SignUpSocialTwitterShareCallback(this));
	}

	/**
	 * Uses the values from the last bindProfile call; a tier without a name prints as "null".
	 * Locale.UK fixes the number format.
	 */
	final String shareMessage() {
		return String.format(Locale.UK, "My score on Playfield is %s at %s level. Come and join me at https://www.playfield.example", formatScore(normalizedScore), tierName);
	}

	/**
	 * Scales a 0–1 fraction to 0–10 and rounds half-up to one decimal: 0.75 gives "7.5", 1.0 gives
	 * "10.0" and 0 gives "0.0".
	 */
	public static String formatScore(double score) {
		return new BigDecimal(score * 10.0).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
	}

	public void bindScoreRow(View view, int id, int title, double score, double max, int barBackground, int imageLeft, int imageRight, int textColor) {
		// Score divided by max, capped at 1, and 0 when max is 0. Score 30 of 40 gives 0.75, so
		// the label reads "7.5" and the bar weight is 0.25.
		double progress = (max == 0.0) ? 0.0 : Math.min(score, max) / max;
		try {
			System.out.println("SCORE_NORMALIZED " + progress);

			View currentView = view.findViewById(id);
			TextView scoreLabelText = (TextView)currentView.findViewById(R.id.label);
			scoreLabelText.setText(title);
			scoreLabelText.setTextColor(textColor);
			TextView scoreValue = (TextView)currentView.findViewById(R.id.score);
			Fonts.override(scoreValue.getContext(), scoreValue);
			scoreValue.setText(formatScore(progress));
			scoreValue.setTextColor(textColor);
			ImageView imageLeftView = (ImageView)currentView.findViewById(R.id.imageViewLeft);
			imageLeftView.setImageResource(imageLeft);
			ImageView imageRightView = (ImageView)currentView.findViewById(R.id.imageViewRight);
			imageRightView.setImageResource(imageRight);

			View progressBarView = currentView.findViewById(R.id.progressBar);
			progressBarView.setBackgroundResource(barBackground);
			final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressBarView.getLayoutParams();
			// The weight falls to 0 at a full score and rises to 1 at zero; its on-screen effect
			// depends on the other weighted views in the row layout.
			layoutParams.weight = (float) (1.0 - progress);
			progressBarView.setLayoutParams(layoutParams);
		}
		catch (Exception e)
		{
			Log.i("", "ActivityFragment error : " + e.getMessage());
		}


	}

	/**
	 * Binds five rows, each using the tier's matching field as its maximum. The total row gets
	 * white text and an orange bar; the others get black text and green bars.
	 */
	private void bindScores(View view, ScoreDAO score) {
		bindScoreRow(view, R.id.totalScore, R.string.total_score, score.totalScore, score.tier.totalScore, R.drawable.rounded_progressbar_orange, R.drawable.activity_totalscore_icon_xxhdpi, R.drawable.ic_emptyavatar_hexagon, getResources().getColor(R.color.white));
		bindScoreRow(view, R.id.influence, R.string.influence, score.influence, score.tier.influence, R.drawable.rounded_progressbar_green, R.drawable.activity_influence_icon_xxhdpi, R.drawable.ic_emptyavatar_hexagon_gray, getResources().getColor(R.color.black));
		bindScoreRow(view, R.id.sharing, R.string.sharing, score.sharing, score.tier.sharing, R.drawable.rounded_progressbar_green, R.drawable.activity_sharing_icon_xxhdpi, R.drawable.ic_emptyavatar_hexagon_gray, getResources().getColor(R.color.black));
		bindScoreRow(view, R.id.opinion, R.string.opinion, score.opinion, score.tier.opinion, R.drawable.rounded_progressbar_green, R.drawable.activity_contribution_icon_xxhdpi, R.drawable.ic_emptyavatar_hexagon_gray, getResources().getColor(R.color.black));
		bindScoreRow(view, R.id.contribution, R.string.reaction, score.contribution, score.tier.contribution, R.drawable.rounded_progressbar_green, R.drawable.activity_opinion_icon_xxhdpi, R.drawable.ic_emptyavatar_hexagon_gray, getResources().getColor(R.color.black));
	}

	/**
	 * Builds a dialog over a pager with a single coachmark page; the adapter receives the dialog
	 * and the "activity" key.
	 */
	private void showCoachmark()
	{
		final Dialog dialog = new Dialog(getActivity(),
				R.style.LeDialogue);
		dialog.setContentView(R.layout.coachmark_view);
		LinearLayout overlayLayout = (LinearLayout) dialog.findViewById(R.id.overlayLayout);
		coachmarkLayouts = new int[] { R.layout.activity_coachmark};
		coachmarkPager = (ViewPager) overlayLayout.findViewById(R.id.pager);
		coachmarkAdapter = new TooltipPagerAdapter(coachmarkPager, coachmarkLayouts, dialog,"activity");


		coachmarkPager.setAdapter(coachmarkAdapter);
		dialog.show();
	}
	public void captureAndShare(){
		// Hidden before the capture so the share panel background is not drawn into the
		// screenshot.
		shareBackground.setVisibility(View.GONE);

		File saveDir = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Playfield");
		// If the folder is missing and cannot be created, nothing is captured or shared.
		if (!saveDir.exists() && !saveDir.mkdirs()) {
			Log.d("Activity", "failed to create directory");
		}
		else {
			// The fixed file name means each capture overwrites the previous one.
			File output = new File(saveDir.getPath() + File.separator + "activity.jpg");
			final View view = getActivity().getWindow().getDecorView().getRootView();
			view.setDrawingCacheEnabled(true);
			// The cache bitmap is copied before caching is turned off, because disabling the cache
			// releases the bitmap it held.
			Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
			view.setDrawingCacheEnabled(false);

			try {
				OutputStream fout = new FileOutputStream(output);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
					fout.flush();
				} finally {
					fout.close();
				}

				scanMedia(output);
				lastScreenshot = output;
				System.out.println("Done");
				// Sharing starts only after the file is written and submitted for scanning; the
				// flag was set by whichever button was pressed.
				if (shareViaFacebook) {
					shareToFacebook();
				}
				else{
					shareToTwitter();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// makes the saved image show up in the gallery
	public void scanMedia(File file) {
		// The scan runs asynchronously, and its result arrives in a listener built with this
		// fragment.
		MediaScannerConnection.scanFile(getActivity(), new String[] {file.toString()}, null, new MediaScanListener(this));
	}

	/**
	 * Sends one analytics event named by the share string resource, with fixed context attributes;
	 * id becomes the share type.
	 */
	final void trackShare(String id, String errorMessage) {
		final Map<String, String> params = new HashMap<>();
		params.put("ShareType", id);
		params.put("ShareContext", "activity");
		params.put("SharedContentOwner", "system");
		params.put("ScreenName", "activity");
		params.put("Id", "n/a");
		params.put("Error", errorMessage);
		Localytics.tagEvent(getBaseActivity().getResources().getString(R.string.share), params);
	}

	/**
	 * Hides both share views, then slides in the success banner with the given colour resources.
	 * The action bar is shown again because the share action hid it. After 2 s a runnable built
	 * with this fragment is posted.
	 */
	public void showShareSuccess(int backColor, int textColor,String message){
		Log.i("", "share successfull");
		shareBackground.setVisibility(View.GONE);
		shareOverlay.setVisibility(View.GONE);
		Globals.SlideToAbove(successOverlay, null);
		successOverlay.setVisibility(View.VISIBLE);
		successOverlay.setBackgroundColor(getResources().getColor(backColor));
		shareSuccessText.setTextColor(getResources().getColor(textColor));
		shareSuccessText.setText(message);

		if (!actionBar.isShowing()) {
			actionBar.show();
		}
		Handler handler = new Handler();
		handler.postDelayed(new ShareSuccessRunnable(this), 2000L);
	}
}
