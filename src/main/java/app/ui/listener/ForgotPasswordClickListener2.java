/*
 * Click handler that processes the activity's stored reset token through handleResetLink.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;

public final class ForgotPasswordClickListener2 implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener2(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String resetToken = activity.resetToken;
        // With a null token the click is ignored.
        if (resetToken != null) {
            activity.handleResetLink(resetToken);
        }
    }
}
