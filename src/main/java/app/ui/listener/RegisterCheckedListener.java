/*
 * Ties a checkable button to registration: checking it enables registering and unchecking it
 * disables registering again, through the activity's setRegisterEnabled.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

public final class RegisterCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final RegisterActivity activity;

    public RegisterCheckedListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        activity.setRegisterEnabled(isChecked);
    }
}
