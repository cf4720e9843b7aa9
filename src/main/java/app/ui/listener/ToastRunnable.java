/*
 * Shows a short toast with the stored message on the register screen; requireNonNull fails at once
 * if the runnable was built without an activity.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

import java.util.Objects;

public final class ToastRunnable implements Runnable {
    public final RegisterActivity activity;
    public final String message;

    @Override
    public final void run() {
        RegisterActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Toast.makeText(activity, this.message, Toast.LENGTH_SHORT).show();
    }

    public ToastRunnable(RegisterActivity registerActivity, String message) {
        this.activity = registerActivity;
        this.message = message;
    }
}
