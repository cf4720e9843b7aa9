/*
 * Self-rescheduling watchdog that compares the activity's lastDataTime and lastFrameTime with the
 * clock and calls forceReconnect when both are stale.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.R;

/**
 * 连接看门狗，每 5 秒检查一次：已连接且没有对话框显示时，
 * 若 12 秒内未收到状态帧且距上次处理已过 30 秒，判定链路假死并主动重连。
 */
public class ConnectionWatchdog implements Runnable {

    public final com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity activity;

    public ConnectionWatchdog(
            com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Activity 正在结束或已销毁时不做检查
        if (!activity.isFinishing() && !activity.isDestroyed() && activity.viewModel != null) {
            Boolean connected = activity.viewModel.connected.getValue();
            // A null LiveData value counts as disconnected, so no check runs before the first
            // state is posted.
            if (connected != null && connected) {
                if (!activity.isAnyDialogShowing()) {
                    long now = System.currentTimeMillis();

                    // Zero means no baseline yet; recording now here starts the first 12 s window
                    // at the first connected check.
                    if (activity.lastDataTime == 0) {
                        // 首次检查，只记录时间
                        activity.lastDataTime = now;
                    } else {
                        long statusIdle = now - activity.lastDataTime;
                        long frameIdle = now - activity.lastFrameTime;
                        // Example: with lastDataTime 13000 ms ago and lastFrameTime 31000 ms ago,
                        // both tests pass; resetting both to now means the check 5 s later sees
                        // 5000 ms and does not reconnect again.
                        if (statusIdle >= 12000 && frameIdle >= 30000) {
                            // 记录处理时间，避免下一轮重复重连
                            activity.lastFrameTime = now;
                            activity.lastDataTime = now;
                            Log.w("MassageChairMVVM",
                                    "超过 12000ms 未收到状态帧，判定链路假死，主动重连");
                            activity.showToast(
                                    activity.getString(R.string.mc_conn_abnormal_reconnecting),
                                    true);
                            activity.forceReconnect();
                        }
                    }
                }
            }
        }
        // 循环检查 每 5s
        if (activity.startupHandler != null) {
            // The repost happens whatever the checks decided, so the loop keeps running until
            // startupHandler is null or this callback is removed.
            activity.startupHandler.postDelayed(this, 5000);
        }
    }
}
