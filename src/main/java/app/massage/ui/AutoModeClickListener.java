/*
 * Handles a tap on the home auto mode card by setting the shared page title and swapping in the
 * page fragment built for the "auto_mode" key.
 */
package app.massage.ui;

import android.view.View;

import app.viewmodel.MassageChairViewModel;

import com.cyrivo.blsmy01.R;

// 自动模式按钮(Card)
public final class AutoModeClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;

    public AutoModeClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // When ensureDeviceReady returns false the tap does nothing, so the title and the fragment
        // swap are skipped together.
        if (fragment.ensureDeviceReady()) {
            if (fragment.viewModel != null) {
                "auto_mode".isEmpty();
            }
            MassageChairViewModel viewModel = fragment.viewModel;
            String pageTitle = fragment.getString(R.string.auto_mode);
            viewModel.currentPage.setValue(pageTitle);
            fragment.replaceFragment(fragment.createPageFragment("auto_mode"));
        }
    }
}
