/*
 * Shows the timer setting dialog on the massage control screen, building it on first use and
 * reusing it afterwards. In all three branches the dialog's seconds are refreshed from
 * elapsedSeconds.
 */
package app.ui.listener;

import android.view.View;

import app.sleep.dialog.TimerSettingDialog;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/** 计时器设置点击 (OnClickListener). */
public final class MassageControlDialogClick implements View.OnClickListener {
        private final MassageControlActivity activity;

        public MassageControlDialogClick(MassageControlActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
                MassageControlActivity a = this.activity;
                // When the dialog is already showing, only its seconds are refreshed; the tick
                // timer is not stopped and show is not called again.
                if (a.timerDialog != null && a.timerDialog.isShowing()) {
                        a.timerDialog.setSeconds(a.elapsedSeconds);
                } else {
                        // stopTickTimer runs before elapsedSeconds is read, so the dialog receives
                        // the value taken after the timer stops.
                        a.stopTickTimer();
                        TimerSettingDialog existing = a.timerDialog;
                        if (existing != null) {
                                existing.setSeconds(a.elapsedSeconds);
                        } else {
                                // The minutes, action, stop and dismiss listeners are attached
                                // only when the dialog is first built; a reused dialog keeps those
                                // same listeners.
                                TimerSettingDialog d = new TimerSettingDialog(a);
                                a.timerDialog = d;
                                d.setSeconds(a.elapsedSeconds);
                                d = a.timerDialog;
                                d.minutesListener = new TimerSetListener(a);
                                d.actionListener = new MassageControlDialogCallback(a);
                                d.stopListener = new MassageControlCallback(a);
                                d.setOnDismissListener(new MassageControlDismissListener(a));
                        }
                        a.timerDialog.show();
                }
        }
}
