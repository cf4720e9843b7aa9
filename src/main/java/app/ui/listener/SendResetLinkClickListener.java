/*
 * Handles the forgot-password send button: it hides the keyboard, checks that an email or phone
 * number was entered, then calls the forgotPassword API through the activity's presenter. The
 * result goes to ForgotPasswordSuccessHandler or ForgotPasswordErrorHandler, and the subscription
 * is kept in the presenter's disposables.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.presenter.ForgotPasswordErrorHandler;
import app.presenter.ForgotPasswordPresenter;
import app.presenter.ForgotPasswordSuccessHandler;
import app.util.TextHelper;

import com.cyrivo.blsmy01.databinding.ActivityForgotPasswordBinding;
import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;
import com.cyrivo.blsmy01.network.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class SendResetLinkClickListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        ForgotPasswordActivity activity = this.activity;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null when no view holds focus, and the window token is read from
        // that focused view.
        if (imm != null && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }

        String identifier = TextHelper.getText(activity.binding.etIdentifier);
        ForgotPasswordPresenter presenter = activity.presenter;
        ForgotPasswordPresenter.ForgotPasswordView view2 = presenter.view;

        // A presenter with no attached view does nothing, so a tap after detaching sends no
        // request.
        if (view2 != null) {
            ForgotPasswordActivity activity2 = (ForgotPasswordActivity) view2;
            String str;
            boolean valid = true;
            // Blank input, including input of only spaces, shows a toast and stops here; the
            // request itself still uses the identifier as TextHelper.getText returned it.
            if (((ActivityForgotPasswordBinding) activity2.binding).etIdentifier.getText().toString().trim().isEmpty()) {
                str = "请输入邮箱或手机号";
                activity2.showToast(str);
                valid = false;
            }

            // The progress bar is shown and the button disabled before the call, so repeated taps
            // cannot start a second request.
            if (valid) {
                ((ActivityForgotPasswordBinding) activity2.binding).progressBar.setVisibility(View.VISIBLE);
                ((ActivityForgotPasswordBinding) activity2.binding).btnSendResetLink.setEnabled(false);

                ApiService.ForgotPasswordRequest request = new ApiService.ForgotPasswordRequest(identifier);

                Consumer onSuccess = new ForgotPasswordSuccessHandler(presenter);
                Consumer onError = new ForgotPasswordErrorHandler(presenter);
                // The network call runs on the io scheduler and its result is delivered on the
                // main thread, where the handlers can touch views.
                Disposable disposable = presenter.apiService
                        .forgotPassword(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onSuccess, onError);
                presenter.disposables.add(disposable);
            }
        }
    }

    public SendResetLinkClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
