/*
 * Shows one post in a collapsing-header screen with its comments below. newInstance stores the
 * post as JSON in the arguments. onCreateView inflates the layout and finds the toolbar, app bar,
 * collapsing toolbar and coordinator layout. onActivityCreated runs after that, parses the post
 * back and calls bindPost, which relies on those views. bindPost fills the header image, title,
 * status bar color and video icon, shows the post's HTML in a WebView or its title as plain text,
 * then embeds a CommentFragmentSection child fragment. PostWebViewClient and
 * VideoIconClickListener call back into it for progress, URL parsing and the embed flag.
 */
package com.garsano.breathesportapp.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.views.NetworkImageViewExt;
import com.garsano.breathesportapp.views.PostOptionsButtonView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/*
 * Displays a single post passed to it as JSON, with its comment section below.
 */
public class PostDetailFragment extends BaseFragment {

    public static String logTag = "PostDetailFragment";

    /**
     * Argument bundle keys written by newInstance and read back in onActivityCreated.
     */
    private static String audienceKey = "audience";
    private static String commentIdKey = "comment_id";

    /**
     * These defaults only last until onActivityCreated overwrites them from the arguments, where a
     * missing key yields null.
     */
    private String audience = "";
    private String commentId = null;
    private String category;

    private NetworkImageViewExt postImage;
    private TextView htmlContentView;
    private ImageView videoIcon;
    private PostOptionsButtonView optionsButton;
    private FloatingActionButton moreOptionButton;
    private FrameLayout commentSectionContainer;
    private WebView webView;
    CoordinatorLayout coordinatorLayout;
    CustomFont postTitle;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    Toolbar toolbar;
    /**
     * Static, so it is shared by every instance and holds the scroll view found by the most
     * recently bound fragment.
     */
    public static NestedScrollView nestedScrollView;
    String fanZoneThreadId;
    PostDAO post;
    /**
     * Fixed labels passed unchanged to the options button and the comment section; no code here
     * reassigns them.
     */
    private String optionsSource = "post fan zone";
    private String commentType = "comment";
    private String postType = "post fan zone";
    private String threadType = "debate";
    private String audienceType = "fan";
    private String feedType = "fan";
    private String source = "";
    private String shareSuffix = "";

    /**
     * Set by bindPost when the post has embed code; VideoIconClickListener reads it to choose
     * between embed playback and the plain video URL.
     */
    boolean hasEmbed = false;


    public PostDetailFragment() {}


    /**
     * All inputs go into the argument bundle, and the post travels as its JSON string, so the
     * fragment later works on a newly parsed object, not the caller's instance.
     */
    public static PostDetailFragment newInstance(PostDAO post, String feedType, String audience, String commentId, String category, String source) {
        PostDetailFragment frag = new PostDetailFragment();
        Bundle args = new Bundle();
        args.putString(audienceKey, audience);
        args.putString(commentIdKey, commentId);
        args.putString("category", category);
        args.putString(MenuActivity.referrerKey, source);
        args.putString("post_dao", post.toJSON());
        frag.setArguments(args);

        return frag;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The post is passed as a JSON string and parsed back here
        String postDAO = getArguments().getString("post_dao");

        // Gson rebuilds the PostDAO from the JSON stored by newInstance; the thread id and share
        // suffix are taken from it for the comment section.
        post = Globals.getGson().fromJson(postDAO, PostDAO.class);
        fanZoneThreadId = post.fanZoneThreadId;


        audience = getArguments().getString(audienceKey);
        commentId = getArguments().getString(commentIdKey);
        category = getArguments().getString("category");
        source = getArguments().getString(MenuActivity.referrerKey);
        shareSuffix = post.shareSuffix;

        // This runs after onCreateView, so collapsingToolbar, appBarLayout and coordinatorLayout
        // are already set when bindPost uses them.
        bindPost(post);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_detail, container, false);

        Log.i(logTag, "onCreateView");
        // The layout's own toolbar becomes the activity's action bar, with the up arrow shown on
        // it.
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_collapsable);
        getBaseActivity().setSupportActionBar(toolbar);

        getBaseActivity().setSupportActionBar(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_content);

        return view;
    }


    // ----------------------------
    // Methods
    // -----------------------------

    private void bindPost(PostDAO post) {

        // Views here are found through the activity, not the fragment's root view, so the
        // fragment's view must already be attached to the activity's hierarchy.
        optionsButton = (PostOptionsButtonView) getActivity().findViewById(R.id.button_options);
        optionsButton.bindPost(getBaseActivity(), post, category, optionsSource,
                coordinatorLayout, getFragmentManager(),audienceType);

        // Parallax Header artifact
        postImage = (NetworkImageViewExt) getActivity().findViewById(R.id.postImage);
        postImage.setImageUrl(post.imageUrl, VolleyManager.getInstance(getActivity()).getJpegLoader());
        // A semi-transparent black color filter darkens the header image behind the title.
        postImage.setColorFilter(Color.parseColor("#80000000"));

        postTitle = (CustomFont) getBaseActivity().findViewById(R.id.postTitle);
        // If sharingTitle is null, calling toString throws and the catch falls back to the plain
        // title; the title view below uses the same fallback.
        try{
            collapsingToolbar.setTitle(post.sharingTitle.toString());
        }catch(Exception e){
            collapsingToolbar.setTitle(post.title.toString());
        }

        try{
            postTitle.setText(post.sharingTitle.toString());
        }catch(Exception e){
            postTitle.setText(post.title.toString());
        }




        // The category id maps to a color string that tints the collapsed toolbar and, on Lollipop
        // and later, the status bar; parseColor throws if the string is not a valid color.
        String s = Globals.getColorByCategoryId(post.categoryId);
        int colorId=Color.parseColor(s);
        collapsingToolbar.setContentScrimColor(colorId);
        // setStatusBarColor exists only from API 21, and it takes effect only when the translucent
        // status flag is cleared and system bar backgrounds are drawn.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            // clear FLAG_TRANSLUCENT_STATUS flag:
            Window window = getBaseActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(colorId);


        }



        // This runs after the title is set; if the reflection fails, the title keeps its default
        // font.
        applyTitleFont(collapsingToolbar);

        htmlContentView = (TextView) getActivity().findViewById(R.id.htmlContent);
        webView = (WebView) getActivity().findViewById(R.id.webViewHTML);

        nestedScrollView = (NestedScrollView) getActivity().findViewById(R.id.richPostNestedScrollView);

        commentSectionContainer = (FrameLayout) getActivity().findViewById(R.id.comment_section_fragment);
        moreOptionButton = (FloatingActionButton) getActivity().findViewById(R.id.more_option_view);

        // Embed code alone decides hasEmbed, while the icon below shows for embed code or a video
        // URL; when both exist, the click listener uses the embed.
        if (post.embedCode != null) {
            hasEmbed = true;
        }

        /**
         * video icon stuff below here
         */
        videoIcon = (ImageView) getBaseActivity().findViewById(R.id.imageViewVideoIcon);

        if (post.videoUrl != null || post.embedCode != null) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }

        videoIcon.setOnClickListener(new VideoIconClickListener(this, post));

        // A post with HTML content is rendered in the WebView with a stylesheet link prepended;
        // the HTML is loaded with a base URL so its relative references resolve against it, and
        // JavaScript and plugins are enabled.
        if (post.htmlContent != null) {
            htmlContentView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            String html = "<link rel=\"stylesheet\" type=\"text/css\" href=\"https://assets.sharehub.example/style/post-style-android.css\">";
            html = html + post.htmlContent;

            // PostWebViewClient shows progress while pages load and turns link taps into in-app
            // screens.
            webView.setWebViewClient(new PostWebViewClient(this));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.loadDataWithBaseURL("https://cdn.embedly.com", html, "text/html", "UTF-8", "https://sharehub.example/home");

        } else {
            // Without HTML content, only the title is shown as plain text.
            htmlContentView.setVisibility((View.VISIBLE));
            webView.setVisibility(View.GONE);
            htmlContentView.setText(post.title);
        }

        showComments();
    }


    // Returns the part of the url between the last toFind and the last "/"
    String extractSegment(String url, String toFind) {
        // Example: url ".../live/123/" with toFind "live/" puts start just after "live/" and end
        // at the final slash, returning "123". Without a trailing slash, as in ".../live/123", end
        // falls before start and substring throws StringIndexOutOfBoundsException.
        int start = url.lastIndexOf(toFind);
        start += toFind.length();

        int end = url.lastIndexOf("/");
        return url.substring(start, end);
    }

    private void showComments() {
        // The comment section receives the post's counts as strings, the fixed type labels, and
        // the comment id from the arguments, which may be null.
        CommentFragmentSection commentFragmentSection = CommentFragmentSection.newPostInstance(
                post, post.hasLiked(), post.hasDisliked(),
                Integer.toString(post.noOfComments),
                Integer.toString(post.noOfLikes),
                Integer.toString(post.noOfDislikes),
                fanZoneThreadId,
                threadType,
                post.shareUrl,
                "",
                post.myId,
                postType,
                commentType,
                audienceType,
                feedType,
                category,
                source,shareSuffix,
                commentId
        );


        // Because this is a replace and not an add, the container holds a single comment section
        // even if this runs again; the transaction goes onto the child back stack under the
        // class's simple name.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
        ft.replace(R.id.comment_section_fragment, commentFragmentSection, "CommentFragmentSection");
        ft.addToBackStack(commentFragmentSection.getClass().getSimpleName());
        ft.commit();

        // Commit is asynchronous, so this static call runs before the new child fragment has
        // created its views.
        CommentFragmentSection.setSharedViews(commentSectionContainer, moreOptionButton, optionsButton, appBarLayout);
    }


    /**
     * Opens the options by a simulated click on PostOptionsButtonView's static button, stores the
     * comment as pending for the thread, and then simulates a tap on the comment header; all three
     * steps go through static members of other classes.
     */
    public void submitComment(String fanZoneThreadId, CommentRequestDAO request) {
        PostOptionsButtonView.moreOptionButton.performClick();
        CommentFragmentSection.setPendingComment(fanZoneThreadId, request);
        CommentFragmentSection.commentHeader.performClick();
    }


    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause is looked up and called by reflection, and each of the four listed
        // reflective exceptions is caught and ignored.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {

        } catch (NoSuchMethodException nsme) {

        } catch (InvocationTargetException ite) {

        } catch (IllegalAccessException iae) {

        }
    }

    private void applyTitleFont(CollapsingToolbarLayout  collapsingToolBarLayout) {
        try {
            // Reads the private mCollapsingTextHelper field and its mTextPaint by name to swap in
            // the Roboto Light typeface from assets; any exception, such as a missing field, is
            // swallowed and the font stays as it was.
            final Field mCollapsingtextHelperField = collapsingToolBarLayout.getClass().getDeclaredField("mCollapsingTextHelper");
            mCollapsingtextHelperField.setAccessible(true);
            final Object mCollapsingTextHelper = mCollapsingtextHelperField.get(collapsingToolBarLayout);
            final Field mTextPaintField = mCollapsingTextHelper.getClass().getDeclaredField("mTextPaint");
            mTextPaintField.setAccessible(true);
            final TextPaint mTextPaint = (TextPaint) mTextPaintField.get(mCollapsingTextHelper);
            final Typeface newTypeFace = Typeface.createFromAsset(getResources().getAssets(),
                    "Roboto-Light.ttf");
            mTextPaint.setTypeface(newTypeFace);
        }
        catch (Exception exception) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        // webView is assigned only in bindPost, hence the null check before resuming it.
        if(webView!=null) {

            webView.onResume();
        }
    }
}
