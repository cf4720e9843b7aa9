/*
 * Runnable that returns ForgotPasswordActivity to its idle state by hiding the progress bar and
 * enabling the send-reset-link button again; it touches views, so it has to run on the UI thread.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;

/**
 * 隐藏 {@link ForgotPasswordActivity} 的进度条并重新启用发送按钮的 {@link Runnable}。
 */
public final class ForgotPasswordResetTask implements Runnable {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordResetTask(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.btnSendResetLink.setEnabled(true);
    }
}
