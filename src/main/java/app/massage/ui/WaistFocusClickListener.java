/*
 * Selects the neck focus option: highlights the focus layout, clears comfort and concentrate,
 * hides the shoulder buttons and, when the host is MassageChairMVVMActivity, sends key command
 * 0x89 with argument 0.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 肩颈重点 (0x89)
 */
public final class WaistFocusClickListener implements View.OnClickListener {
    public final NeckMassageFragment fragment;

    public WaistFocusClickListener(NeckMassageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.setLayoutHighlight(fragment.neckComfortLayout, false);
        fragment.setLayoutHighlight(fragment.neckFocusLayout, true);
        fragment.setLayoutHighlight(fragment.neckConcentrateLayout, false);
        fragment.hideShoulderButtons();
        // getActivity() is null when detached and instanceof is false for null, so a detached
        // click changes only the views.
        if (fragment.getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity) fragment.getActivity()).sendKeyCommand((byte) 0x89, (byte) 0, "肩颈重点", 1);
        }
    }
}
