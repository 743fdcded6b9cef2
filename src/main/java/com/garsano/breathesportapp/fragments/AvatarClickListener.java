/*
 * Click handler tied to the edit-profile fragment; when pressed, it only prints a fixed line to
 * standard output.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
	final EditProfileFragment fragment;
	
	AvatarClickListener(EditProfileFragment fragment) {
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View v) {
		System.out.println("Edit Avatar");
	}
}
