package com.garsano.breathesportapp.activities;

import java.io.File;

public interface TwitterLoginCallback {
	public File getPhotoFile();
	public String getCaption();
	/**
	 * Hands over profile fields plus an accessToken, but no token secret.
	 */
	public void onUserLoaded(String id, String name, String screenName,
	                         String imageLink, String biography, String accessToken);
	public void onSuccess();
	public void onError(int what);
	public void onCancel();
}
