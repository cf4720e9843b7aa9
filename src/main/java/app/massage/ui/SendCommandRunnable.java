/*
 * Builds a fixed 12-byte frame and sends it to the sheet's deviceAddress through its
 * bluetoothController; nothing is sent when the sheet isn't connected.
 */
package app.massage.ui;

public final class SendCommandRunnable implements Runnable {
    public final SleepInstrumentSheet owner;

    public SendCommandRunnable(SleepInstrumentSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleepInstrumentSheet owner = this.owner;
        if (!owner.connected) {
            return;
        }
        byte[] cmd = new byte[12];
        cmd[0] = 85;
        cmd[1] = 2;
        cmd[2] = 1;
        cmd[3] = 0;
        cmd[4] = 0;
        cmd[5] = 0;
        cmd[6] = 0;
        cmd[7] = 0;
        cmd[8] = 0;
        cmd[9] = 0;
        cmd[10] = 0;
        // 最后一字节为前 11 字节之和
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            sum += cmd[i] & 255;
        }
        // Only the low 8 bits of the sum are kept; here 85 + 2 + 1 = 88, so the last byte is 88.
        cmd[11] = (byte) sum;
        owner.bluetoothController.sendDataToSleepInstrument(owner.deviceAddress, cmd);
    }
}
