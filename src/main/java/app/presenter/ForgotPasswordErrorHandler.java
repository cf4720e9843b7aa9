/*
 * Handles a failed forgot-password request as an RxJava error consumer. It hides the loading
 * indicator on the UI thread, logs the throwable's message, and turns the throwable into user text
 * through AppUtils.getErrorMessage. That text is then shown as a toast on the UI thread. The view
 * is read from the presenter on each call, so the presenter's view must hold a
 * ForgotPasswordActivity when an error arrives, or the cast fails.
 */
package app.presenter;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;

import app.ui.listener.ForgotPasswordResetTask;

import app.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class ForgotPasswordErrorHandler implements Consumer {

    public final ForgotPasswordPresenter presenter;

    public ForgotPasswordErrorHandler(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPasswordPresenter forgotPasswordPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        // 隐藏加载指示器
        final ForgotPasswordActivity activity = (ForgotPasswordActivity) forgotPasswordPresenter.view;
        activity.runOnUiThread(new ForgotPasswordResetTask(activity));
        
        // 详细的错误处理
        Log.e("ForgotPasswordPresenter", "Error: " + th.getMessage());
        String errorMessage = AppUtils.getErrorMessage(th);
        
        final ForgotPasswordActivity finalActivity = (ForgotPasswordActivity) forgotPasswordPresenter.view;
        // Queued after the hide task, so the indicator is dismissed before the toast appears.
        finalActivity.runOnUiThread(() -> {
            finalActivity.showToast(errorMessage);
        });
    }
}
