/*
 * Click handler that calls the manual-mode fragment's selectTab with index 1 and sends nothing to
 * the device itself.
 */
package app.massage.ui;

import android.view.View;

/**
 * 点击 → selectTab(1)
 */
public final class ModeOneClickListener implements View.OnClickListener {
    public final ManualModeFragment fragment;

    public ModeOneClickListener(ManualModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectTab(1);
    }
}
