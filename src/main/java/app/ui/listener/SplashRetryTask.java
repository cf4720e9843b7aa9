/*
 * Retries loading the remote configuration on the splash screen. It reaches the activity through
 * the given update callback's activity field and calls loadRemoteConfig.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

public final class SplashRetryTask implements Runnable {
    public final SplashUpdateCallback presenter;

    public SplashRetryTask(SplashUpdateCallback splashUpdatePresenter) {
        this.presenter = splashUpdatePresenter;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.presenter.activity;
        activity.loadRemoteConfig();
    }
}
