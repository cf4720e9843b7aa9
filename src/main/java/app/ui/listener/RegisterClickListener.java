/*
 * Register button handler. It reads the four form fields and validates them through the
 * presenter's view in a fixed order, showing the first failing rule as a toast. Otherwise it shows
 * progress, disables the button and sends a register request on an IO thread. Results reach the
 * presenter's handlers on the main thread.
 */
package app.ui.listener;

import android.util.Patterns;
import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityRegisterBinding;
import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;
import com.cyrivo.blsmy01.network.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.RegisterView;
import app.presenter.RegisterErrorHandler;
import app.presenter.RegisterPresenter;
import app.presenter.RegisterSuccessHandler;
import app.util.TextHelper;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RegisterActivity registerActivity = this.activity;
        String text = TextHelper.getText(registerActivity.binding.username);
        String text2 = TextHelper.getText(registerActivity.binding.phone);
        String text3 = TextHelper.getText(registerActivity.binding.password);
        String text4 = TextHelper.getText(registerActivity.binding.etConfirmPassword);
        RegisterPresenter presenter = registerActivity.presenter;
        RegisterView registerView = presenter.view;
        // With no view attached to the presenter, the click does nothing at all.
        if (registerView != null) {
            // The form is validated again through the presenter's view
            RegisterActivity registerActivity2 = (RegisterActivity) registerView;
            String text5 = TextHelper.getText(((ActivityRegisterBinding) registerActivity2.binding).username);
            String text6 = TextHelper.getText(((ActivityRegisterBinding) registerActivity2.binding).phone);
            String text7 = TextHelper.getText(((ActivityRegisterBinding) registerActivity2.binding).password);
            String text8 = TextHelper.getText(((ActivityRegisterBinding) registerActivity2.binding).etConfirmPassword);
            String str = null;
            boolean z = false;
            // Checks stop at the first failure, so their order decides the message. Password "abc"
            // with confirmation "abcd" gives the mismatch message, not the too-short one. "abc12"
            // twice passes equality, but 5 < 6 gives the too-short message.
            if (text5.isEmpty()) {
                str = registerActivity2.getString(R.string.input_username);
            } else if (text6.isEmpty()) {
                str = "请输入手机号";
            } else if (!Patterns.PHONE.matcher(text6).matches()) {
                str = "请输入有效的手机号";
            } else if (text7.isEmpty()) {
                str = registerActivity2.getString(R.string.input_password);
            } else if (text8.isEmpty()) {
                str = registerActivity2.getString(R.string.confirm_password);
            } else if (!text7.equals(text8)) {
                str = registerActivity2.getString(R.string.password_not_match);
            } else if (text7.length() < 6) {
                str = registerActivity2.getString(R.string.password_too_short);
            } else if (!((ActivityRegisterBinding) registerActivity2.binding).cbAgreement.isChecked()) {
                str = registerActivity2.getString(R.string.please_agree_agreement);
            } else {
                z = true;
            }
            if (!z) {
                registerActivity2.showToast(str);
            }
            if (z) {
                // The progress bar appears and the button is disabled before sending, which blocks
                // a second submit while the request runs. RegisterResultTask later hides the bar
                // and restores the button.
                RegisterActivity registerActivity3 = (RegisterActivity) presenter.view;
                ((ActivityRegisterBinding) registerActivity3.binding).progressBar.setVisibility(View.VISIBLE);
                ((ActivityRegisterBinding) registerActivity3.binding).btnRegister.setEnabled(false);
                // The request is built from the values read at the start of the click, not from
                // the re-read ones; its last argument is an empty string.
                ApiService.RegisterRequest registerRequest = new ApiService.RegisterRequest(text, text2, text3, text4, "");
                // The request runs on the IO scheduler and the handlers run on the main thread, so
                // they may touch views. The success handler also receives the username.
                Disposable disposable = presenter.apiService.register(registerRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RegisterSuccessHandler(presenter, text), new RegisterErrorHandler(presenter));
                // Keeping the subscription in the presenter's disposables lets the presenter
                // dispose it together with its other subscriptions.
                presenter.disposables.add(disposable);
            }
        }
    }
}
