/*
 * Screen for editing the signed-in user's name, password, bio and avatar. Once the activity exists
 * it requests the user, and the listener chain fills the sections through showProfile. Saving
 * first copies the fields in validateInput, then sends one update request. On success,
 * onSaveComplete either reports that the profile was saved or, when a new avatarPath is set,
 * uploads the avatar; an image from a web URL is downloaded before it is uploaded. Picked images
 * arrive through onActivityResult, which sets avatarPath and autoBackup. Bio text is shared with
 * EditBioFragment through static fields.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.api.AvatarUploadRequest;
import com.garsano.breathesportapp.backend.api.BinaryRequest;
import com.garsano.breathesportapp.backend.api.UpdateUserRequest;
import com.garsano.breathesportapp.backend.api.UserRequest;
import com.garsano.breathesportapp.backend.dao.user.ProfileUpdateRequest;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.utils.HexagonNetworkImageView;
import com.garsano.breathesportapp.utils.Preferences;
import com.localytics.android.Localytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class EditProfileFragment extends BaseFragment {
	EditText nameInput;
	EditText passwordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;

	/**
	 * These members hold the values that validateInput copies from the fields and that saveProfile
	 * sends; null means the field was empty.
	 */
	private String oldPassword;
	private String newPassword = null;
	String confirmPassword = null;
	String bio;

	String name;

	/**
	 * Static so that setBioText and EditBioClickListener can reach the bio field without an
	 * instance; it points at the view from the most recent setupBio.
	 */
	static EditText bioInput;

	/**
	 * originalName and savedBio keep the values from load time, so that SaveSuccessListener can
	 * tell which settings changed.
	 */
	String originalName;
	static String savedBio;

	public static boolean profileLoaded = false;
	/**
	 * While this is set, onResume sends another save using the bio from EditBioFragment.
	 */
	public static boolean saveOnResume = false;

	/**
	 * Local file path or web URL of the newly chosen avatar; when it is non-null, onSaveComplete
	 * runs the avatar step.
	 */
	String avatarPath;

	/**
	 * Result code that onActivityResult treats as a gallery pick, where the image comes as a URI
	 * rather than as a path extra.
	 */
	private static int galleryResultCode = 3;

	ImageView cameraIcon;
	HexagonNetworkImageView avatarView;

    private CustomFont titleView;

    private Drawable errorDrawable;
	/**
	 * Only while this is set does validateInput read and compare the new-password and
	 * confirm-password fields.
	 */
	boolean changingPassword = false;
	
	/**
	 * Only results with this request code are examined in onActivityResult; other codes just mark
	 * the form as changed.
	 */
	int pictureRequestCode= 1;
	
	/**
	 * Decides which save icon onCreateOptionsMenu shows; the active save item is visible only
	 * while this is true.
	 */
	boolean hasChanges = false;
	/**
	 * The JPEG written to the media store for a local gallery pick.
	 */
	File tempFile = null;

	/**
	 * True when the picked image is a web URL, so that onSaveComplete downloads it before
	 * uploading.
	 */
	boolean autoBackup = false;
	
	//Look for avatar changes
	private boolean avatarChanged = false;

	public EditProfileFragment() {

	}

    private boolean editSport = false;


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.edit_profile, menu);
		Log.i("EditProfileFragment", "else");

		// The edit item from the shared menu stays hidden, and hasChanges decides which one of the
		// two save items is visible.
		menu.findItem(R.id.ic_edit).setVisible(false);

		if (hasChanges) {
			menu.findItem(R.id.ic_save_on).setVisible(true);
			menu.findItem(R.id.ic_save_off).setVisible(false);
		}else {
			menu.findItem(R.id.ic_save_off).setVisible(true);
			menu.findItem(R.id.ic_save_on).setVisible(false);
		}

		// Turning off the drawer indicator lets the toolbar's home button act as up, which
		// onOptionsItemSelected handles as back.
		MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);

		Log.i("EditProfileFragment", "OnCreateOptionMenu");



	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
 
		switch (item.getItemId()) {
	     case android.R.id.home:{
	    	 
	    	 Log.i("EditProfile", "back pressed");
	    	 
	    	 // Leaving with back clears saveOnResume, so no pending save is sent.
	    	 saveOnResume = false;
	    	 
	    	 getActivity().onBackPressed();
	    	 
	    	 break;
	     }
		case R.id.ic_save_on: {
			Log.i("", "OnOptionSelected Save");
			// Nothing is sent when validation fails; by then validateInput has already marked the
			// password fields.
			if (validateInput()) {
				saveProfile();
				saveOnResume = false;
			}
			break;
		}
		default:
            return super.onOptionsItemSelected(item);
		}
 
        // Both handled items are reported as consumed.
        return true;
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 

        // Notice that setRetainInstance() is not set
        setHasOptionsMenu(true);

    }
	
	/**
	 * Makes the toolbar the action bar with a custom title view, then sets profileLoaded and
	 * starts loading the user. It runs after onCreateView, so the views that showProfile later
	 * fills already exist.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        Toolbar toolbar = ((Toolbar) getBaseActivity().findViewById(R.id.toolbar) );
        getBaseActivity().setSupportActionBar(toolbar);

        titleView = (CustomFont) toolbar.findViewById(R.id.toolbar_title);
        ActionBar actionBar = getBaseActivity().getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        titleView.setText("Edit Profile");

        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green_garsano)));

		Log.i("", "OnActivityCreated");

		profileLoaded = true;
		loadProfile();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		



		View view = inflater.inflate(R.layout.edit_profile_fragment, container,
				false);
		
 
        errorDrawable = getResources().getDrawable(R.drawable.ic_error);

        // Arguments must be supplied; the edit_sport flag later makes showProfile scroll to the
        // bottom of the form.
        editSport = getArguments().getBoolean("edit_sport");
		
		return view;
	}

	/**
	 * Queues the user request with this fragment's listeners; if the request cannot be built,
	 * progress is hidden and no profile is shown.
	 */
	private void loadProfile() {
		showProgress();
		
		try {
			UserRequest request = new UserRequest(UserSession.getInstance().getUserId(), new UserLoadListener(this), new ProfileLoadErrorListener(this));
			getBaseActivity().addToRequestQueue(request);
		} catch (RequestException e) {
			e.printStackTrace();
			hideProgress();
		}
	}
	
	/**
	 * Fills the avatar, name, current-password and bio sections from the loaded user; the
	 * new-password and confirm-password sections are not set up here.
	 */
	public void showProfile(UserDAO user) {
		View view = getView();

		setupAvatar(view, user);
		setupName(view, user);
		setupOldPassword(view, user);
		setupBio(view, user);

        // When edit_sport is set, the form scrolls to its end.
        if (editSport) {
            ((ScrollView) getActivity().findViewById(R.id.scrollViewEditProfile)).fullScroll(ScrollView.FOCUS_DOWN);
        }
	}
	
	public void setupAvatar(View view, UserDAO user) {
		Log.i("", "setupAvatar : " + user.avatarUrl );
		
		
		View avatarHeader = view.findViewById(R.id.headerAvatar);
		
		cameraIcon = (ImageView) avatarHeader.findViewById(R.id.imageViewProfileHeaderCamera);
		avatarView = (HexagonNetworkImageView) avatarHeader.findViewById(R.id.imageViewProfileHeader);

		// A null avatar URL puts the bundled default avatar drawable on the view instead of an
		// image loaded from the network.
		if (user.avatarUrl != null) {
			avatarView.setImageUrl(user.avatarUrl, VolleyManager.getInstance(getActivity()).getJpegLoader());
		}else {
			avatarView.setImageDrawable(getActivity().getResources().getDrawable(
					R.drawable.default_avatar_xxhdpi));
			
			avatarView.setImageUrl(null, VolleyManager.getInstance(getActivity()).getJpegLoader());
		}
		
		TextView label = (TextView) avatarHeader.findViewById(R.id.textViewProfileHeader);
		label.setText(getActivity().getResources().getString(R.string.my_picture));

		
		Button buttonEditIcon = (Button) avatarHeader.findViewById(R.id.buttonProfileEdit);
		buttonEditIcon.setOnClickListener(new AvatarClickListener(this));
		buttonEditIcon.setOnClickListener(new OpenCameraClickListener(this));
		
		avatarHeader.requestFocus();
	}
	
	public void setupName(View view, UserDAO user) {
		View profileSection = view.findViewById(R.id.sectionName);
		profileSection.setVisibility(View.VISIBLE);
		
		TextView label = (TextView) profileSection.findViewById(R.id.textViewSectionName);
		label.setText(getActivity().getResources().getString(
				R.string.name));
		
		nameInput = (EditText) profileSection.findViewById(R.id.editTextSectionName);
		nameInput.setText(user.name);
		// The loaded name is kept so that SaveSuccessListener can detect a rename.
		originalName = user.name;
		Globals.setLengthFilter(nameInput, 50);

		ImageButton buttonEditIcon = (ImageButton) profileSection
				.findViewById(R.id.imagebuttonEditProfileSection);
		buttonEditIcon.setOnClickListener(new EnableSaveClickListener(this));
	}

	
	public void setupOldPassword(View view, UserDAO user) {
		View profileSection = view.findViewById(R.id.sectionOldPassword);
		profileSection.setVisibility(View.VISIBLE);
		
		TextView label = (TextView) profileSection.findViewById(R.id.textViewSectionName);
		label.setText(getActivity().getResources().getString(
				R.string.password));
		
		passwordInput = (EditText) profileSection.findViewById(R.id.editTextSectionName);

	 	// The current-password entry is masked and starts empty; validateInput sends it only if
	 	// text was typed.
	 	passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
	 	
	 	Globals.setLengthFilter(passwordInput, 100);

		ImageButton buttonEditIcon = (ImageButton) profileSection
				.findViewById(R.id.imagebuttonEditProfileSection);
		buttonEditIcon.setOnClickListener(new PasswordFieldClickListener(this, label, view, user));
	}
	
	public void setupNewPassword(View view, UserDAO user) {
		View profileSection = view.findViewById(R.id.sectionNewPassword);
		profileSection.setVisibility(View.VISIBLE);
		
		TextView label = (TextView) profileSection.findViewById(R.id.textViewSectionName);
		label.setText(getActivity().getResources().getString(
				R.string.new_password));
		newPasswordInput = (EditText) profileSection
				.findViewById(R.id.editTextSectionName);
		newPasswordInput.setEnabled(true);
		newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		newPasswordInput.setOnClickListener(new ClearFieldClickListener(this));

		Globals.setLengthFilter(newPasswordInput, 100);

		ImageButton buttonEnableEdit = (ImageButton) profileSection
				.findViewById(R.id.imagebuttonEditProfileSection);
		buttonEnableEdit.setOnClickListener(new EnableFieldClickListener(this));
	}
	
	public void setupConfirmPassword(View view, UserDAO user) {
		View profileSection = view
				.findViewById(R.id.sectionConfirmNewPassword);
		profileSection.setVisibility(View.VISIBLE);
		
		TextView textViewConfirmPassword = (TextView) profileSection.findViewById(R.id.textViewSectionName);
		textViewConfirmPassword.setText(getActivity().getResources()
				.getString(R.string.repeat_password));
		confirmPasswordInput = (EditText) profileSection
				.findViewById(R.id.editTextSectionName);

		Globals.setLengthFilter(confirmPasswordInput, 100);

		confirmPasswordInput.setEnabled(true);

		confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmPasswordInput
				.setOnClickListener(new ClearSecondFieldClickListener(this));

		ImageButton buttonEnableConfirmEdit = (ImageButton) profileSection
				.findViewById(R.id.imagebuttonEditProfileSection);

		buttonEnableConfirmEdit
				.setOnClickListener(new ConfirmPasswordClickListener(this));
	}

	public void setupBio(View view, UserDAO user) {

		View bioSection = view.findViewById(R.id.sectionBio);

		bioInput = (EditText) bioSection.findViewById(R.id.editTextBio);
        // A null bio is shown as an empty string, so savedBio is never null after setup and
        // SaveSuccessListener can safely call equalsIgnoreCase on it.
        String userBio = "";
		if (user.bio != null) {
			userBio = user.bio;
		}

        bioInput.setText(userBio);
        savedBio = userBio;
		TextView countCaracterBio = (TextView) bioSection.findViewById(R.id.textViewCountCaracter);
		// The counter shows the current length against 200; for example, a 45-character bio reads
		// 45/200.
		countCaracterBio.setText(bioInput.getText().toString().length() + "/200");

		ImageButton buttonEditIcon = (ImageButton) bioSection
				.findViewById(R.id.imagebuttonEditBioSection);

		buttonEditIcon.setOnClickListener(new EditBioClickListener(this));

	}

	/**
	 * Static entry point that sets both savedBio and the bio field. Because savedBio changes too,
	 * SaveSuccessListener compares the saved bio with this text rather than with the loaded one.
	 */
	public static void setBioText(String text) {
		savedBio = text;
		bioInput.setText(text);
	}

	/**
	 * Sends the values last captured by validateInput, so it must run after validateInput, or
	 * after onResume replaces bio. If the request cannot be built, progress is hidden and the
	 * no-network error is shown.
	 */
	public void saveProfile() {
		showProgress();
		try {
			ProfileUpdateRequest updateRequest = new ProfileUpdateRequest(
                    name,
                    newPassword,
                    confirmPassword,
                    oldPassword,
                    bio
			);

			UpdateUserRequest request = new UpdateUserRequest(updateRequest, new SaveSuccessListener(this), new SaveErrorListener(this));
			
			getBaseActivity().addToRequestQueue(request);
		} catch (RequestException ex) {
			hideProgress();
			getBaseActivity().showNoNetworkError();
			ex.printStackTrace();
		}
	}
	
	/**
	 * Second stage of saving, which runs after the profile update succeeds or after the avatar
	 * retry is confirmed. With no new avatar it reports success and resets the save icon.
	 * Otherwise it keeps progress showing: for a web URL (autoBackup) it first downloads the image
	 * so that AvatarDownloadListener can upload the local copy, and for a local file it uploads
	 * directly.
	 */
	final void onSaveComplete() {
		if (avatarPath == null) {
			getBaseActivity().showMessage("Congratulations", "Profile saved");
			
			hasChanges = false;
			getBaseActivity().supportInvalidateOptionsMenu();
		}else {
			showProgress();
			if (autoBackup) {
				System.out.println("Autobackup");
				try {
					getBaseActivity().addToRequestQueue(new BinaryRequest(avatarPath, new AvatarDownloadListener(this), new IgnoreErrorListener(this)));
				} catch (RequestException e) {
					e.printStackTrace();
					hideProgress();
					getBaseActivity().showNoNetworkError();
				}
			}else {
				uploadAvatar();
			}
		}
	}
	
	/**
	 * Uploads the file at avatarPath; AvatarUploadListener handles success and
	 * AvatarUploadErrorListener handles failure by offering a retry.
	 */
	final void uploadAvatar() {
		try {
			getBaseActivity().addToRequestQueue(new AvatarUploadRequest(new File(avatarPath), new AvatarUploadListener(this), new AvatarUploadErrorListener(this)));
		} catch (RequestException e) {
			hideProgress();
			getBaseActivity().showNoNetworkError();
		}
	}

	/**
	 * Copies each field into its member, using null for empty text. The password fields are
	 * checked only while changingPassword is set. If either the new or the confirm field has text,
	 * both must be present and equal; otherwise both fields get the error drawable and false is
	 * returned. For example, new "abc" with an empty confirm fails, while both empty passes.
	 * Whatever the result, it marks the form as changed and refreshes the menu.
	 */
	public boolean validateInput() {
		boolean valid = true;
		name = (nameInput.getText().length() > 0) ? nameInput.getText()
				.toString() : null;
		oldPassword = (passwordInput.getText().length() > 0) ? passwordInput
				.getText().toString() : null;

		if (changingPassword) {

			newPassword = (newPasswordInput.getText().length() > 0) ? newPasswordInput
					.getText().toString() : null;
			confirmPassword = (confirmPasswordInput.getText().length() > 0) ? confirmPasswordInput
					.getText().toString() : null;

			if (newPassword != null || confirmPassword != null) {
				if (newPassword == null || !newPassword.equals(confirmPassword)) {
					valid = false;

					String error = "";

					Globals.errorInEditText(newPasswordInput, errorDrawable, getResources().getColor(R.color.red_error), error);
					Globals.errorInEditText(confirmPasswordInput, errorDrawable, getResources().getColor(R.color.red_error), error);

				}
			}
		}

		bio = (bioInput.getText().length() > 0) ? bioInput.getText().toString()
				: null;

		hasChanges = true;
		ActivityCompat.invalidateOptionsMenu(getActivity());
		return valid;
	}

	/**
	 * Handles results for pictureRequestCode only. Result 1 brings a file path in the
	 * profile_picture extra, which is shown in the camera icon and stored in Preferences. Result 2
	 * clears avatarChanged. A gallery result brings a URI. Every result, including those with
	 * other request codes, marks the form as changed and refreshes the menu.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		Log.i("", "request code " + requestCode);
		Log.i("", "result code " + resultCode);

		if (requestCode == pictureRequestCode) {
			if (resultCode == 1) {
				// insert profile picture

				cameraIcon.setVisibility(View.VISIBLE);
				avatarView.setVisibility(View.GONE);

				avatarPath = data.getStringExtra("profile_picture");
				Log.i("", "profile : " + avatarPath);
				Globals.cropImageInMask(cameraIcon, avatarPath, 2);
				Preferences.setAvatarImagePath(avatarPath);
				Preferences.setCameraType(2);
				
				avatarChanged = true;

			}
			
			if (resultCode == 2) {
				avatarChanged = false;
			}

			if (resultCode == galleryResultCode) {
				Log.i("", "RESULT CODE : " + galleryResultCode);
				// insert profile picture

				Uri selectedImageUri = data.getData();

				// A URI that contains http is treated as a web image. Everything from the first
				// http onward is kept and URL-decoded as UTF-8, so %3A becomes a colon and %2F
				// becomes a slash.
				if (selectedImageUri.toString().contains("http")) {
					int start = selectedImageUri.toString().indexOf(
							"http");
					Log.i("AUTOBACKUP", "FIND SUBSTRING HTTP : " + start);

					avatarPath = selectedImageUri.toString().substring(
							start);

					try {
						avatarPath = URLDecoder.decode(avatarPath, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

				} else {
					// Otherwise, the local file path is read from the DATA column of the first row
					// the media store returns.
					String[] projection = { MediaStore.Images.Media.DATA };

					Cursor cursor = getActivity().getContentResolver().query(
							selectedImageUri, projection, null, null, null);
					cursor.moveToFirst();

					avatarPath = cursor.getString(cursor
							.getColumnIndex(projection[0]));

					cursor.close();
				}

				// Web paths are shown through the network image view and flagged as autoBackup, so
				// they are downloaded when saving.
				if (avatarPath.contains("http")) {

					cameraIcon.setVisibility(View.GONE);
					avatarView.setVisibility(View.VISIBLE);

					System.out.println("path URL from backup image : "
							+ avatarPath.toString());

					avatarView.setVisibility(View.VISIBLE);

					avatarView
							.setImageUrl(avatarPath, VolleyManager.getInstance(
									getActivity()).getJpegLoader());

					autoBackup = true;

				} else {

					autoBackup = false;

					// show android image in drawable
					cameraIcon.setVisibility(View.VISIBLE);
					avatarView.setVisibility(View.GONE);

					// Local images are drawn into the camera icon through Globals.cropImageInMask,
					// and the bitmap the icon then holds is saved to the media store. avatarPath
					// is switched to that saved copy, so the upload sends what the icon shows
					// rather than the original file.
					Globals.cropImageInMask(cameraIcon, avatarPath, 2, 512, 512);

					Bitmap bitmap = ((BitmapDrawable) cameraIcon.getDrawable())
							.getBitmap();

					Uri uri = saveBitmapToUri(
							getActivity().getApplicationContext(), bitmap);

					tempFile = new File(getPathFromUri(uri));

					avatarPath = tempFile.getAbsolutePath();

					Preferences.setAvatarImagePath(avatarPath.toString());
					Preferences.setCameraType(2);
				}

                avatarChanged = true;

			}
		}

		hasChanges = true;
		ActivityCompat.invalidateOptionsMenu(getActivity());

	}

	/**
	 * Inserts the bitmap into the media store's images collection and returns the URI string it
	 * gives back, parsed into a Uri.
	 */
	public Uri saveBitmapToUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		return Uri.parse(path);
	}

    /**
     * Reads the DATA column of the first row for the URI, which gives the file path behind a media
     * store entry.
     */
    public String getPathFromUri(final Uri contentUri) {
		Cursor cursor = getActivity().getContentResolver().query(contentUri,
				null, null, null, null);
		cursor.moveToFirst();
		String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
		cursor.close();
		return path;
	}

	/**
	 * Sends a Change Setting analytics event with the setting name and its new state as
	 * attributes; the callers shown here always pass n/a as the state.
	 */
	public static void trackSettingChange(String name, String newState) {
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("SettingName", name);
		attributes.put("SettingState", newState);
		Localytics.tagEvent("Change Setting", attributes);
	}

	@Override
	public void onResume() {
		super.onResume();
		GarsaNoApplication.getInstance().analytics.a("","Edit Profile");
		Localytics.tagScreen("Edit Profile");

        titleView.setText("Edit Profile");

		// Sends the last captured values and the edited bio again when the flag was left set.
		if (saveOnResume) {
			bio = EditBioFragment.bioText;
			saveProfile();
		}
	}



}
