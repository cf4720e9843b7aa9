/*
 * Timer dialog action listener that makes the massage chair screen send the command bytes 3 and 0
 * when the action fires.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import app.sleep.dialog.TimerSettingDialog;

public final class PowerCommandListener implements TimerSettingDialog.ActionListener {
    public final MassageChairMVVMActivity activity;

    public PowerCommandListener(MassageChairMVVMActivity massageChairMVVMActivity) {
        this.activity = massageChairMVVMActivity;
    }

    @Override
    public final void onAction() {
        this.activity.sendCommand((byte) 3, (byte) 0);
    }
}
