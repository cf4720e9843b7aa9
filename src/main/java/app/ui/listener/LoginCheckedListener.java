/*
 * Passes the new checked state to the login activity's setLoginEnabled each time the checkbox
 * changes.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

public final class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public LoginCheckedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setLoginEnabled(isChecked);
    }
}
