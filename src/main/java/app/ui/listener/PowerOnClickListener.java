/*
 * Power button handler for the massage control screen. When the device is on, it opens a
 * PowerOffDialog with MassageControlPowerOffCallback on confirm and the shared
 * MassageControlDefaultCallback on cancel. Otherwise it logs and sends the power-on command
 * directly.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import app.sleep.dialog.PowerOffDialog;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class PowerOnClickListener implements View.OnClickListener {
    public final MassageControlActivity activity;

    public PowerOnClickListener(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MassageControlActivity m = PowerOnClickListener.this.activity;
        // 检查当前是否已开机
        if (m.isPowerOn()) {
            // 如果已经开机，显示关机弹窗
            PowerOffDialog dialog = new PowerOffDialog(m);
            // Both callbacks are set before show(), so the dialog has them in place when it opens.
            dialog.confirmCallback = new MassageControlPowerOffCallback(m);
            dialog.cancelCallback = MassageControlDefaultCallback.INSTANCE;
            dialog.show();
        } else {
            // 如果未开机，发送开机指令
            Log.e("MassageControl", "发送开机指令");
            m.sendCommand((byte) 0x01, (byte) 0x00); // 开机指令
        }
    }
}
