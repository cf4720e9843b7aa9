/*
 * Opens ForgotPasswordActivity from the login screen on click; the login activity is not finished,
 * so Back returns to it.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import java.util.Objects;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // A listener built with a null activity fails here with NullPointerException rather than
        // inside the Intent constructor.
        Objects.requireNonNull(activity);
        
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
    }

    public ForgotPasswordClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
