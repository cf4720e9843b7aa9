/*
 * Serves as the privacy dialog's agree callback for the splash screen and holds only a reference
 * to that activity.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

import app.sleep.dialog.PrivacyDialog;

public final class SplashCallbackImpl implements PrivacyDialog.AgreeCallback {
    public SplashCallbackImpl(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final SplashActivity activity;
}
