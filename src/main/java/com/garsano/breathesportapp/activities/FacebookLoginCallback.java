/*
 * A contract that a caller implements to supply the photo and caption for a Facebook share.
 * Through it the caller receives the loaded user's id, name, email and token, then the share
 * outcome as success, cancel or a numeric error code.
 */
package com.garsano.breathesportapp.activities;

import java.io.File;

public interface FacebookLoginCallback {
	public File getPhotoFile();
	public String getCaption();
	public void onUserLoaded(String id, String name,
	                         String email, String token);
	public void onSuccess();
	public void onError(int what);
	public void onCancel();
}
