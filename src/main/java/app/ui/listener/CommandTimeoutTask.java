/*
 * Checks one command key sent to the massage chair: if its send time is still recorded and more
 * than 5000 ms old, it logs a timeout with the key in hex and drops the record.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

// 定义指令发送超时检测
public class CommandTimeoutTask implements Runnable {
    private final MassageChairMVVMActivity activity;
    private final byte key;

    public CommandTimeoutTask(MassageChairMVVMActivity activity, byte key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void run() {
        MassageChairMVVMActivity a = this.activity;
        byte key = this.key;
        if (a.commandTimestamps.containsKey(key)) {
            long now = System.currentTimeMillis();
            long sent = (a.commandTimestamps.get(key).longValue());
            if (now - sent > 5000L) {
                // Masking gives the unsigned value, so a key byte of 0xA5 prints as a5 rather than
                // the sign-extended ffffffa5.
                int key2 = key & 0xFF;
                Log.w("MassageChairMVVM", new StringBuilder().append("指令响应超时: 键值=0x").append(Integer.toHexString(key2)).toString());
                // 移除该指令的发送记录
                a.commandTimestamps.remove(Byte.valueOf(key));
            }
        }
    }
}
