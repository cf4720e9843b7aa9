/*
 * Runs the wheel screen's send-and-navigate sequence at most once per fragment: it sends command
 * (6, 0), stops the wheel animation, then navigates.
 */
package app.massage.ui;

public final class DelayedInitRunnable implements Runnable {
    public final MassageWheelFragment owner;

    public DelayedInitRunnable(MassageWheelFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        // Setting initDone first makes any later run of this runnable a no-op.
        if (!owner.initDone) {
            owner.initDone = true;
            owner.viewModel.sendCommand((byte) 6, (byte) 0);
            owner.stopWheelAnimation();
            owner.navigateToMode();
        }
    }
}
