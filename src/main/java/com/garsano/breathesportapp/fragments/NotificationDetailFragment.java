package com.garsano.breathesportapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.CommentSourceRequest;
import com.garsano.breathesportapp.backend.api.ScoreRequest;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.notification.NotificationDAO;
import com.garsano.breathesportapp.backend.dao.notification.NotificationDataDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.e.a.ak;
import com.localytics.android.Localytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Overlay for one push notification, added on top of the current screen when its system
 * notification is tapped. A notification about a comment offers sharing the comment's post and
 * opening the comment; any other shows the user's tier icon and offers sharing the tier and opening
 * the profile.
 */
public class NotificationDetailFragment extends BaseFragment {
	public static String logTag = "NotificationDetailFragment";
	/**
	 * True while the overlay shows. Opening a conversation clears it.
	 */
	public static boolean active = false;
	/**
	 * Set when the overlay opens a post, so the latest posts keep their list on the way back.
	 * LatestPostsFragment clears it.
	 */
	public static boolean skipPostsReload = false;

	NotificationDAO notification;
	String shareText;
	String shareItemId;
	/**
	 * The location type of the notification's data: 2 (a comment) shares a post, anything else the tier.
	 */
	int targetType;
	String shareLabel;
	/**
	 * The comment's source, filled by PostOrEventResponseListener. Twitter captions end with its link.
	 */
	PostDAO post;
	LiveEventDAO liveEvent;

	public static NotificationDetailFragment newInstance(NotificationDAO notification, MenuActivity activity) {
		NotificationDetailFragment fragment = new NotificationDetailFragment();
		fragment.notification = notification;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.notification_detail_fragment, container, false);
		NetworkImageView icon = (NetworkImageView) view.findViewById(R.id.notificationDetailIcon);
		active = true;
		// A restored overlay has lost its notification and then offers the tier.
		NotificationDataDAO data = notification != null ? notification.notificationDataDAO : null;
		shareText = notification != null ? notification.message : null;
		targetType = data != null ? data.getLocationType() : NotificationDataDAO.ACTION_TYPE_NONE;
		((TextView) view.findViewById(R.id.notificationDetailMessage)).setText(shareText);
		view.findViewById(R.id.notificationDetailShare).setOnClickListener(new PostOrTierActionClickListener(this));
		view.findViewById(R.id.notificationDetailOpen).setOnClickListener(new PostOrTierLaunchClickListener(this));
		view.findViewById(R.id.notificationDetailClose).setOnClickListener(new FragmentActionClickListener(this));
		try {
			if (targetType == NotificationDataDAO.ACTION_TYPE_COMMENT) {
				shareItemId = data.getCommentId();
				shareLabel = "post";
				icon.setImageResource(R.drawable.comment_not_icon_xxhdpi);
				getBaseActivity().addToRequestQueue(new CommentSourceRequest(shareItemId,
						new PostOrEventResponseListener(this), new NoOpErrorListener2(this)));
			} else {
				shareLabel = "tier";
				icon.setImageResource(R.drawable.score_icon_xxhdpi);
				showProgress();
				getBaseActivity().addToRequestQueue(new ScoreRequest(
						new UserAvatarResponseListener(this, icon), new FragmentErrorListener(this)));
			}
		} catch (RequestException e) {
			hideProgress();
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		active = false;
	}

	/**
	 * Shares the text on Twitter; TwitterShareListener reports back.
	 */
	void performPostOrTierAction(String text, String id, ShareTarget target) {
		showProgress();
		getBaseActivity().shareInBackground(new TwitterShareListener(this, text, id, target));
	}

	/**
	 * Closes the overlay and opens the comment on its post, or the user's profile for a tier.
	 */
	void launchPostOrTier(String text, String id, ShareTarget target) {
		MenuActivity menuActivity = (MenuActivity) getActivity();
		onActionClicked();
		if (target == ShareTarget.POST) {
			skipPostsReload = true;
			menuActivity.openComment(id);
		} else {
			menuActivity.openProfile("profile_fragment");
		}
	}

	/**
	 * Closes the overlay the way the back key does.
	 */
	void onActionClicked() {
		getBaseActivity().onBackPressed();
	}

	void onShareFailed(String message, String postId, ShareTarget target, int reason) {
		hideProgress();
		getBaseActivity().showTwitterError(reason);
	}

	/**
	 * Counts the share on the server: the post for a comment notification, else the tier.
	 */
	void onShareSucceeded(String postId, ShareTarget target) {
		if (target == ShareTarget.TIER) {
			getBaseActivity().fetchData(null, target);
		} else if (post != null) {
			getBaseActivity().fetchData(post.myId, target);
		}
	}

	void trackShare(String network, String label) {
		GarsaNoApplication.getInstance().analytics.a("User shared a " + label + " from a notification to " + network,
				new ak().a("category", "Share").a("label", label));
	}

	void reportShare(String postId, String network, String failed) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ShareType", network);
		params.put("ShareContext", "notification");
		params.put("Id", postId);
		params.put("Error", failed);
		Localytics.tagEvent(GarsaNoApplication.getInstance().getString(R.string.share), params);
	}
}
