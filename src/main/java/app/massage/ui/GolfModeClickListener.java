/*
 * Selects mode 7 on tap. It highlights the tapped view with the stored button, writes 7 to
 * selectedMode and through setSelectedMode, then sends command byte 127 with a string argument and
 * 3.
 */
package app.massage.ui;

import android.view.View;

public final class GolfModeClickListener implements View.OnClickListener {
    public final ModeSelectionFragment fragment;
    public final View button;

    public GolfModeClickListener(ModeSelectionFragment fragment, View button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        ModeSelectionFragment fragment = this.fragment;
        fragment.highlightMode(v, button);
        fragment.selectedMode = 7;
        fragment.setSelectedMode(7, 1);
        fragment.sendModeCommand((byte) 127, (byte) 0, "\u9ad8\u5c14\u592b", 3);
    }
}
