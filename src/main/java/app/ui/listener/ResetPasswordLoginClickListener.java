/*
 * Click handler on the reset password screen that opens the login screen and closes itself.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.ResetPasswordActivity;

import java.util.Objects;

public final class ResetPasswordLoginClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordLoginClickListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ResetPasswordActivity resetPasswordActivity = this.activity;
        Objects.requireNonNull(resetPasswordActivity);
        resetPasswordActivity.startActivity(new Intent(resetPasswordActivity, LoginActivity.class));
        // Calling finish() after startActivity removes this screen from the back stack, so
        // pressing Back on the login screen does not return to the reset form.
        resetPasswordActivity.finish();
    }
}
