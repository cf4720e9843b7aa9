/*
 * Stop handler for the timer setting dialog; when stop fires, it makes the massage control
 * activity send one fixed command, the bytes 4 and 0.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;
import app.sleep.dialog.TimerSettingDialog;

public final class MassageControlCallback implements TimerSettingDialog.StopListener {
    public final MassageControlActivity activity;

    public MassageControlCallback(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStop() {
        activity.sendCommand((byte)4, (byte)0);
    }
}
