/*
 * Acts as the splash screen's version-check timeout: unless navigated is already set or the
 * activity is finishing, it sets navigated, shows the timeout toast and moves on to
 * loadRemoteConfig.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

public final class SplashTimeoutRunnable implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        if (!activity.navigated && !activity.isFinishing()) {
            activity.navigated = true;
            Toast.makeText(activity, "版本检查超时，继续启动...", Toast.LENGTH_SHORT).show();
            activity.loadRemoteConfig();
        }
    }

    public SplashTimeoutRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
