/*
 * Toggles whether the register screen's password text is shown. It passes the password field and
 * its own eye icon to the activity's shared togglePasswordVisibility. The confirm field has its
 * own listener, so this icon only affects the password field.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyrivo.blsmy01.databinding.ActivityRegisterBinding;
import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public PasswordToggleClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity activity = this.activity;
        ActivityRegisterBinding binding = activity.binding;
        EditText editText = binding.password;
        ImageView imageView = binding.ivPasswordToggle;
        // Passes the password field together with the ivPasswordToggle icon to the shared
        // toggle.
        activity.togglePasswordVisibility(editText, imageView);
    }
}
