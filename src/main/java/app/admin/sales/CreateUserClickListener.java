/*
 * Handles the Create button of the create-user dialog. It reads the form and validates it through
 * the fragment. If a logged-in session with a token exists, it sends a create request whose
 * results reach the view model through UserCreateConsumer and UserCreateErrorConsumer.
 */
package app.admin.sales;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrivo.blsmy01.network.ApiService;

import app.admin.users.AdminUserManagerViewModel;
import app.admin.users.UserCreateConsumer;
import app.admin.users.UserCreateErrorConsumer;
import app.manager.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class CreateUserClickListener implements View.OnClickListener {
    public final UserManagementFragment fragment;
    public final EditText usernameInput;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final CheckBox adminCheckBox;
    public final AlertDialog dialog;

    public CreateUserClickListener(UserManagementFragment fragment, EditText usernameInput, EditText emailInput, EditText passwordInput, CheckBox adminCheckBox, AlertDialog dialog) {
        this.fragment = fragment;
        this.usernameInput = usernameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.adminCheckBox = adminCheckBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // All three inputs are trimmed, so "  bob " becomes "bob", and the password also loses its
        // leading and trailing spaces.
        String username = usernameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        boolean isAdmin = adminCheckBox.isChecked();
        // If validation fails nothing else happens, and the dialog stays open so the user can
        // correct the form.
        if (fragment.validateInput(username, email, password)) {
            AdminUserManagerViewModel viewModel = fragment.viewModel;
            UserSession session = viewModel.session;
            if (session != null && session.isLoggedIn() && viewModel.session.getToken() != null) {
                // loading is set on the main thread before subscribing. The request then runs on
                // an I/O thread, and the consumers run on the main thread.
                viewModel.loading.setValue(Boolean.TRUE);
                String token = "Bearer " + viewModel.session.getToken();
                ApiService.CreateUserRequest request = new ApiService.CreateUserRequest(username, email, password, isAdmin);
                Disposable disposable = viewModel.apiService.createAdminUser(token, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserCreateConsumer(viewModel), new UserCreateErrorConsumer(viewModel));
                viewModel.disposables.add(disposable);
            } else {
                viewModel.errorMessage.setValue("请先登录");
            }
            // Reached whether or not a request was sent, so the dialog closes before the server
            // answers; the outcome arrives later through the view model.
            dialog.dismiss();
        }
    }
}
