/*
 * Handles the forgot-password response as an RxJava success consumer. It first hides the loading
 * indicator, then branches three ways: a successful response, a response flagged unsuccessful, or
 * a null response. A successful response opens a result dialog holding the message and an optional
 * reset link. The other two cases show failure text on the view.
 */
package app.presenter;

import com.cyrivo.blsmy01.mvp.model.AuthResponse;
import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;

import app.ui.listener.ForgotPasswordResetTask;
import app.ui.listener.ForgotPasswordResultTask;

import io.reactivex.functions.Consumer;

/**
 * 发送重置密码链接请求成功时的回调处理
 */
public final class ForgotPasswordSuccessHandler implements Consumer {

    public final ForgotPasswordPresenter presenter;

    public ForgotPasswordSuccessHandler(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPasswordPresenter forgotPasswordPresenter = this.presenter;
        AuthResponse authResponse = (AuthResponse) obj;
        // 隐藏加载指示器
        final ForgotPasswordActivity activity = (ForgotPasswordActivity) forgotPasswordPresenter.view;
        activity.runOnUiThread(new ForgotPasswordResetTask(activity));
        // A null response takes the generic toast at the end instead of either message path.
        if (authResponse != null) {
            if (authResponse.isSuccess()) {
                // 重置链接发送成功
                String message = authResponse.getMessage() != null ? 
                    authResponse.getMessage() : "密码重置链接已发送";
                
                // 获取重置链接URL
                String resetUrl = null;
                // With no data block the reset URL stays null, and that null is passed on to the
                // result task as is.
                if (authResponse.getData() != null) {
                    resetUrl = authResponse.getData().getReset_url();
                }
                
                // 显示结果对话框 - 确保在UI线程中执行
                final String finalMessage = message;
                final String finalResetUrl = resetUrl;
                final ForgotPasswordActivity resultActivity = (ForgotPasswordActivity) forgotPasswordPresenter.view;
                // The dialog task is built from the message and the URL captured in final locals.
                // Example: a success response with no message and no data yields "密码重置链接已发送" and a
                // null URL.
                resultActivity.runOnUiThread(new ForgotPasswordResultTask(resultActivity, finalMessage, finalResetUrl));
            } else {
                // 重置链接发送失败
                String message = authResponse.getMessage() != null ? 
                    authResponse.getMessage() : "发送重置链接失败";
                ((ForgotPasswordActivity) forgotPasswordPresenter.view).showMessageOnUiThread(message);
            }
        } else {
            // 认证响应为空的情况
            final ForgotPasswordActivity finalActivity = (ForgotPasswordActivity) forgotPasswordPresenter.view;
            // Posted through runOnUiThread like the other view updates in this handler.
            finalActivity.runOnUiThread(() -> {
                finalActivity.showToast("发送重置链接失败，请稍后重试");
            });
        }
    }
}
