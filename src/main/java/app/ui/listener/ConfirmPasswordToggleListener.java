/*
 * Toggles whether the register screen's confirm-password text is shown. It hands that field and
 * its own eye icon to the activity's shared togglePasswordVisibility. The password field has a
 * separate listener built the same way, so each icon only affects its own field.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyrivo.blsmy01.databinding.ActivityRegisterBinding;
import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

public final class ConfirmPasswordToggleListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public ConfirmPasswordToggleListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity activity = this.activity;
        ActivityRegisterBinding binding = activity.binding;
        EditText editText = binding.etConfirmPassword;
        ImageView imageView = binding.ivConfirmPasswordToggle;
        // Passes the etConfirmPassword field together with the ivConfirmPasswordToggle icon to the shared
        // toggle.
        activity.togglePasswordVisibility(editText, imageView);
    }
}
