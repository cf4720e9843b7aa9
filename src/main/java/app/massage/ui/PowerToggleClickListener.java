/*
 * Handles the sleep sheet's power button. Without a connection it posts a toast through
 * mainHandler. When connected and on, it turns power off, redraws the buttons and calls
 * scheduleConnect. A tap while connected but already off does nothing.
 */
package app.massage.ui;

import android.view.View;

public final class PowerToggleClickListener implements View.OnClickListener {
    public final SleepInstrumentSheet controller;

    public PowerToggleClickListener(SleepInstrumentSheet controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        SleepInstrumentSheet controller = this.controller;
        if (!controller.connected) {
            controller.mainHandler.post(new ToastRunnable(controller, "\u8bf7\u5148\u8fde\u63a5\u7761\u7720\u4eea"));
        } else if (controller.powerOn) {
            controller.powerOn = false;
            controller.updatePowerButtons();
            controller.scheduleConnect();
        }
    }
}
