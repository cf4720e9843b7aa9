/*
 * Click handler that switches the home screen to the eye_massage category, passing the fragment's
 * quantumSleepText view along with that key.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

public final class EyeMassageClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public EyeMassageClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.selectCategory("eye_massage", homeFragment.quantumSleepText);
    }
}
