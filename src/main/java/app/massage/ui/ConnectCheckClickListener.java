/*
 * Handles the sleep instrument power tap. When not connected it posts a toast through the sheet's
 * main handler. When connected and off it sets powerOn, refreshes the buttons and schedules a
 * connect. Taps while already on do nothing.
 */
package app.massage.ui;

import android.view.View;

public final class ConnectCheckClickListener implements View.OnClickListener {
    public final SleepInstrumentSheet owner;

    public ConnectCheckClickListener(SleepInstrumentSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SleepInstrumentSheet owner = this.owner;
        if (!owner.connected) {
            owner.mainHandler.post(new ToastRunnable(owner, "请先连接睡眠仪"));
        } else if (!owner.powerOn) {
            owner.powerOn = true;
            owner.updatePowerButtons();
            owner.scheduleConnect();
        }
    }
}
