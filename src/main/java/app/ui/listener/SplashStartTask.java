/*
 * Runnable that calls loadRemoteConfig on the SplashActivity held by a SplashUpdateCallback,
 * reading that activity only when run executes.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

public final class SplashStartTask implements Runnable {

    public final SplashUpdateCallback holder;

    public SplashStartTask(SplashUpdateCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SplashActivity activity = holder.activity;
        activity.loadRemoteConfig();
    }
}
