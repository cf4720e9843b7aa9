package app.massage.ui;

import android.view.View;

/**
 * Lowers the sheet's level by one only while it is connected and powered, never below 1. Each
 * change redraws the level text and calls scheduleConnect: 3 becomes 2, while a tap at 1 does
 * nothing.
 */
public final class IntensityDecrementClickListener implements View.OnClickListener {
    public final SleepInstrumentSheet controller;

    public IntensityDecrementClickListener(SleepInstrumentSheet controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        SleepInstrumentSheet controller = this.controller;
        if (controller.connected && controller.powerOn) {
            int intensity = controller.level;
            if (intensity > 1) {
                controller.level = intensity - 1;
                controller.updateLevelText();
                controller.scheduleConnect();
            }
        }
    }
}
