/*
 * Shows a comment or reply box for a post, conversation or live event, and sends what the user
 * types. newInstance packs the settings into the arguments bundle, and onCreateView reads them
 * back into fields. onActivityCreated then finds the views in the host activity and attaches the
 * helper listeners, which read and write these package-private fields directly. A send click
 * builds a request through postComment or postLiveComment, and finishAndSubmit hides progress,
 * closes this fragment and hands the comment to the fragment that owns the room. The room string
 * selects the header, the reply prefix, the endpoint, the routing target and the tagged screen
 * name.
 */
package com.garsano.breathesportapp.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.ApiRequest;
import com.garsano.breathesportapp.backend.api.LiveEventCommentRequest;
import com.garsano.breathesportapp.backend.api.PostCommentRequest;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;
import com.garsano.breathesportapp.utils.CustomFont;
import com.e.a.ak;
import com.localytics.android.Localytics;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * This is the fragment responsible for allowing the users to add comments on
 * post details page.
 * 
 * 
 */
public class CommentFragment extends BaseFragment{

	/**
	 * Length limit for the edit text; the watcher also shows it as the second number of the
	 * counter, as in 12/200.
	 */
	int maxChars;
	String title;
	/**
	 * In conversation rooms, hint plus a space is the fixed prefix of the reply text, so hint must
	 * be non-null there.
	 */
	String hint;
	String parentId;
	private ImageButton closeButton;
	EditText commentEditText;
	Button sendButton;
	TextView charCountView;
	/**
	 * Compared case-insensitively against debate, conversation, conversation_event and
	 * live_match_debate throughout, so it must be non-null once the arguments are loaded.
	 */
	String room;
	String postUrl;
	String postId;
	FrameLayout coachmarkFrame;
	Button exitCoachmarkButton;
	boolean talkingPoint;
	public String commentOwner;
	public String commentRecipient;
	public String commentType;
	public String screenName;
	String category;

	// Starts the fragment
	public static CommentFragment newInstance(String title, int max_chars,
			String hint, String parent_id, String room, String postUrl,
			String postId, boolean talkingPoint, String commentOwner,
			String commentRecipient, String commentType, String screenName, String category) {

		CommentFragment f = new CommentFragment();

		// The arguments survive re-creation of the fragment, so settings travel in the bundle;
		// these keys must match the ones read in loadArguments.
		Bundle args = new Bundle();
		args.putInt("max_chars", max_chars);
		args.putString("title", title);
		args.putString("hint", hint);
		args.putString("parent_id", parent_id);
		args.putString("room", room);
		args.putString("post_url", postUrl);
		args.putString("post_id", postId);
		args.putBoolean("talking_point", talkingPoint);
		args.putString("comment_owner", commentOwner);
		args.putString("comment_recipient", commentRecipient);
		args.putString("comment_type", commentType);
		args.putString("screen_name", screenName);
		args.putString("category", category);

		f.setArguments(args);

		return f;
	}

	/**
	 * Deliver the comment to the correct fragment.
	 */
	private void submitComment(String commentId, CommentRequestDAO comment) {
		// The back stack pop is requested first, then the comment is routed through the same
		// fragment manager by tag.
		closeFragment();
		routeComment(commentId, comment);
	}

	/**
	 * Give the comment to the proper fragment.
	 */
	private void routeComment(String commentId, CommentRequestDAO comment) {
		FragmentManager fm = getFragmentManager();

		// For debate and live_match_debate, an open CommentFragmentSection takes precedence, with
		// the post or event detail fragment as fallback. If no tagged fragment is found, or the
		// room matches no branch, the comment is dropped.
		if (room.equalsIgnoreCase("debate")) {
            GarsaNoApplication.getInstance().analytics
                    .a("User sent a comment in post", new ak()
                            .a("category",
                                    "Comment"));
			CommentFragmentSection cFrag = (CommentFragmentSection) fm
					.findFragmentByTag("CommentFragmentSection");
			if (cFrag != null) {
				cFrag.shareComment(parentId, commentId, comment);
			} else {
				PostDetailFragment pFrag = (PostDetailFragment) fm
						.findFragmentByTag("PostDetailFragment");

				if (pFrag != null) {
					pFrag.submitComment(commentId, comment);
				}

			}
		}
		else if(room.equalsIgnoreCase("conversation") || room.equalsIgnoreCase("conversation_event")){
            GarsaNoApplication.getInstance().analytics
                    .a("User sent a comment in conversation", new ak()
                            .a("category",
                                    "Comment"));
			// conversation_event also lands here, even though SendCommentClickListener posts it to
			// the live endpoint.
			ConversationFragment cFrag = (ConversationFragment) fm
					.findFragmentByTag("conversation_fragment");
			if (cFrag != null) {
				cFrag.startReply(parentId, commentId, comment);
			}
			
		}
		else if(room.equalsIgnoreCase("live_match_debate")) {
			
			CommentFragmentSection cFrag = (CommentFragmentSection) fm
					.findFragmentByTag("CommentFragmentSection");
			
			if(cFrag != null) {
				cFrag.shareComment(parentId, commentId, comment);
			}
			else {
				EventDetailFragment eFrag = (EventDetailFragment) fm.findFragmentByTag("EventDetailFragment");
				if(eFrag != null) {
					eFrag.onCommentAdded(commentId, comment);
				}
			}

		}
	}

	/**
	 * Close the fragment.
	 *
	 */
	final void closeFragment() {
		FragmentManager fm = getFragmentManager();

		// With one or zero entries nothing is popped, and the fragment stays on screen.
		if (fm.getBackStackEntryCount() > 1) {
			fm.popBackStack();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Initialise the fragments attributes by reading them from arguments.
		loadArguments(getArguments());

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.comment_fragment, container, false);
	}

	/**
	 * Read the required attributes from the arguments.
	 */
	private void loadArguments(Bundle args) {
		args = getArguments();

		// 200 applies only when the key is missing; newInstance always stores max_chars, so the
		// default matters only for fragments built another way.
		maxChars = args.getInt("max_chars", 200);
		title = args.getString("title");
		hint = args.getString("hint");
		parentId = args.getString("parent_id");
		room = args.getString("room");
		postUrl = args.getString("post_url");
		postId = args.getString("post_id");
		talkingPoint = args.getBoolean("talking_point");
		commentOwner = args.getString("comment_owner");
		commentRecipient = args.getString("comment_recipient");
		commentType = args.getString("comment_type");
		screenName = args.getString("screen_name");
		category = args.getString("category");
		
		// The fallback keeps trackComment from putting null under ScreenName.
		if(screenName == null){
			screenName = "n/a";
		}
	}

	// Show the content of the fragment here.
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The views are looked up through the activity, not getView(), so a view with the same id
		// elsewhere in the activity could be matched instead.
		View cRelEmpty = getActivity()
				.findViewById(R.id.relativeLayoutSend);

		cRelEmpty.setOnClickListener(new CommentContainerClickListener(this));

		CustomFont cKomTextHeader = (CustomFont) getActivity().findViewById(
				R.id.textViewAddCommentSectionHeader);

		if (room.equalsIgnoreCase("conversation") || room.equalsIgnoreCase("conversation_event")) {

			cKomTextHeader.setText(getResources().getString(R.string.reply));
		}

		closeButton = (ImageButton) getActivity().findViewById(
				R.id.closeAddCommentsHeader);
		closeButton.setOnClickListener(new CloseCommentClickListener(this));

		sendButton = (Button) getActivity().findViewById(R.id.sendButtonComment);
		Typeface typeFace = Typeface.createFromAsset(getBaseActivity()
				.getAssets(), "Oswald-Regular.ttf");
		sendButton.setTypeface(typeFace);

		commentEditText = (EditText) getActivity().findViewById(
				R.id.editTextMessageComment);
		// The filter cuts typed or pasted input at maxChars, and the conversation prefix counts
		// toward it; a hint of abc uses 4 of 200 characters.
		commentEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxChars) });
		if (room.equalsIgnoreCase("conversation") || room.equalsIgnoreCase("conversation_event")) {
			// The prefix is set before the text watcher is added, so no watcher callback fires for
			// it. The counter stays blank and send stays disabled until the user edits.
			commentEditText.setText(hint.concat(" "));
		}

		charCountView = (TextView) getActivity().findViewById(
				R.id.charscountIndicatorComment);

		coachmarkFrame = (FrameLayout) getActivity().findViewById(R.id.coachmarkFrame);
		exitCoachmarkButton = (Button) getActivity().findViewById(R.id.exitCoachmark);
		exitCoachmarkButton.setOnClickListener(new CoachmarkClickListener(this));

		// Send starts disabled; CommentTextWatcher enables it whenever the text length is above
		// zero.
		sendButton.setEnabled(false);

		commentEditText.addTextChangedListener(new CommentTextWatcher(this));

		sendButton.setOnClickListener(new SendCommentClickListener(this));
	}

	/**
	 * Tags a Localytics event named by R.string.comment with the comment's context, owner,
	 * recipient, screen name and id. The category parameter shadows the field, is lower-cased, and
	 * must be non-null.
	 */
	void trackComment(String id, String category) {

		Map<String, String> labelValue = new HashMap<String, String>();
        labelValue.put("CommentContext", commentType);
        labelValue.put("CommentOwner", commentOwner);
        labelValue.put("CommentRecipient", commentRecipient);
        labelValue.put("ScreenName", screenName);
        labelValue.put("Id", id);
        labelValue.put("Category", category.toLowerCase());

        Localytics.tagEvent(getBaseActivity().getResources().getString(R.string.comment), labelValue);
	}
	
	/**
	 * Holds the request most recently built by either post method; each send overwrites it.
	 */
	private ApiRequest currentRequest;

	/**
	 * Post the comment.
	 */
	void postComment(final CommentRequestDAO comment) {
		// Progress is shown before the request is built, so the catch hides it again and reports a
		// RequestException from the constructor as a network error.
		try {
			showProgress();

			// Build the request.
			 currentRequest = new PostCommentRequest(comment,
					postId, parentId,
					new CommentPostSuccessListener(this, comment),
					new CommentErrorListener(this));

			getBaseActivity().addToRequestQueue(currentRequest);
		} catch (RequestException e) {
			hideProgress();
			getBaseActivity().showNoNetworkError();

			e.printStackTrace();
		}
	}

	/**
	 * Post the comment to live endpoint
	 */
	final void postLiveComment(final CommentRequestDAO comment) {
		// Differs from postComment only in the request type and in its listeners,
		// TalkingPointCommentSuccessListener and CommentPostErrorListener.
		try {
			showProgress();

			// Build the request.
			currentRequest = new LiveEventCommentRequest(comment, postId, parentId,
					new TalkingPointCommentSuccessListener(this, comment),
					new CommentPostErrorListener(this));

			getBaseActivity().addToRequestQueue(currentRequest);
		} catch (RequestException e) {
			hideProgress();
			getBaseActivity().showNoNetworkError();

			e.printStackTrace();
		}
	}

	// Called after the server is notified of a added comment.
	final void finishAndSubmit(String commentId, CommentRequestDAO comment) {
		hideProgress();
		submitComment(commentId, comment);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		Log.i("CommentFragment", "onResume");
		// Both live rooms tag the Live Lounge Comment screen; every other room, plain conversation
		// included, tags Comment.
		if(room.equalsIgnoreCase("live_match_debate") || room.equalsIgnoreCase("conversation_event")) {
			GarsaNoApplication.getInstance().analytics
					.a("", "Live Event Comment");
			Localytics.tagScreen("Live Lounge Comment");
		} else {
			GarsaNoApplication.getInstance().analytics
					.a("", "Comment");
			Localytics.tagScreen("Comment");
		}
	}
		
}
