/*
 * Click handler that switches the home screen to the sleep_device category, passing the fragment's
 * legMassageText view along with that key.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

public final class SleepDeviceClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SleepDeviceClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.selectCategory("sleep_device", homeFragment.legMassageText);
    }
}
