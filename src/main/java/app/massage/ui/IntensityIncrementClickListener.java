package app.massage.ui;

import android.view.View;

/**
 * Raises the sheet's level by one while it is connected and powered, capped at 9. At 8 a tap gives
 * 9 and calls scheduleConnect; at 9 nothing changes and nothing is scheduled.
 */
public final class IntensityIncrementClickListener implements View.OnClickListener {
    public final SleepInstrumentSheet controller;

    public IntensityIncrementClickListener(SleepInstrumentSheet controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        SleepInstrumentSheet controller = this.controller;
        if (controller.connected && controller.powerOn) {
            int intensity = controller.level;
            if (intensity < 9) {
                intensity++;
                controller.level = intensity;
                controller.updateLevelText();
                controller.scheduleConnect();
            }
        }
    }
}
