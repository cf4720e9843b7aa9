/*
 * Timer plus button for the sleep panel. Only when the panel is connected and powered on, it adds
 * 5 minutes while timerMinutes is below 25, then refreshes the text and calls scheduleConnect.
 */
package app.massage.ui;

import android.view.View;

/**
 * 定时"＋"：连接且开机才生效；仅 timerMinutes<25 时 +5；
 * 更新显示并调用 scheduleConnect()。
 */
public final class LevelIncreaseClickListener implements View.OnClickListener {
    public final SleepInstrumentSheet panel;

    public LevelIncreaseClickListener(SleepInstrumentSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        SleepInstrumentSheet panel = this.panel;
        if (panel.connected && panel.powerOn) {
            int timerMinutes = panel.timerMinutes;
            // Starting from 0, this steps 5, 10, 15, 20, 25 and then stops; a value of 24 would
            // become 29.
            if (timerMinutes < 25) {
                panel.timerMinutes = timerMinutes + 5;
                panel.updateTimerText();
                panel.scheduleConnect();
            }
        }
    }
}
