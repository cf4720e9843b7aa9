/*
 * Handles the manual mode tap. If the fragment's device check passes, it posts the manual mode
 * title to the view model's currentPage and swaps in the page fragment created for the key
 * "manual_mode".
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.R;

/**
 * 手动模式点击事件监听器
 */
public final class ManualModeClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;

    public ManualModeClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Returns before any page change when the device isn't ready.
        if (!fragment.ensureDeviceReady()) return;
        if (fragment.viewModel != null) {
            "manual_mode".isEmpty();
        }
        fragment.viewModel.currentPage.postValue(fragment.getString(R.string.manual_mode));
        fragment.replaceFragment(fragment.createPageFragment("manual_mode"));
    }
}
