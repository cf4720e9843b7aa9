/*
 * Ends the login loading state. It hides the progress bar and enables login only if the agreement
 * checkbox is checked, so an unchecked box keeps login disabled.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

public final class HideLoadingRunnable implements Runnable {
    public final LoginActivity activity;

    public HideLoadingRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.setLoginEnabled(activity.binding.cbAgreement.isChecked());
    }
}
