/*
 * Disagree callback for the splash privacy dialog that only stores the SplashActivity given to its
 * constructor.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

import app.sleep.dialog.PrivacyDialog;

/**
 * 欢迎页隐私政策对话框的不同意回调
 */
public final class SplashCallback implements PrivacyDialog.DisagreeCallback {

    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
