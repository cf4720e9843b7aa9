/*
 * Opens the position adjust page from the home fragment. Once ensureDeviceReady returns true, it
 * sets the view model's currentPage to the localized position_adjust title and replaces the
 * content with a new PositionAdjustFragment.
 */
package app.massage.ui;

import android.view.View;

import app.viewmodel.MassageChairViewModel;

import com.cyrivo.blsmy01.R;

// 位置调整按钮 -> PositionAdjustFragment
public final class PositionAdjustClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;

    public PositionAdjustClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.ensureDeviceReady()) {
            if (fragment.viewModel != null) {
                "position_adjust".isEmpty();
            }
            MassageChairViewModel viewModel = fragment.viewModel;
            String pageTitle = fragment.getString(R.string.position_adjust);
            viewModel.currentPage.setValue(pageTitle);
            // Unlike the other home cards, this page is constructed directly rather than through
            // createPageFragment.
            fragment.replaceFragment(new PositionAdjustFragment());
        }
    }
}
