/*
 * Flips MassageControlFragment's isHeatOn, then refreshes the heat UI from the new value, and
 * sends command 0x67. The same byte is sent whether heat is turning on or off.
 */
package app.massage.ui;

import android.view.View;

/**
 * 切换开关状态、刷新界面并发送指令
 */
public final class ToggleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        fragment.isHeatOn = !fragment.isHeatOn;
        fragment.updateHeatUi();
        fragment.sendCommand((byte) 0x67, (byte) 0x00);
    }

    public final MassageControlFragment fragment;
    public ToggleClickListener(MassageControlFragment f) { this.fragment = f; }
}
