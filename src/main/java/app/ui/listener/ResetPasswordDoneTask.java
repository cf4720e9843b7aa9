/*
 * Ends the reset-password request state on screen: hides the progress bar and re-enables the reset
 * button so that the request can be sent again.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.ResetPasswordActivity;

/**
 * 重置密码请求结束后隐藏进度条并重新启用按钮的 Runnable。
 */
public final class ResetPasswordDoneTask implements Runnable {

    public final ResetPasswordActivity activity;

    public ResetPasswordDoneTask(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ResetPasswordActivity owner = activity;
        owner.binding.progressBar.setVisibility(android.view.View.GONE);
        owner.binding.btnResetPassword.setEnabled(true);
    }
}
