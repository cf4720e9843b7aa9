/*
 * Raises the session duration by 5 per tap, up to 25. It acts only while connected and powered on,
 * then redraws the value and queues a delayed command.
 */
package app.sleep.dialog;

import android.view.View;

import app.util.TextHelper;

public final class DurationIncreaseListener implements View.OnClickListener {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void onClick(View view) {
        SleepInstrumentDialog dialog = this.dialog;
        if (!dialog.connected) {
            dialog.showStatusMessage("请先连接睡眠仪");
        } else if (dialog.powerOn) {
            int timer = dialog.timer;
            // From 20 it steps to 25; at 25 further taps do nothing.
            if (timer < 25) {
                dialog.timer = timer + 5;
                dialog.updateTimerText();
                dialog.sendCommandDelayed();
            }
        }
    }

    public DurationIncreaseListener(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
