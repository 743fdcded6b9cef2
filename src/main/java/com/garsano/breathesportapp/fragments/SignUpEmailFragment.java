/*
 * Runs the email sign-up form and chooses how the avatar is sent. The avatar comes back through
 * onActivityResult either as a local file path or, for a backup pick, as a remote URL or a content
 * URI; autoBackup records whether avatarPath is remote. signUp then queues a BinaryRequest for a
 * remote avatar or an AvatarUploadRequest for a local file, each with listener classes built on
 * this fragment. validateFields marks empty or malformed fields, the continue button goes to
 * SignUpEmailSubmitClickListener, and openVerifyAccount moves on and stores "email" as the shared
 * sign-up type.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.SignInActivity;
import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.api.AvatarUploadRequest;
import com.garsano.breathesportapp.backend.api.BinaryRequest;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.utils.HexagonNetworkImageView;
import com.garsano.breathesportapp.utils.Preferences;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Fragment with the email sign-up form.
 */
public class SignUpEmailFragment extends BaseFragment {

	Button alreadySignedButton;
	Button continueButton;
	EditText fullNameField;
	EditText emailField;
	EditText usernameField;
	EditText passwordField;
	EditText confirmPasswordField;
	ImageButton cameraButton;
	ImageView emptyAvatarView;
	Drawable errorDrawable;
	int errorColor;
	int redErrorColor;
	Intent intent;
	/**
	 * Path or URL of the chosen avatar; null until a picture is picked, and signUp uses it in
	 * either branch.
	 */
	String avatarPath;
	HexagonNetworkImageView profileHeaderImage;
	/**
	 * Result code that onActivityResult treats as the backup result; result code 1 instead means a
	 * path in the profile_picture extra.
	 */
	private static int RESULT_CODE_BACKUP = 3;
	/**
	 * Set by onActivityResult: true for a remote URL, false for a local path.
	 */
	boolean autoBackup = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sign_up_email_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getBaseActivity().setupToolbar(true, "", false);
		setHasOptionsMenu(true);
		errorDrawable = getResources().getDrawable(R.drawable.ic_error);
		errorColor = getResources().getColor(R.color.grey);
		redErrorColor = getResources().getColor(R.color.red_error);

		alreadySignedButton= (Button) getActivity().findViewById(R.id.button_alreadysigned);
		continueButton = (Button) getActivity().findViewById(R.id.button_continue);
		profileHeaderImage = (HexagonNetworkImageView) getActivity().findViewById(R.id.imageViewProfileHeader);
		fullNameField = (EditText) getActivity().findViewById(R.id.editTextInsertFullName);
		emailField = (EditText) getActivity().findViewById(R.id.editTextInsertEmail);
		usernameField = (EditText) getActivity().findViewById(R.id.editTextInsertUsername);
		// The filter replaces any filters the field already had.
		setNoSpaceFilter(usernameField);
		passwordField = (EditText) getActivity().findViewById(R.id.editTextPassword);
		confirmPasswordField = (EditText) getActivity().findViewById(R.id.editTextConfirmPassword);
		cameraButton = (ImageButton) getActivity().findViewById(R.id.imageButtonCamera);
		emptyAvatarView = (ImageView)getActivity().findViewById(R.id.imageViewEmptyAvatar);
		// Restores the avatar saved by an earlier pick, using the path and camera type kept in
		// Preferences.
		if(Preferences.getAVATAR_IMAGE_PATH()!=null){
		Globals.cropImageInMask(emptyAvatarView, Preferences.getAVATAR_IMAGE_PATH(),
				Preferences.getCameraType());
		}

		SpannableStringBuilder spannable = Globals.concatDifferentColors(alreadySignedButton.getText().toString(), this.getResources().getString(R.string.sign_in_now), getResources().getColor(R.color.green_garsano));
		alreadySignedButton.setText(spannable, TextView.BufferType.SPANNABLE);

		alreadySignedButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent signInActivity = new Intent(getActivity(), SignInActivity.class);
				startActivity(signInActivity);
				getActivity().finish();
			}
		});

		cameraButton.setOnClickListener(new CameraClickListener(this));

		fullNameField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Globals.clearError(fullNameField);
			}
		});
		
		emailField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {Globals.clearError(emailField);
			}
		});
		
		usernameField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Globals.clearError(usernameField);
			}
		});

		passwordField.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	// Both password fields are marked together in validateFields, so tapping
		            	// either one clears both.
		            	Globals.clearError(passwordField);
		                Globals.clearError(confirmPasswordField);
		            }
		        });

		        confirmPasswordField.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                Globals.clearError(passwordField);
		                Globals.clearError(confirmPasswordField);
		            }
		        });
		

		continueButton.setOnClickListener(new SignUpEmailSubmitClickListener(this));
		
		getActivity().findViewById(R.id.textviewTermsConditions).setOnClickListener(new SignUpEmailTermsClickListener(this));

	}
	
	/**
	 * Marks the invalid fields and returns true if any field has an error.
	 */
	public boolean validateFields() {
        boolean hasError = false;
        // Every check runs without returning early, so all invalid fields are marked in one pass.
        // Example: an empty full name and the email "a b" mark both fields and return true.
        if(fullNameField.getText().toString().length() == 0) {
            Globals.errorInEditText(fullNameField , errorDrawable, getResources().getColor(R.color.red_error), "fullname");
            hasError = true;
        }
        
        if(emailField.getText().length() == 0 || emailField.getText().toString().contains(" ")) {
            Globals.errorInEditText(emailField , errorDrawable, getResources().getColor(R.color.red_error), "email");
            hasError = true; 
        }

        if(usernameField.getText().length() == 0 || usernameField.getText().toString().contains(" ")) {
        	Globals.errorInEditText(usernameField , errorDrawable, getResources().getColor(R.color.red_error), "username");
            hasError = true;
        } 
        
        // If either password field is empty, both are marked, with an empty message.
        if(passwordField.getText().length() == 0 || confirmPasswordField.getText().length() == 0) {
            Globals.errorInEditText(passwordField , errorDrawable, getResources().getColor(R.color.red_error), "");
            Globals.errorInEditText(confirmPasswordField , errorDrawable, getResources().getColor(R.color.red_error), "");
            hasError = true;
        }
              
        System.out.println(hasError);

        return hasError;
    }
	
	public static void setNoSpaceFilter(EditText editTextItem) {
		InputFilter filter = new InputFilter() {

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		 // The regex needs at least one letter, digit, underscore or whitespace character and
		 // nothing else, so a whole insertion is kept or dropped: typing "a" is kept, "@" is
		 // dropped, and pasting "ab-c" drops all four. Deletions have an empty source, which
		 // returns "" and so still delete. Spaces pass this filter; validateFields rejects them
		 // later.
		 if (source.toString().matches("[\\w\\s]+")) {
		     return source;
		    } else {
		        return "";
		    }
		   }
		};
		
		editTextItem.setFilters(new InputFilter[] { filter });
    }
	
	/**
	 * Remote avatars go through BinaryRequest and local ones through uploadAvatar. In the remote
	 * branch a RequestException hides the progress and shows the no-network error.
	 */
	final void signUp() {
		// Progress is shown once here for both branches; the local branch relies on uploadAvatar
		// to handle its own RequestException.
		showProgress();

		System.out.println("autobackup : "+autoBackup);

		if(autoBackup!=false){
            System.out.println("Autobackup");
			try {
				
				getBaseActivity().addToRequestQueue(new BinaryRequest(avatarPath,
						new AvatarPhotoListener(this),
						new AvatarNoOpErrorListener(this)));
				
			} catch (RequestException e1) {
                e1.printStackTrace();
                hideProgress();
                getBaseActivity().showNoNetworkError();
			}

		}
		else{
			uploadAvatar();

		}


	}
	
	public void uploadAvatar() {
		try {
			// avatarPath must be non-null, since new File throws NullPointerException on null;
			// success goes to SignUpEmailSuccessListener and failure to
			// AvatarUploadRetryErrorListener. A RequestException hides the progress shown by
			// signUp.
			getBaseActivity().addToRequestQueue(new AvatarUploadRequest(new File(avatarPath),
					new SignUpEmailSuccessListener(this),
					new AvatarUploadRetryErrorListener(this)));
			
		} catch (RequestException e1) {
            hideProgress();
            getBaseActivity().showNoNetworkError();
		}
	}

	final void openVerifyAccount() {
		intent = new Intent(getActivity(), VerifyAccountActivity.class);
		// This screen stays open; the shared token in SignUpChoiceFragment.userInfo is set to
		// "email", which needs that fragment to have created it.
		startActivity(intent);
		
		SignUpChoiceFragment.userInfo.setToken("email");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
         Log.i("", "request code "+requestCode);
        Log.i("", "result code "+resultCode);

		// Only request code 1 is handled; result code 1 is a local picture path,
		// RESULT_CODE_BACKUP a URI from the backup pick, and any other code changes nothing.
		if (requestCode == 1) {
            if(resultCode == 1){
				avatarPath = data.getStringExtra("profile_picture");
				autoBackup = false;
				Log.i("", "profile : "+avatarPath);
				emptyAvatarView.setVisibility(View.VISIBLE);
				profileHeaderImage.setVisibility(View.GONE);
				// The same camera type 2 is used for the crop and saved to Preferences, so
				// onActivityCreated restores the avatar the same way.
				Globals.cropImageInMask(emptyAvatarView,avatarPath,
						2);
				Preferences.setAvatarImagePath(avatarPath);
				Preferences.setCameraType(2);

			}
            if(resultCode==RESULT_CODE_BACKUP){
                Log.i("", "RESULT CODE : "+RESULT_CODE_BACKUP);

                Uri uri = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // A URI containing "http" anywhere is treated as a remote picture: everything from
                // the first "http" is taken and percent-decoded, so "%3A" becomes ":". UTF-8 is
                // always supported in Java, so the catch only covers the checked exception.
                if (uri.toString().contains("http")){

                    int index = uri.toString().indexOf("http");
                    Log.i("AUTOBACKUP", "FIND SUBSTRING HTTP : " + index);

                    String urlToEncode = uri.toString().substring(index);
                    String path = urlToEncode;
                    try {
                        path = URLDecoder.decode(urlToEncode, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    avatarPath = path;
                }

                else{
                    System.out.println("path : " + uri.toString());

                    // Otherwise the content URI is resolved to a file path through the MediaStore
                    // DATA column; the cursor is closed in finally even if reading fails.
                    Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                    String picturePath = null;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                picturePath = cursor.getString(columnIndex);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    // With no path found the method returns early, leaving avatarPath, autoBackup
                    // and the views as they were.
                    if (picturePath == null) {
                        return;
                    }

                    avatarPath = picturePath;

                }
				
				// The final path decides the display and the later upload: a remote one is shown
				// through the JPEG loader and sets autoBackup so signUp uses BinaryRequest; a
				// local one is cropped at 1110 by 1110, saved to Preferences and later sent by
				// uploadAvatar.
				if(avatarPath.contains("http")) {
                    System.out.println("path URL from backup image : " + avatarPath.toString());
                    profileHeaderImage.setVisibility(View.VISIBLE);
                    profileHeaderImage.setImageUrl(avatarPath, VolleyManager.getInstance(getActivity()).getJpegLoader());
                    emptyAvatarView.setVisibility(View.GONE);
                    autoBackup = true;

                }
                else {
                    System.out.println("path : " + avatarPath);
                    autoBackup = false;

                    Globals.cropImageInMask(emptyAvatarView, avatarPath, 2,
                            1110, 1110);
                    Preferences.setAvatarImagePath(avatarPath.toString());
                    Preferences.setCameraType(2);
                }
				
			}
		}
	} 
	
}
