/*
 * Resets the register screen after a request finishes. It hides the progress bar and re-enables
 * the register button only if the agreement box is still checked.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

public final class RegisterResultTask implements Runnable {
    public final RegisterActivity activity;

    public RegisterResultTask(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RegisterActivity registerActivity = this.activity;
        registerActivity.binding.progressBar.setVisibility(View.GONE);
        registerActivity.setRegisterEnabled(registerActivity.binding.cbAgreement.isChecked());
    }
}
