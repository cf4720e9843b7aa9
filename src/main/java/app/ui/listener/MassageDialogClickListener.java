/*
 * Opens the timer dialog on the massage chair screen. If the dialog is already showing, it only
 * updates the shown seconds and leaves the timer running. Otherwise it stops the timer, builds the
 * dialog once with its minutes, action, stop and dismiss listeners, and shows it with the current
 * elapsed time.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import app.sleep.dialog.TimerSettingDialog;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageDialogClickListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    public MassageDialogClickListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MassageChairMVVMActivity activity = this.activity;
        Dialog dialog = activity.timerDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                TimerSettingDialog timerSettingDialog = activity.timerDialog;
                timerSettingDialog.setSeconds(activity.elapsedTime);
                return;
            }
        }
        // The timer is stopped before the dialog appears, so elapsedTime stays fixed while the
        // dialog is open.
        activity.stopTimer();
        if (activity.timerDialog == null) {
            activity.timerDialog = new TimerSettingDialog(activity);
            TimerSettingDialog newDialog = activity.timerDialog;
            newDialog.setSeconds(activity.elapsedTime);
            // Listeners are set only when the dialog is first built. Later clicks reuse the same
            // dialog and the same listeners.
            newDialog.minutesListener = new MassageChairTimerCallback(activity);
            newDialog.actionListener = new PowerCommandListener(activity);
            newDialog.stopListener = new MassageChairCallback(activity);
            newDialog.setOnDismissListener(new MassageChairDismissRefreshListener(activity));
        } else {
            activity.timerDialog.setSeconds(activity.elapsedTime);
        }
        activity.timerDialog.show();
    }
}
