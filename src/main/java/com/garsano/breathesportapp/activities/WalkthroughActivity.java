/*
 * Hosts the walkthrough. It starts with WalkthroughAmbassadorFragment in fragment_contanitor and,
 * on back, pops fragments while more than one is on the stack.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.fragments.WalkthroughAmbassadorFragment;

public class WalkthroughActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walkthrough_activity);

        WalkthroughAmbassadorFragment fragment = new WalkthroughAmbassadorFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_contanitor, fragment);
        // The first fragment is itself put on the back stack, so the count starts at 1, and
        // onBackPressed treats 1 as the bottom.
        ft.addToBackStack("WalkthroughFragmentSocial");
        ft.commit();

    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Log.i("", "number of fragments : " + fm.getBackStackEntryCount());
        // Example: with three entries, back pops to two; at one entry, back goes to the superclass
        // handler.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
