/*
 * Handles a failed login request as an RxJava error consumer. It hides the loading indicator on
 * the UI thread, logs the throwable's message and maps it to user text with
 * AppUtils.getErrorMessage. That text is shown as a toast on the UI thread. The presenter's view
 * must be a LoginActivity when this runs.
 */
package app.presenter;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import app.ui.listener.HideLoadingRunnable;

import app.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class LoginErrorHandler implements Consumer {

    public final LoginPresenter presenter;

    public LoginErrorHandler(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        // 隐藏加载指示器
        final LoginActivity activity = (LoginActivity) loginPresenter.view;
        activity.runOnUiThread(new HideLoadingRunnable(activity));
        
        // 详细的错误处理
        Log.e("LoginPresenter", "Login error: " + th.getMessage());
        String errorMessage = AppUtils.getErrorMessage(th);
        
        final LoginActivity finalActivity = (LoginActivity) loginPresenter.view;
        // Queued after the hide task, so the indicator is gone before the toast shows.
        finalActivity.runOnUiThread(() -> {
            finalActivity.showToast(errorMessage);
        });
    }
}
