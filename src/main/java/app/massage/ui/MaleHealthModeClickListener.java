/*
 * Selects mode 0 on tap. It highlights the tapped view with the stored button, writes 0 to
 * selectedMode and through setSelectedMode, then sends command byte 120 with a string argument and
 * 3.
 */
package app.massage.ui;

import android.view.View;

public final class MaleHealthModeClickListener implements View.OnClickListener {
    public final ModeSelectionFragment fragment;
    public final View button;

    public MaleHealthModeClickListener(ModeSelectionFragment fragment, View button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        ModeSelectionFragment fragment = this.fragment;
        fragment.highlightMode(v, button);
        fragment.selectedMode = 0;
        fragment.setSelectedMode(0, 1);
        fragment.sendModeCommand((byte) 120, (byte) 0, "\u7537\u58eb\u5065\u4f53", 3);
    }
}
