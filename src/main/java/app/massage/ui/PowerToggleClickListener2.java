/*
 * Flips the fragment's zero-gravity flag, redraws its UI and then sends command 30. The same bytes
 * go out whether the flag turns on or off, so the local state changes before any reply.
 */
package app.massage.ui;

import android.view.View;

/**
 * 零重力按钮
 */
public final class PowerToggleClickListener2 implements View.OnClickListener {
    public final MassageControlFragment panel;

    @Override
    public final void onClick(View view) {
        MassageControlFragment panel2 = this.panel;
        panel2.isZeroGravityOn = !panel2.isZeroGravityOn;
        panel2.updateZeroGravityUi();
        panel2.sendCommand((byte) 30, (byte) 0);
    }

    public PowerToggleClickListener2(MassageControlFragment panel2) {
        this.panel = panel2;
    }
}
