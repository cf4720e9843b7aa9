/*
 * Moves from the login screen to AdminMainActivity when run, replacing the whole task so Back
 * cannot return to login.
 */
package app.ui.listener;

import android.content.Intent;

import com.cyrivo.blsmy01.admin.view.AdminMainActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import java.util.Objects;

public final class AdminNavigateRunnable implements Runnable {
    public final LoginActivity activity;

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        Objects.requireNonNull(activity);
        
        Intent intent = new Intent(activity, AdminMainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the existing task before the admin screen starts,
        // leaving it as the task's only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public AdminNavigateRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
