/*
 * Shortens timerMinutes by 5 only while connected and powered and only above 10, so 15 becomes 10
 * and later taps do nothing. Each change refreshes the timer text and calls scheduleConnect.
 */
package app.massage.ui;

import android.view.View;

public final class RangeDecrementClickListener implements View.OnClickListener {
    public final SleepInstrumentSheet controller;

    public RangeDecrementClickListener(SleepInstrumentSheet controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        SleepInstrumentSheet controller = this.controller;
        if (controller.connected && controller.powerOn) {
            int range = controller.timerMinutes;
            if (range > 10) {
                range -= 5;
                controller.timerMinutes = range;
                controller.updateTimerText();
                controller.scheduleConnect();
            }
        }
    }
}
