/*
 * Timer dialog action callback that sends command byte 3 with argument 0 through the massage
 * control activity.
 */
package app.ui.listener;

import app.sleep.dialog.TimerSettingDialog;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/** ActionListener: 动作回调 */
public final class MassageControlDialogCallback implements TimerSettingDialog.ActionListener {
        private final MassageControlActivity activity;

        public MassageControlDialogCallback(MassageControlActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onAction() {
                this.activity.sendCommand((byte) 3, (byte) 0);
        }
}
