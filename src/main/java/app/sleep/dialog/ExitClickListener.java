/*
 * Disagree button handler for PrivacyDialog. With a disagree callback set, it finishes the splash
 * activity together with the activities below it sharing its affinity, then dismisses the dialog.
 */
package app.sleep.dialog;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

import app.ui.listener.SplashCallback;

public final /* synthetic */ class ExitClickListener implements View.OnClickListener {
    public final /* synthetic */ PrivacyDialog owner;

    @Override
    public final void onClick(View view) {
        PrivacyDialog dialog = this.owner;
        if (dialog.disagreeCallback != null) {
            // Any DisagreeCallback that is not a SplashCallback fails this cast before anything is
            // finished.
            SplashCallback splashCallback = (SplashCallback) dialog.disagreeCallback;
            SplashActivity activity = splashCallback.activity;
            activity.finishAffinity();
        }
        dialog.dismiss();
    }

    public /* synthetic */ ExitClickListener(PrivacyDialog owner) {
        this.owner = owner;
    }
}
