/*
 * Click handler that calls the manual-mode fragment's selectTab with index 2 and sends nothing to
 * the device itself.
 */
package app.massage.ui;

import android.view.View;

/**
 * 点击 → selectTab(2)
 */
public final class ModeTwoClickListener implements View.OnClickListener {
    public final ManualModeFragment fragment;

    public ModeTwoClickListener(ManualModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectTab(2);
    }
}
