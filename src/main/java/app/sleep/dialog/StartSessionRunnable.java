/*
 * Powers the device on: it sets the power flag, refreshes the switch and buttons, and sends the
 * current command at once. It does this only if the dialog is still connected when it runs.
 */
package app.sleep.dialog;

public final class StartSessionRunnable implements Runnable {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void run() {
        SleepInstrumentDialog dialog = this.dialog;
        if (dialog.connected) {
            dialog.powerOn = true;
            dialog.updateSwitch();
            dialog.updateButtons();
            // The command goes out immediately rather than through the delayed send the other
            // controls use.
            dialog.sendCommand();
        }
    }

    public StartSessionRunnable(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
