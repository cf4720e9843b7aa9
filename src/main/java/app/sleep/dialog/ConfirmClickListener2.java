/*
 * Confirm-button handler for the timer dialog: passes the chosen time, as whole minutes, to the
 * minutes listener if one is set, then closes the dialog.
 */
package app.sleep.dialog;

import android.view.View;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final TimerSettingDialog timerDialog;
    public ConfirmClickListener2(TimerSettingDialog timerDialog) {
        this.timerDialog = timerDialog;
    }
    @Override
    public final void onClick(View v) {
        if (timerDialog.minutesListener != null) {
            // round the seconds up to whole minutes
            int minutes = (timerDialog.seconds + 59) / 60;
            timerDialog.minutesListener.onMinutesSelected(minutes);
        }
        timerDialog.dismiss();
    }
}
