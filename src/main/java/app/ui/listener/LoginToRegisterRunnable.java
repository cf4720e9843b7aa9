/*
 * Opens the registration screen from the login screen, wrapped as a Runnable so it can be posted
 * or passed where a task is expected.
 */
package app.ui.listener;

import android.content.Intent;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

/**
 * 从登录页跳转到注册页。
 */
public final class LoginToRegisterRunnable implements Runnable {
    public final LoginActivity activity;

    public LoginToRegisterRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = activity;
        // The login activity is not finished, so going back from registration returns to it.
        loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
    }
}
