/*
 * Runnable that checks whether pendingCommands still holds one command key with a send time more
 * than 5000 ms old; if so it logs a warning, posts a toast and removes the key.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

import app.util.TextHelper;

/**
 * 指令响应超时检查任务
 * 
 * 负责检查指令是否在规定时间内收到响应，如果超时则提示用户
 * 
 * <h3>检查逻辑：</h3>
 * - 超时阈值：5秒
 * - 超时后显示提示
 * - 移除已处理的指令
 */
public class CommandTimeoutTask2 implements Runnable {
    public final MassageControlActivity activity;  // 按摩控制Activity引用
    public final byte key;                          // 检查的键值

    public CommandTimeoutTask2(MassageControlActivity activity, byte key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void run() {
        if (activity.pendingCommands.containsKey(key)) {
            long startTime = activity.pendingCommands.get(key);
            // Example: sent at 1000 and checked at 6500 gives 5500, a timeout; exactly 5000 is not
            // one, and a key that is not late stays in the map.
            if (System.currentTimeMillis() - startTime > 5000) {
                Log.w("MassageControl", TextHelper.newBuilder("指令响应超时: 键值=0x")
                        .append(Integer.toHexString(key & 0xFF)).toString());
                activity.runOnUiThread(new MassageToastRunnable(activity, "请检查设备是否连接", true));
                activity.pendingCommands.remove(key);
            }
        }
    }
}
