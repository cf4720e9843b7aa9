/*
 * Handles a tap on one mode button. It moves the highlight to the tapped view, paired with the
 * stored button, and records mode 5 both in selectedMode and through setSelectedMode. It then
 * sends command byte 125 with a string argument and the value 3.
 */
package app.massage.ui;

import android.view.View;

public final class DeepMassageModeClickListener implements View.OnClickListener {
    public final ModeSelectionFragment fragment;
    public final View button;

    public DeepMassageModeClickListener(ModeSelectionFragment fragment, View button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        ModeSelectionFragment fragment = this.fragment;
        fragment.highlightMode(v, button);
        fragment.selectedMode = 5;
        fragment.setSelectedMode(5, 1);
        fragment.sendModeCommand((byte) 125, (byte) 0, "\u6df1\u5ea6\u6309\u6469", 3);
    }
}
