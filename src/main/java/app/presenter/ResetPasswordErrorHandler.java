/*
 * Handles a failed password reset as an RxJava error consumer. It hides the loading state with
 * ResetPasswordDoneTask on the UI thread, logs the throwable's message and maps it to text via
 * AppUtils.getErrorMessage. That text is shown as a toast on the UI thread. The presenter's view
 * must be a ResetPasswordActivity when this runs.
 */
package app.presenter;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.ResetPasswordActivity;

import app.ui.listener.ResetPasswordDoneTask;

import app.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class ResetPasswordErrorHandler implements Consumer {

    public final ResetPasswordPresenter presenter;

    public ResetPasswordErrorHandler(ResetPasswordPresenter resetPasswordPresenter) {
        this.presenter = resetPasswordPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        // 隐藏加载指示器
        final ResetPasswordActivity activity = (ResetPasswordActivity) resetPasswordPresenter.view;
        activity.runOnUiThread(new ResetPasswordDoneTask(activity));
        
        // 详细的错误处理
        Log.e("ResetPasswordPresenter", "Error: " + th.getMessage());
        String errorMessage = AppUtils.getErrorMessage(th);
        
        final ResetPasswordActivity finalActivity = (ResetPasswordActivity) resetPasswordPresenter.view;
        // Queued after the done task, so the loading state ends before the toast shows.
        finalActivity.runOnUiThread(() -> {
            finalActivity.showToast(errorMessage);
        });
    }
}
