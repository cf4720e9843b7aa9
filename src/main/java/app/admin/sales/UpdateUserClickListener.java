/*
 * Handles the confirming click of an edit-user dialog. It reads the trimmed username and email and
 * the admin flag, then validates them through the fragment. If a logged-in session has a token, it
 * sends an update for the user given at construction. Results flow to the view model through
 * UserUpdateConsumer and UserUpdateErrorConsumer.
 */
package app.admin.sales;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrivo.blsmy01.mvp.model.User;
import com.cyrivo.blsmy01.network.ApiService;

import app.admin.users.AdminUserManagerViewModel;
import app.admin.users.UserUpdateConsumer;
import app.admin.users.UserUpdateErrorConsumer;
import app.manager.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class UpdateUserClickListener implements View.OnClickListener {
    public final UserManagementFragment fragment;
    public final EditText usernameInput;
    public final EditText emailInput;
    public final CheckBox adminCheckBox;
    public final User user;
    public final AlertDialog dialog;

    public UpdateUserClickListener(UserManagementFragment fragment, EditText usernameInput, EditText emailInput, CheckBox adminCheckBox, User user, AlertDialog dialog) {
        this.fragment = fragment;
        this.usernameInput = usernameInput;
        this.emailInput = emailInput;
        this.adminCheckBox = adminCheckBox;
        this.user = user;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String username = usernameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        boolean isAdmin = adminCheckBox.isChecked();
        // No password is checked when updating
        if (fragment.validateInput(username, email, null)) {
            AdminUserManagerViewModel viewModel = fragment.viewModel;
            // The id comes from the User captured when the dialog was built, so the update targets
            // that user whatever is typed into the form.
            int userId = user.getId();
            UserSession session = viewModel.session;
            if (session != null && session.isLoggedIn() && viewModel.session.getToken() != null) {
                viewModel.loading.setValue(Boolean.TRUE);
                String token = "Bearer " + viewModel.session.getToken();
                // The update request holds only the username, email and admin flag; no password is
                // sent from this path.
                ApiService.UpdateUserRequest request = new ApiService.UpdateUserRequest(username, email, isAdmin);
                Disposable disposable = viewModel.apiService.updateAdminUser(token, userId, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserUpdateConsumer(viewModel), new UserUpdateErrorConsumer(viewModel));
                viewModel.disposables.add(disposable);
            } else {
                viewModel.errorMessage.setValue("请先登录");
            }
            // Runs whether or not the request went out, so the dialog closes before any reply.
            // When validation fails, this line is skipped and the dialog stays open.
            dialog.dismiss();
        }
    }
}
