/*
 * Confirm callback of the power-off dialog: it first records user activity, logs the request at
 * error level, then sends the command bytes 1 and 0 to the chair.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import app.sleep.dialog.PowerOffDialog;

public final class PowerOffCommandListener implements PowerOffDialog.ConfirmCallbackListener {
    public final MassageChairMVVMActivity activity;

    public PowerOffCommandListener(MassageChairMVVMActivity massageChairMVVMActivity) {
        this.activity = massageChairMVVMActivity;
    }

    @Override
    public final void onConfirm() {
        this.activity.recordUserActivity();
        Log.e("MassageChairMVVM", "发送关机指令");
        this.activity.sendCommand((byte) 1, (byte) 0);
    }
}
