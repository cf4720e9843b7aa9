/*
 * When the power-off dialog is confirmed, logs the request and sends the command bytes (1, 0) to
 * the device through the control activity's sendCommand.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

import java.util.Objects;

import app.sleep.dialog.PowerOffDialog.ConfirmCallbackListener;

public final class MassageControlPowerOffCallback implements ConfirmCallbackListener {
    public final MassageControlActivity activity;

    @Override
    public final void onConfirm() {
        MassageControlActivity activity = this.activity;
        Objects.requireNonNull(activity);

        // Logged at error level, so it shows under error filters in logcat.
        Log.e("MassageControl", "发送关机指令");
        activity.sendCommand((byte) 1, (byte) 0);
    }

    public MassageControlPowerOffCallback(MassageControlActivity massageControlActivity) {
        this.activity = massageControlActivity;
    }
}
