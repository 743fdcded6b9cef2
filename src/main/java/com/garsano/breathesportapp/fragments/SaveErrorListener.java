/*
 * Turns a failed profile save into an error message, hiding the progress indicator first. An API
 * error tied to a known profile field, or one that carries a general message, shows the API's own
 * text; every other case shows the error's own message.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.dao.user.ProfileUpdateRequest;

class SaveErrorListener implements Response.ErrorListener {
	final EditProfileFragment fragment;
	
	SaveErrorListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideProgress();
		
		// Every field-key branch shows the same title and API message, so the chain only decides
		// whether the API text is used.
		if (error instanceof ApiError) {
			ApiError apiError = (ApiError) error;
			if (apiError.hasErrorCode(ProfileUpdateRequest.nameKey)) {
				fragment.getBaseActivity().showMessage("Error", apiError.getErrorMessage());
			}else if (apiError.hasErrorCode(ProfileUpdateRequest.currentPasswordKey)) {
				fragment.getBaseActivity().showMessage("Error", apiError.getErrorMessage());
			} else if (apiError.hasErrorCode(ProfileUpdateRequest.passwordKey)) {
				fragment.getBaseActivity().showMessage("Error", apiError.getErrorMessage());
			} else if (apiError.hasErrorCode(ProfileUpdateRequest.confirmPasswordKey)) {
				fragment.getBaseActivity().showMessage("Error", apiError.getErrorMessage());
			} else if (apiError.hasErrorCode(ProfileUpdateRequest.bioKey)) {
				fragment.getBaseActivity().showMessage("Error", apiError.getErrorMessage());
			} else if (apiError.hasErrorCode(ProfileUpdateRequest.categoriesKey)) {
				fragment.getBaseActivity().showMessage("Error", apiError.getErrorMessage());
			} else {
				if (apiError.hasGeneralMessage()) {
					fragment.getBaseActivity().showMessage("Error", apiError.getErrorMessage());
				}else {
					// An API error with no known field code and no general message falls back to
					// the Volley error message.
					fragment.getBaseActivity().showMessage("Error", error.getMessage());
				}
			}
		}else {
			fragment.getBaseActivity().showMessage("Error", error.getMessage());
		}
	}
}
