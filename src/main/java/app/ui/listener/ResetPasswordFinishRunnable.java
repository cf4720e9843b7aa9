/*
 * After a password reset, shows the stored account string as a toast, opens the login screen and
 * finishes this activity, so Back from login does not return to the reset page.
 */
package app.ui.listener;

import android.content.Intent;

/**
 * 重置密码完成后：提示消息，跳转到登录页并关闭当前页。
 */
public final class ResetPasswordFinishRunnable implements Runnable {

    private final com.cyrivo.blsmy01.mvp.ui.ResetPasswordActivity activity;
    private final String account;

    public ResetPasswordFinishRunnable(com.cyrivo.blsmy01.mvp.ui.ResetPasswordActivity activity,
            String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void run() {
        activity.showToast(account);
        activity.startActivity(new Intent(activity,
                com.cyrivo.blsmy01.mvp.ui.LoginActivity.class));
        activity.finish();
    }
}
