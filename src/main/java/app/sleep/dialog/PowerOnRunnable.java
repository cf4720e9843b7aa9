/*
 * Runs a deferred step after service discovery on a SleepInstrumentDialog. If the dialog still
 * reports a connection, it marks the power as on, refreshes the switch and buttons, then sends the
 * command.
 */
package app.sleep.dialog;

import android.util.Log;

public final /* synthetic */ class PowerOnRunnable implements Runnable {
    public final /* synthetic */ SleepInstrumentDialog.SleepInstrumentCallback holder;

    @Override
    public final void run() {
        SleepInstrumentDialog.SleepInstrumentCallback sleepInstrumentCallback = this.holder;
        SleepInstrumentDialog dialog = sleepInstrumentCallback.dialog;

        // The connected check skips every step if the dialog no longer reports a connection when
        // this runs.
        if (dialog.connected) {
            Log.d("SleepInstrumentDialog", "服务发现完成后发送电源开启指令");
            dialog.powerOn = true;
            dialog.updateSwitch();
            dialog.updateButtons();
            dialog.sendCommand();
        }
    }

    public /* synthetic */ PowerOnRunnable(SleepInstrumentDialog.SleepInstrumentCallback holder) {
        this.holder = holder;
    }
}
