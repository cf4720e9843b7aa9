/*
 * Selects mode 6 on tap. It highlights the tapped view against the stored button, stores 6 in
 * selectedMode and passes it to setSelectedMode, then sends command byte 126 with a string
 * argument and 3.
 */
package app.massage.ui;

import android.view.View;

public final class DreamModeClickListener implements View.OnClickListener {
    public final ModeSelectionFragment fragment;
    public final View button;

    public DreamModeClickListener(ModeSelectionFragment fragment, View button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        ModeSelectionFragment fragment = this.fragment;
        fragment.highlightMode(v, button);
        fragment.selectedMode = 6;
        fragment.setSelectedMode(6, 1);
        fragment.sendModeCommand((byte) 126, (byte) 0, "\u68a6\u5e7b\u65f6\u5149", 3);
    }
}
