/*
 * Lets startup continue when the version check has not finished in time: if no navigation has
 * happened and the splash is not finishing, it marks navigated, toasts the timeout and loads the
 * remote config.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

public final class SplashTimeoutFallbackRunnable implements Runnable {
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

    public SplashTimeoutFallbackRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
