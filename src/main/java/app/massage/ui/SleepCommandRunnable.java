/*
 * Builds the sleep panel's 12-byte state frame from its fields and sends it, then queues
 * SendCommandRunnable on the panel's main handler 500 ms later. When the panel is not connected,
 * it only logs and neither sends nor schedules.
 */
package app.massage.ui;

import android.util.Log;

/**
 * 组装 12 字节指令（帧头 0x55，电源、档位、定时及三个状态参数，
 * 末字节为前 11 字节之和），发送后 500ms 执行 SendCommandRunnable。
 */
public final class SleepCommandRunnable implements Runnable {
    public final SleepInstrumentSheet panel;

    public SleepCommandRunnable(SleepInstrumentSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        SleepInstrumentSheet panel = this.panel;
        if (!panel.connected) {
            Log.e("SleepInstrumentMiniPanel", "\u8bbe\u5907\u672a\u8fde\u63a5");
            return;
        }

        byte[] command = new byte[12];
        command[0] = (byte) 0x55;
        // Bytes 1 to 3 and 10 are fixed; only bytes 4 to 9 carry panel state.
        command[1] = (byte) 0x01;
        command[2] = (byte) 0x05;
        command[3] = 0x00;
        command[4] = (byte) (panel.powerOn ? 1 : 0);
        command[5] = (byte) panel.level;
        // The byte casts keep only the low 8 bits of each field, so a value above 255 would wrap.
        command[6] = (byte) panel.timerMinutes;
        command[7] = (byte) panel.statusParam1;
        command[8] = (byte) panel.statusParam2;
        command[9] = (byte) panel.statusParam3;
        command[10] = 0x00;

        // Checksum example with zero status params: 0x55 + 0x01 + 0x05 + 1 (power) + 3 (level) +
        // 30 (timer) = 125 = 0x7D.
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            // Masking with 0xFF adds each byte as unsigned, so (byte) 200 counts as 200 and not
            // -56; the final cast keeps the sum modulo 256.
            sum = sum + (command[i] & 0xFF);
        }
        command[11] = (byte) (sum & 0xFF);

        Log.d("SleepInstrumentMiniPanel",
                "\u53d1\u9001\u6307\u4ee4: power=" + (panel.powerOn ? 1 : 0)
                        + ", level=" + panel.level
                        + ", timing=" + panel.timerMinutes);
        panel.sendCommand(command);

        panel.mainHandler.postDelayed(new SendCommandRunnable(panel), 500);
    }
}
