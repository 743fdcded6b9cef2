/*
 * Shows the password reset form inside a base activity and wires its controls once the activity
 * exists. onActivityCreated sets the toolbar title, finds the email field and two buttons in the
 * activity's view tree, restyles the sign-up button's label and attaches listeners. The reset
 * itself goes to ResetClickListener, which receives this fragment. The sign-up button leaves for
 * the sign-up choice screen and closes the current activity.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.SignUpChoiceActivity;
import com.garsano.breathesportapp.utils.Globals;

/**
 * Fragment with the reset password form.
 */
public class ResetPasswordFragment extends BaseFragment {
    Intent intent;
    Button resetButton;
    EditText emailField;
    Button signUpButton;

    Drawable errorDrawable;
    int errorColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.reset_password_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBaseActivity().setupToolbar(true, "Reset Password", false);
        // Views are found through the activity, which works because onActivityCreated runs after
        // onCreateView has inflated this layout into the hierarchy.
        emailField = (EditText) getActivity().findViewById(R.id.editTextResetPassword);
        resetButton = (Button) getActivity().findViewById(R.id.button_reset_password);
        signUpButton = (Button) getActivity().findViewById(R.id.button_sign_up_from_resetpwd);

        // Combines the button's own label with the signup_here string and the green_garsano colour
        // into one spannable, which is set back as spannable text.
        SpannableStringBuilder spannable = Globals.concatDifferentColors(signUpButton.getText().toString(), this.getResources().getString(R.string.signup_here), getResources().getColor(R.color.green_garsano));
        signUpButton.setText(spannable, TextView.BufferType.SPANNABLE);

        emailField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d("KeyboardListener", "longinArea");
                Log.d("KeyboardListener", "KeyId: " + actionId);
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    Log.d("KeyboardListener", "IME_ACTION_GO");
                }
                // The listener only logs the action; returning false leaves the keyboard action to
                // the default handling.
                return false;
            }
        });

        emailField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.clearError(emailField);
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.hideSoftKeyboard(getActivity());

                Intent signUpChoiceActivity = new Intent(getActivity(), SignUpChoiceActivity.class);
                startActivity(signUpChoiceActivity);
                // Finishing means the back button does not return to this reset screen.
                getActivity().finish();

            }
        });

        resetButton.setOnClickListener(new ResetClickListener(this));
    }
}
