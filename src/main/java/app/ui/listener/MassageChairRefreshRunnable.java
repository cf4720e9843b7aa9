/*
 * Re-runs the activity's Bluetooth setup when executed, skipping it once the activity is finishing
 * or destroyed so no setup starts on a closing screen.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairRefreshRunnable implements Runnable {
    public final MassageChairMVVMActivity activity;

    @Override
    public final void run() {
        MassageChairMVVMActivity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.initBluetooth();
        }
    }

    public MassageChairRefreshRunnable(MassageChairMVVMActivity massageChairMVVMActivity) {
        this.activity = massageChairMVVMActivity;
    }
}
