/*
 * Handles the registration response as an RxJava success consumer, holding the submitted username
 * for log lines only. It ends the loading state first. On success it posts a toast and then
 * navigation to the login screen. On failure it maps known error codes to fixed text and shows it
 * as a toast, and a null response gets a generic toast.
 */
package app.presenter;

import android.util.Log;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.AuthResponse;
import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;

import app.ui.listener.RegisterResultTask;
import app.ui.listener.RegisterToLoginRunnable;
import app.ui.listener.ToastRunnable;

import io.reactivex.functions.Consumer;

public final class RegisterSuccessHandler implements Consumer {

    // 字段定义
    public final RegisterPresenter presenter;
    /**
     * Used only to label the success and failure log lines.
     */
    public final String username;

    public RegisterSuccessHandler(RegisterPresenter registerPresenter, String username) {
        this.presenter = registerPresenter;
        this.username = username;
    }

    @Override
    public final void accept(Object obj) {
        RegisterPresenter registerPresenter = this.presenter;
        final String username = this.username;
        final AuthResponse authResponse = (AuthResponse) obj;
        // 隐藏加载指示器
        final RegisterActivity activity = (RegisterActivity) registerPresenter.view;
        // Runs before any branch, so the loading state ends whatever the outcome.
        activity.runOnUiThread(new RegisterResultTask(activity));
        
        // A null response skips both branches and shows "注册失败，请稍后重试".
        if (authResponse != null) {
            if (authResponse.isSuccess()) {
                // 注册成功
                Log.d("RegisterPresenter", "Register successful for user: " + username);
                
                // 显示成功消息 - 确保在UI线程中执行
                String message = authResponse.getMessage() != null ? 
                    authResponse.getMessage() : registerPresenter.context.getString(R.string.register_success);
                // When the server gives no message, the fallback comes from string resources
                // through the stored context, not a literal.
                final String finalMessage = message;
                final RegisterActivity msgActivity = (RegisterActivity) registerPresenter.view;
                msgActivity.runOnUiThread(new ToastRunnable(msgActivity, finalMessage));
                
                // 跳转到登录页
                final RegisterActivity finalActivity = (RegisterActivity) registerPresenter.view;
                // Queued after the toast, so the message is posted before the screen changes.
                finalActivity.runOnUiThread(new RegisterToLoginRunnable(finalActivity));
            } else {
                // 注册失败
                Log.e("RegisterPresenter", "Register failed for user: " + username);
                
                // 显示错误消息
                String message = authResponse.getMessage() != null ? 
                    authResponse.getMessage() : "注册失败";
                // 检查具体的错误类型
                String code = authResponse.getCode();
                // Known codes replace the server message. Example: "PHONE_EXISTS" yields "手机号已存在".
                // An unknown code keeps the server message, or "注册失败" when that is null.
                if ("USERNAME_EXISTS".equals(code)) {
                    message = "用户名已存在";
                } else if ("PHONE_EXISTS".equals(code)) {
                    message = "手机号已存在";
                } else if ("EMAIL_EXISTS".equals(code)) {
                    message = "邮箱已存在";
                }
                ((RegisterActivity) registerPresenter.view).showToast(message);
            }
        } else {
            // 认证响应为空的情况
            ((RegisterActivity) registerPresenter.view).showToast("注册失败，请稍后重试");
        }
    }
}
