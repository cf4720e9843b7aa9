/*
 * Selects mode 3 on tap. It highlights the tapped view with the stored button, writes 3 to
 * selectedMode and through setSelectedMode, then sends command byte 123 with a string argument and
 * 3.
 */
package app.massage.ui;

import android.view.View;

public final class StretchModeClickListener implements View.OnClickListener {
    public final ModeSelectionFragment fragment;
    public final View button;

    public StretchModeClickListener(ModeSelectionFragment fragment, View button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        ModeSelectionFragment fragment = this.fragment;
        fragment.highlightMode(v, button);
        fragment.selectedMode = 3;
        fragment.setSelectedMode(3, 1);
        fragment.sendModeCommand((byte) 123, (byte) 0, "\u6cf0\u5f0f\u62c9\u4f38", 3);
    }
}
