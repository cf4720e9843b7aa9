/*
 * Leaves registration for the login screen: LoginActivity is started and RegisterActivity
 * finished, so Back from login does not return to the form.
 */
package app.ui.listener;

import android.content.Intent;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

import java.util.Objects;

public final class RegisterToLoginRunnable implements Runnable {
    public final RegisterActivity activity;

    @Override
    public final void run() {
        RegisterActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // 跳转到登录界面
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    public RegisterToLoginRunnable(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
