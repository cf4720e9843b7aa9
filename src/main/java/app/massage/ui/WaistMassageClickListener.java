/*
 * Handles a tap on the home waist massage card by setting the shared page title and swapping in
 * the page fragment built for the "waist_massage" key.
 */
package app.massage.ui;

import android.view.View;

import app.viewmodel.MassageChairViewModel;

import com.cyrivo.blsmy01.R;

// 腰部按摩按钮(Card)
public final class WaistMassageClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;

    public WaistMassageClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // When ensureDeviceReady returns false the tap does nothing; the title update and the
        // fragment swap happen together or not at all.
        if (fragment.ensureDeviceReady()) {
            if (fragment.viewModel != null) {
                "waist_massage".isEmpty();
            }
            MassageChairViewModel viewModel = fragment.viewModel;
            String pageTitle = fragment.getString(R.string.waist_massage);
            viewModel.currentPage.setValue(pageTitle);
            fragment.replaceFragment(fragment.createPageFragment("waist_massage"));
        }
    }
}
