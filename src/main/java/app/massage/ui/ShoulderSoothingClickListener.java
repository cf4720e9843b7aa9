/*
 * Selects the soothing neck option: highlights the comfort layout, clears the other two, hides the
 * shoulder buttons and, when hosted by MassageChairMVVMActivity, sends key command 0x88 with
 * argument 0.
 */
package app.massage.ui;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 肩颈安抚 (0x88)
 */
public final class ShoulderSoothingClickListener implements View.OnClickListener {
    public final NeckMassageFragment page;

    public ShoulderSoothingClickListener(NeckMassageFragment page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        page.setLayoutHighlight(page.neckComfortLayout, true);
        page.setLayoutHighlight(page.neckFocusLayout, false);
        page.setLayoutHighlight(page.neckConcentrateLayout, false);
        page.hideShoulderButtons();
        // Under any other host, or when detached, the views still change but no command is sent.
        if (page.getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity) page.getActivity()).sendKeyCommand((byte) 0x88, (byte) 0, "肩颈安抚", 1);
        }
    }
}
