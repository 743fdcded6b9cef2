/*
 * Edits the user's bio in a screen with a green toolbar and a live character counter. newInstance
 * stores the bio and the limit as arguments. onCreateView copies them into the fields through
 * readArguments, and onActivityCreated then fills the input and attaches a BioTextWatcher. The
 * input and the text are static, so the watcher writes each edit into bioText, where code outside
 * this instance can read it; each edit also sets EditProfileFragment.saveOnResume.
 */
package com.garsano.breathesportapp.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.Globals;

public class EditBioFragment extends BaseFragment {

    /**
     * Static; it refers to the input of the most recently created view and is set in
     * onActivityCreated.
     */
    public static EditText bioInput = null;

    /**
     * The limit shown in the counter, 200 when the argument is missing. The length filter on the
     * input is fixed at 200 separately.
     */
    int maxChars;

    /**
     * Static; it is written by readArguments and by BioTextWatcher on each edit.
     */
    public static String bioText;

    /**
     * bio must be non-null, because onActivityCreated reads its length.
     */
    public static EditBioFragment newInstance(String bio, int maxChars) {

        EditBioFragment fragment = new EditBioFragment();

        Bundle args = new Bundle();

        args.putInt("max_chars", maxChars);
        args.putString("bio", bio);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.edit_profile, menu);

        // Hides the edit and save-off items of the shared edit_profile menu for this screen.
        menu.findItem(R.id.ic_edit).setVisible(false);
        menu.findItem(R.id.ic_save_off).setVisible(false);
        Log.i("EditProfileFragment", "OnCreateOptionMenu");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;

            // Consumed with no action; this item is hidden in onCreateOptionsMenu.
            case R.id.ic_save_off:
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity's toolbar becomes the support action bar; its built-in title is hidden and
        // the custom title view shows the text instead.
        Toolbar toolbar = (Toolbar) getBaseActivity().findViewById(R.id.toolbar);

        getBaseActivity().setSupportActionBar(toolbar);
        CustomFont title = (CustomFont) toolbar.findViewById(R.id.toolbar_title);


        ActionBar actionbar = getBaseActivity().getSupportActionBar();


        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayHomeAsUpEnabled(true);

        title.setText("Edit Profile");
        final ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.green_garsano));
        actionbar.setBackgroundDrawable(colorDrawable);

        TextView counterLabel = (TextView) getActivity().findViewById(R.id.textViewCountCaracter_update);


        // For an empty bio the counter keeps its layout text until the first edit.
        if (bioText.length() > 0) {
            counterLabel.setText(bioText.length() + "/" + maxChars);
        }

        bioInput = (EditText) getActivity().findViewById(R.id.editTextBio_update);

        Globals.setLengthFilter(bioInput, 200);

        // The text is set before the watcher is added, so the initial fill does not set
        // saveOnResume.
        bioInput.setText(bioText);

        bioInput.addTextChangedListener(new BioTextWatcher(this, counterLabel));

    }

    /**
     * The parameter is not read; the values come from getArguments(), which newInstance sets.
     */
    private void readArguments(Bundle savedInstanceState) {

        Bundle args = this.getArguments();

        this.maxChars = args.getInt("max_chars", 200);
        this.bioText =args.getString("bio");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // This runs on every view creation, so bioText is reset to the argument value each time
        // the view is rebuilt.
        readArguments(this.getArguments());

        // Inflate the layout for this fragment
        return inflater.inflate(com.garsano.breathesportapp.R.layout.edit_bio_fragment, container, false);

    }
}
