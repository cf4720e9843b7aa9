/*
 * Cancel-button handler for the timer dialog that closes it without calling the minutes listener,
 * so no time is reported.
 */
package app.sleep.dialog;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final TimerSettingDialog timerDialog;
    public DismissClickListener2(TimerSettingDialog timerDialog) {
        this.timerDialog = timerDialog;
    }
    @Override
    public final void onClick(View v) {
        timerDialog.dismiss();
    }
}
