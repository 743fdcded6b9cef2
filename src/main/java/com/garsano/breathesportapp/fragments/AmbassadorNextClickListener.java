/*
 * Advances the walkthrough from the ambassador page to the social page by replacing the
 * fragment_contanitor container with a new WalkthroughSocialFragment.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garsano.breathesportapp.R;

class AmbassadorNextClickListener implements View.OnClickListener {
    final WalkthroughAmbassadorFragment fragment;

    AmbassadorNextClickListener(WalkthroughAmbassadorFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        WalkthroughSocialFragment fragment2 = new WalkthroughSocialFragment();
        ft.replace(R.id.fragment_contanitor, fragment2);
        // The back-stack entry lets the back button return to the ambassador page.
        ft.addToBackStack("WalkthroughFragmentSocial");
        ft.commit();
    }
}
