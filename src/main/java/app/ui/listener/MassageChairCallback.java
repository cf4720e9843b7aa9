/*
 * When the timer setting dialog reports a stop, sends the command bytes 4 and 0 through the
 * activity's sendCommand.
 */
package app.ui.listener;

import app.sleep.dialog.TimerSettingDialog;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairCallback implements TimerSettingDialog.StopListener {
    public final MassageChairMVVMActivity activity;

    @Override
    public final void onStop() {
        activity.sendCommand((byte) 4, (byte) 0);
    }

    public MassageChairCallback(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }
}
