/*
 * Handles the login button. It reads the trimmed username and password and checks them through the
 * presenter's view. It then shows progress, disables the button and sends the login request on the
 * io scheduler. Results are delivered on the main thread to the presenter's success and error
 * handlers.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.network.ApiService;

import app.contract.LoginView;
import app.presenter.LoginErrorHandler;
import app.presenter.LoginPresenter;
import app.presenter.LoginSuccessHandler;
import app.util.TextHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These values are what the request sends. They are read before the view check.
        String username = TextHelper.getTrimmedText(activity.binding.username);
        String password = TextHelper.getTrimmedText(activity.binding.password);
        LoginPresenter presenter = activity.presenter;
        LoginView view = presenter.view;
        // With no view attached to the presenter, the click does nothing: no toast and no request.
        if (view == null) {
            return;
        }
        // The cast assumes the presenter's view is a LoginActivity.
        LoginActivity loginActivity = (LoginActivity) view;
        String enteredUsername = TextHelper.getTrimmedText(loginActivity.binding.username);
        String enteredPassword = TextHelper.getTrimmedText(loginActivity.binding.password);
        boolean valid;
        // Checks run in order (empty username, empty password, length under 6, agreement
        // unchecked). The first failure shows its toast and stops the click. For example, the
        // password "abc12" gets the too-short toast, while "abc123" passes the length check.
        if (enteredUsername.isEmpty()) {
            loginActivity.showToast(loginActivity.getString(R.string.input_username));
            valid = false;
        } else if (enteredPassword.isEmpty()) {
            loginActivity.showToast(loginActivity.getString(R.string.input_password));
            valid = false;
        } else if (enteredPassword.length() < 6) {
            loginActivity.showToast(loginActivity.getString(R.string.password_too_short));
            valid = false;
        } else if (loginActivity.binding.cbAgreement.isChecked()) {
            valid = true;
        } else {
            loginActivity.showToast(loginActivity.getString(R.string.please_agree_agreement));
            valid = false;
        }
        if (!valid) {
            return;
        }
        LoginActivity loadingView = (LoginActivity) presenter.view;
        // Set before the request goes out, so repeated taps cannot send a second login while the
        // first is pending.
        loadingView.binding.progressBar.setVisibility(View.VISIBLE);
        loadingView.binding.btnLogin.setEnabled(false);
        ApiService.LoginRequest request = new ApiService.LoginRequest(username, password);
        // subscribeOn moves the network call off the main thread. observeOn brings both handlers
        // back to it so they can update views.
        Disposable disposable = presenter.apiService.login(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessHandler(presenter), new LoginErrorHandler(presenter));
        // Kept in the presenter's disposables so the pending login can be cancelled along with
        // them.
        presenter.disposables.add(disposable);
    }
}
