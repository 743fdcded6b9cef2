package com.garsano.breathesportapp.activities;

import java.io.File;

public interface TwitterLoginCallback {
	public File getPhotoFile();
	public String getCaption();
	/**
	 * Hands over the user's id, name and screen name, the access token and its secret, and the
	 * profile image address.
	 */
	public void onUserLoaded(String id, String name, String screenName,
	                         String accessToken, String tokenSecret, String imageUrl);
	public void onSuccess();
	public void onError(int what);
	public void onCancel();
}
