/*
 * Power button handler for the massage chair screen. When the chair reports power on, it asks for
 * confirmation through a power-off dialog; otherwise it sends the power-on command directly.
 */
package app.ui.listener;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import app.sleep.dialog.PowerOffDialog;

public final class PowerToggleClickListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    public PowerToggleClickListener(MassageChairMVVMActivity massageChairMVVMActivity) {
        this.activity = massageChairMVVMActivity;
    }

    @Override
    public final void onClick(View view) {
        MassageChairMVVMActivity massageChairMVVMActivity = this.activity;
        if (massageChairMVVMActivity.isPowerOn()) {
            Dialog dialog = massageChairMVVMActivity.pauseDialog;
            // A dialog already showing in pauseDialog blocks a second one, so repeated taps open
            // at most one; the new dialog then replaces the field.
            if (dialog == null || !dialog.isShowing()) {
                PowerOffDialog powerOffDialog = new PowerOffDialog(massageChairMVVMActivity);
                massageChairMVVMActivity.pauseDialog = powerOffDialog;
                powerOffDialog.confirmCallback = new PowerOffCommandListener(massageChairMVVMActivity);
                // Cancel, confirm and dismiss all record user activity, so closing the dialog in
                // any way counts as interaction.
                powerOffDialog.cancelCallback = () -> massageChairMVVMActivity.recordUserActivity();
                powerOffDialog.setOnDismissListener(new DialogDismissListener2(massageChairMVVMActivity));
                massageChairMVVMActivity.pauseDialog.show();
                return;
            }
            return;
        }
        Log.e("MassageChairMVVM", "发送开机指令");
        // Sends the same bytes, 1 and 0, as the power-off confirmation.
        massageChairMVVMActivity.sendCommand((byte) 1, (byte) 0);
    }
}
