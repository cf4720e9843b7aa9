/*
 * Handles the password reset response as an RxJava success consumer. It ends the loading state
 * first, then either posts ResetPasswordFinishRunnable with a message or reports failure. A
 * failure uses the server text with a fixed fallback, and a null response shows a generic toast.
 */
package app.presenter;

import com.cyrivo.blsmy01.mvp.model.AuthResponse;
import com.cyrivo.blsmy01.mvp.ui.ResetPasswordActivity;

import app.ui.listener.ResetPasswordDoneTask;
import app.ui.listener.ResetPasswordFinishRunnable;

import io.reactivex.functions.Consumer;

public final class ResetPasswordSuccessHandler implements Consumer {

    public final ResetPasswordPresenter presenter;

    public ResetPasswordSuccessHandler(ResetPasswordPresenter resetPasswordPresenter) {
        this.presenter = resetPasswordPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        AuthResponse authResponse = (AuthResponse) obj;
        // 隐藏加载指示器
        final ResetPasswordActivity activity = (ResetPasswordActivity) resetPasswordPresenter.view;
        // Runs before any branch, so the loading state ends for every outcome.
        activity.runOnUiThread(new ResetPasswordDoneTask(activity));
        // A null response goes to the generic retry toast at the end.
        if (authResponse != null) {
            if (authResponse.isSuccess()) {
                // 重置密码成功
                String message = authResponse.getMessage() != null ? 
                    authResponse.getMessage() : "密码重置成功";
                
                // 显示成功消息 - 确保在UI线程中执行
                final String finalMessage = message;
                final ResetPasswordActivity finalActivity = (ResetPasswordActivity) resetPasswordPresenter.view;
                // The runnable gets the server message, or "密码重置成功" when that is null.
                finalActivity.runOnUiThread(new ResetPasswordFinishRunnable(finalActivity, finalMessage));
            } else {
                // 重置密码失败
                String message = authResponse.getMessage() != null ? 
                    authResponse.getMessage() : "密码重置失败";
                ((ResetPasswordActivity) resetPasswordPresenter.view).showMessage(message);
            }
        } else {
            // 认证响应为空的情况
            final ResetPasswordActivity finalActivity = (ResetPasswordActivity) resetPasswordPresenter.view;
            // Generic failure text for a null response, posted to the UI thread.
            finalActivity.runOnUiThread(() -> {
                finalActivity.showToast("密码重置失败，请稍后重试");
            });
        }
    }
}
