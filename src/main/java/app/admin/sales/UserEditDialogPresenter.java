/*
 * Action listener behind the user list's edit and row taps. It builds an edit dialog from
 * dialog_edit_user and fills it with the chosen user's id, username, email and admin flag. Cancel
 * is wired to close the dialog, and update to UpdateUserClickListener, which receives the input
 * views, the user and the dialog.
 */
package app.admin.sales;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.admin.adapter.UserAdapter;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.User;

public final class UserEditDialogPresenter implements UserAdapter.UserActionListener {
    public final UserManagementFragment fragment;

    public UserEditDialogPresenter(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the dialog for editing the given user. */
    public final void onEditUser(User user, int position) {
        UserManagementFragment fragment = this.fragment;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getLayoutInflater();
        // Inflated with a null root because the dialog supplies the parent, so layout params on
        // the file's root element are not applied.
        View dialogView = inflater.inflate(R.layout.dialog_edit_user, null);
        builder.setView(dialogView);

        TextView userIdText = dialogView.findViewById(R.id.textViewUserId);
        EditText usernameText = dialogView.findViewById(R.id.editTextUsername);
        EditText emailText = dialogView.findViewById(R.id.editTextEmail);
        CheckBox adminCheckBox = dialogView.findViewById(R.id.checkBoxIsAdmin);
        Button cancelButton = dialogView.findViewById(R.id.buttonCancel);
        Button updateButton = dialogView.findViewById(R.id.buttonUpdate);

        userIdText.setText(String.valueOf(user.getId()));
        usernameText.setText(user.getUsername());
        emailText.setText(user.getEmail());
        adminCheckBox.setChecked(user.isAdmin());

        // The dialog is created before the listeners because both need its reference to dismiss
        // it, and it is shown only after they are attached.
        AlertDialog dialog = builder.create();
        cancelButton.setOnClickListener(new CancelClickListener(dialog));
        updateButton.setOnClickListener(new UpdateUserClickListener(fragment, usernameText, emailText, adminCheckBox, user, dialog));
        dialog.show();
    }
}
