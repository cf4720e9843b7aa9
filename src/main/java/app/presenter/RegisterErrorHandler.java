/*
 * Handles a failed registration as an RxJava error consumer. It posts RegisterResultTask to the UI
 * thread to end the loading state, logs the throwable's message and maps it to text with
 * AppUtils.getErrorMessage. It then calls showToast on the calling thread rather than posting it.
 */
package app.presenter;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

import app.ui.listener.RegisterResultTask;

import app.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class RegisterErrorHandler implements Consumer {

    public final RegisterPresenter presenter;

    public RegisterErrorHandler(RegisterPresenter registerPresenter) {
        this.presenter = registerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        RegisterPresenter registerPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        // 隐藏加载指示器
        final RegisterActivity activity = (RegisterActivity) registerPresenter.view;
        // The view must be a RegisterActivity when this handler runs, or the cast fails.
        activity.runOnUiThread(new RegisterResultTask(activity));
        
        // 详细的错误处理
        Log.e("RegisterPresenter", "Register error: " + th.getMessage());
        String errorMessage = AppUtils.getErrorMessage(th);
        
        // 直接显示错误提示
        ((RegisterActivity) registerPresenter.view).showToast(errorMessage);
    }
}
