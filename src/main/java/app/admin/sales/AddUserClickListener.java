/*
 * Opens a fresh create-user dialog each time its view is clicked. The click inflates the dialog
 * layout, finds its three text fields, the admin checkbox and two buttons, and builds the
 * AlertDialog. It then hands the dialog and the inputs to the button listeners before showing it.
 */
package app.admin.sales;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrivo.blsmy01.R;

import app.ui.listener.DismissDialogClickListener;

public final class AddUserClickListener implements View.OnClickListener {
    public final UserManagementFragment fragment;

    public AddUserClickListener(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_create_user, null);
        builder.setView(dialogView);
        EditText usernameInput = dialogView.findViewById(R.id.editTextUsername);
        EditText emailInput = dialogView.findViewById(R.id.editTextEmail);
        EditText passwordInput = dialogView.findViewById(R.id.editTextPassword);
        CheckBox adminCheckBox = dialogView.findViewById(R.id.checkBoxIsAdmin);
        Button cancelButton = dialogView.findViewById(R.id.buttonCancel);
        Button createButton = dialogView.findViewById(R.id.buttonCreate);
        // The dialog is created before the listeners are wired because both need its reference to
        // dismiss it. The layout's own buttons are used instead of builder buttons, so the dialog
        // closes only when a listener dismisses it.
        AlertDialog dialog = builder.create();
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        createButton.setOnClickListener(new CreateUserClickListener(fragment, usernameInput, emailInput, passwordInput, adminCheckBox, dialog));
        dialog.show();
    }
}
