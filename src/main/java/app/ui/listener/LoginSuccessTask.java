/*
 * After a successful login, opens the main screen as the root of a new task and closes the login
 * screen.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import java.util.Objects;

public final class LoginSuccessTask implements Runnable {
    public final LoginActivity activity;

    public LoginSuccessTask(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // NEW_TASK together with CLEAR_TASK discards every activity in the task, so Back from the
        // main screen cannot return to login.
        activity.startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
