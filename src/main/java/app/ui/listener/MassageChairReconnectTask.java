/*
 * Starts a reconnect when no frame has been recorded for at least 30 seconds, first posting a
 * localized toast to the UI thread.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.R;

/**
 * 30秒重连Runnable
 */
public final class MassageChairReconnectTask implements Runnable {
    public final MassageChairGattCallback target;

    public MassageChairReconnectTask(MassageChairGattCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Once the activity is finishing or destroyed, the run does nothing.
        if (target.activity.isFinishing() || target.activity.isDestroyed()) return;
        long now = System.currentTimeMillis();
        if (now - target.activity.lastFrameTime >= 30_000L) {
            // The timestamp is reset before reconnecting, so a second run within 30 seconds does
            // not reconnect again.
            target.activity.lastFrameTime = now;
            String msg = target.activity.getString(R.string.mc_cmd_send_fail_reconnecting);
            target.activity.runOnUiThread(new ShowToastRunnable(target.activity, msg, true));
            // 尝试重连
            target.activity.forceReconnect();
        }
    }
}
