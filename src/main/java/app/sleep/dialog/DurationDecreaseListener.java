/*
 * Lowers the session duration by 5 per tap, down to 10. It acts only while connected and powered
 * on, then redraws the value and queues a delayed command.
 */
package app.sleep.dialog;

import android.view.View;

import app.util.TextHelper;

public final class DurationDecreaseListener implements View.OnClickListener {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void onClick(View view) {
        SleepInstrumentDialog dialog = this.dialog;
        if (!dialog.connected) {
            dialog.showStatusMessage("请先连接睡眠仪");
        } else if (dialog.powerOn) {
            int timer = dialog.timer;
            // From 15 it steps to 10; at 10 further taps do nothing.
            if (timer > 10) {
                dialog.timer = timer - 5;
                dialog.updateTimerText();
                dialog.sendCommandDelayed();
            }
        }
    }

    public DurationDecreaseListener(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
