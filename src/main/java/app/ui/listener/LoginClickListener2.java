/*
 * Handles a login-screen click by posting LoginToRegisterRunnable onto the UI thread of the
 * presenter's attached view.
 */
package app.ui.listener;

import android.view.View;

import app.contract.LoginView;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

public final class LoginClickListener2 implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginView loginView = activity.presenter.view;
        // A detached presenter view makes the click do nothing. The cast requires the attached
        // view to be a LoginActivity.
        if (loginView != null) {
            LoginActivity loginActivity = (LoginActivity) loginView;
            loginActivity.runOnUiThread(new LoginToRegisterRunnable(loginActivity));
        }
    }
}
