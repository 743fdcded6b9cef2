package com.garsano.breathesportapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class SchDispActivity extends Activity {

    public final String tag = getClass().getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String postId = null;
		String eventId = null;
		String commentId = null;
		
		String category = null;
		String subCategory = null;
		
		if(getIntent().getAction()==Intent.ACTION_VIEW){
			
			String url = getIntent().getData().toString();
            Log.d(tag, "url before redirect : " + url.toString());
            if(url.contains("&")){
				url = url.substring(0, url.indexOf("&"));
			}
            
			if(url!=null){
                // The branches are exclusive, so each link sets at most one of the post, event or
                // comment ids, or the category pair.
                if (url.startsWith("garsano://post?id=")) {
                    postId = url.substring("garsano://post?id=".length());
                } else if (url.startsWith("garsano://post/?id=")) {
                    postId = url.substring("garsano://post/?id=".length());
                } else if (url.startsWith("garsano://event?id=")) {
                    eventId = url.substring("garsano://event?id=".length());
                } else if (url.startsWith("garsano://event/?id=")) {
                    eventId = url.substring("garsano://event/?id=".length());
                } else if (url.startsWith("garsano://comment?id=")) {
                    commentId = url.substring("garsano://comment?id=".length());
                } else if (url.startsWith("garsano://comment/?id=")) {
                    commentId = url.substring("garsano://comment/?id=".length());
                } else if (url.startsWith("garsano://home/")) {
                    String slug = url.substring("garsano://home/".length()+1);
                    // A slug with no slash leaves both category values null, so no intent is
                    // started for it.
                    if (slug.lastIndexOf("/") >= 0) {
                        subCategory = slug.substring(slug.lastIndexOf("/")+1);
                        category = slug.substring(0, slug.lastIndexOf("/"));
                    }
                } else {
                    Intent intent = new Intent(this, MenuActivity.class);
                    startActivity(intent);
                }

                Log.d(tag, "redirect : " + url.toString());

                if(postId!=null && postId.length()>0){
                    Intent intent = new Intent(this, MenuActivity.class);
                    intent.putExtra("rpik", postId);
                    startActivity(intent);
                }

                if(eventId!=null && eventId.length()>0){
                    Intent intent = new Intent(this, MenuActivity.class);
                    intent.putExtra("reik", eventId);
                    startActivity(intent);
                }

                if(commentId!=null && commentId.length()>0){
                    Intent intent = new Intent(this, MenuActivity.class);
                    intent.putExtra("rcik", commentId);
                    startActivity(intent);
                }

                if (category != null && category.length() > 0 && subCategory != null && subCategory.length() > 0) {
                    Intent intent = new Intent(this, MenuActivity.class);
                    intent.putExtra("rcatik", category);
                    intent.putExtra("rsubcatik", subCategory);
                    startActivity(intent);
                }
			}
		}
		// Runs for every intent, including ones whose action is not VIEW, so this activity never
		// stays on screen.
		finish();
	}
}
