/*
 * Toggles waistRollerOn on the advanced settings page. It flips the flag, redraws the icons
 * through applyHitIcons with false as the third argument and mirrors the flag into the view
 * model's isWaiting. It then sends command 111 and updates the display.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class SecondaryToggleClickListener implements View.OnClickListener {
    public final AdvancedSettingsFragment host;

    @Override
    public final void onClick(View view) {
        AdvancedSettingsFragment fragment = this.host;
        // toggles the flag and passes the new state on
        fragment.applyHitIcons(view, fragment.waistRollerOn ^= true, false);
        fragment.viewModel.isWaiting = fragment.waistRollerOn;
        if (fragment.getActivity() != null && (fragment.getActivity() instanceof MassageChairMVVMActivity)) {
            ((MassageChairMVVMActivity) fragment.getActivity()).sendCommand((byte) 111, (byte) 0);
        }
        fragment.updateDisplayVisibility();
    }

    public SecondaryToggleClickListener(AdvancedSettingsFragment host) {
        this.host = host;
    }
}
