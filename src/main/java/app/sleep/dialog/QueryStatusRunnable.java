/*
 * Builds a 12-byte status query with a trailing checksum and sends it to the stored device address
 * through the BLE manager. If the dialog is not connected, it only logs an error and sends
 * nothing. A failed send shows a status message and is not retried here.
 */
package app.sleep.dialog;

import android.util.Log;

import app.util.TextHelper;

public final class QueryStatusRunnable implements Runnable {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void run() {
        SleepInstrumentDialog dialog = this.dialog;
        if (!dialog.connected) {
            Log.e("SleepInstrumentDialog", "queryDeviceStatus: 设备未就绪");
            return;
        }
        // Bytes 0 to 2 hold fixed values and bytes 3 to 10 stay zero. Java already zero-fills new
        // arrays, so the explicit zero writes only spell out the layout.
        byte[] queryCommand = new byte[12];
        queryCommand[0] = 85;
        queryCommand[1] = 2;
        queryCommand[2] = 1;
        queryCommand[3] = 0;
        queryCommand[4] = 0;
        queryCommand[5] = 0;
        queryCommand[6] = 0;
        queryCommand[7] = 0;
        queryCommand[8] = 0;
        queryCommand[9] = 0;
        queryCommand[10] = 0;
        // last byte: low byte of the sum of the first 11 bytes
        int checksum = 0;
        // Masking with 0xFF adds each byte as unsigned, 0 to 255. Here the sum is 85 + 2 + 1 = 88,
        // and the cast below keeps only the low 8 bits, so byte 11 becomes 88.
        for (int i = 0; i < 11; i++) {
            checksum += queryCommand[i] & 0xFF;
        }
        queryCommand[11] = (byte) checksum;

        TextHelper.appendAndLog(TextHelper.newBuilder("发送状态查询指令, address="), dialog.deviceAddress,
                "SleepInstrumentDialog");
        
        // The boolean result of the send drives both the log text and the failure message below.
        boolean sendResult = dialog.bleManager.sendDataToSleepInstrument(dialog.deviceAddress, queryCommand);
        TextHelper.appendAndLog(TextHelper.newBuilder("发送状态查询指令结果: "),
                sendResult ? "成功" : "失败", "SleepInstrumentDialog");
        
        if (!sendResult) {
            dialog.showStatusMessage("状态查询发送失败");
        }
    }

    public QueryStatusRunnable(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
