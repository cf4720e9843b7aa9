/*
 * Started by HoldRepeatTouchListener. Each run reads activeTechniqueNibble, sends command byte 116
 * with it and reposts itself on repeatHandler.
 */
package app.massage.ui;

import app.viewmodel.MassageChairViewModel;

// Resends the held command every 100 ms while a button stays pressed
public final class RepeatPressRunnable implements Runnable {
    public final MassageControlFragment owner;

    public RepeatPressRunnable(MassageControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MassageControlFragment owner = this.owner;
        byte heldLevel = owner.activeTechniqueNibble;
        // The loop ends only when the nibble reads 0 or the view model is null, because only then
        // is nothing reposted.
        if (heldLevel != 0) {
            MassageChairViewModel viewModel = owner.massageChairViewModel;
            if (viewModel != null) {
                viewModel.sendCommand((byte) 116, heldLevel);
                this.owner.repeatHandler.postDelayed(this, 100L);
            }
        }
    }
}
