/*
 * Returns from the forgot-password screen to login on click: it starts LoginActivity and then
 * finishes the current activity, so that activity leaves the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

public final class ForgotPasswordBackListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordBackListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
