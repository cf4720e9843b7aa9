/*
 * Toggles the login password field between masked and plain text, keeping the cursor where it was.
 */
package app.ui.listener;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

public final class PasswordVisibilityToggleListener implements View.OnClickListener {
    public final LoginActivity activity;

    public PasswordVisibilityToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText passwordEditText = activity.binding.password;
        // The cursor end is saved first because replacing the transformation method resets the
        // selection to the start of the text.
        int selection = passwordEditText.getSelectionEnd();
        // Any PasswordTransformationMethod instance means the text is masked now; setting null
        // shows it in plain text.
        if (passwordEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            passwordEditText.setTransformationMethod(null);
        } else {
            passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        }
        passwordEditText.setSelection(selection);
    }
}
