/*
 * Power-switch handler that copies the switch state into the power flag, refreshes the buttons,
 * and queues a delayed command. With no connection, it forces the switch back off and shows a
 * prompt instead.
 */
package app.sleep.dialog;

import android.widget.CompoundButton;

import app.util.TextHelper;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SleepInstrumentDialog dialog = this.dialog;
        if (!dialog.connected) {
            // Unchecking the switch stops it from showing power on while nothing is connected.
            dialog.powerSwitch.setChecked(false);
            dialog.showStatusMessage("请先连接睡眠仪");
            return;
        }
        dialog.powerOn = isChecked;
        dialog.updateButtons();
        dialog.sendCommandDelayed();
    }

    public SwitchCheckedListener(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
