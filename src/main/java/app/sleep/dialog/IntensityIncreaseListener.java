/*
 * Raises the intensity level by 1 per tap, up to 9. It acts only while connected and powered on,
 * then redraws the level and queues a delayed command.
 */
package app.sleep.dialog;

import android.view.View;

import app.util.TextHelper;

public final class IntensityIncreaseListener implements View.OnClickListener {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void onClick(View view) {
        SleepInstrumentDialog dialog = this.dialog;
        if (!dialog.connected) {
            dialog.showStatusMessage("请先连接睡眠仪");
        } else if (dialog.powerOn) {
            int i = dialog.level;
            // From 8 it steps to 9; at 9 further taps do nothing.
            if (i < 9) {
                dialog.level = i + 1;
                dialog.updateLevelText();
                dialog.sendCommandDelayed();
            }
        }
    }

    public IntensityIncreaseListener(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
