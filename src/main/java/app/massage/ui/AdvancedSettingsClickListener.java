/*
 * Opens the advanced settings page from HomeFragment2, but only when ensureDeviceReady passes. It
 * posts the localized page title to the view model's currentPage and then swaps in a new
 * AdvancedSettingsFragment.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.R;

public final class AdvancedSettingsClickListener implements View.OnClickListener {
    public final HomeFragment2 host;

    @Override
    public final void onClick(View view) {
        HomeFragment2 fragment = this.host;
        if (fragment.ensureDeviceReady()) {
            if (fragment.viewModel != null) {
                boolean isEmpty = "advanced_settings".isEmpty();
            }
            fragment.viewModel.currentPage.postValue(fragment.getString(R.string.advanced_settings));
            fragment.replaceFragment(new AdvancedSettingsFragment());
        }
    }

    public AdvancedSettingsClickListener(HomeFragment2 host) {
        this.host = host;
    }
}
