/*
 * Sends command byte 3 with a zero argument through MassageControlFragment on every click, without
 * changing any local state.
 */
package app.massage.ui;

import android.view.View;

public final class ProgramClickListener implements View.OnClickListener {
    public final MassageControlFragment panel;

    @Override
    public final void onClick(View view) {
        this.panel.sendCommand((byte) 3, (byte) 0);
    }

    public ProgramClickListener(MassageControlFragment panel2) {
        this.panel = panel2;
    }
}
