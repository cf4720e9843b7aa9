/*
 * Handles the reset button: it reads both password fields, validates them through the presenter's
 * view, and when they are valid and a reset token exists, sends the reset request. The call runs
 * on an IO thread and delivers its result to the success or error handler on the main thread.
 * While it runs, the progress bar is shown and the button disabled. The subscription is added to
 * the presenter's disposables so it is disposed of along with them.
 */
package app.ui.listener;

import android.view.View;

import app.presenter.ResetPasswordErrorHandler;
import app.presenter.ResetPasswordPresenter;
import app.presenter.ResetPasswordSuccessHandler;
import com.cyrivo.blsmy01.databinding.ActivityResetPasswordBinding;
import com.cyrivo.blsmy01.mvp.ui.ResetPasswordActivity;
import com.cyrivo.blsmy01.network.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** 重置按钮点击 */
public final class ResetPasswordClick implements View.OnClickListener {
        private final ResetPasswordActivity activity;

        public ResetPasswordClick(ResetPasswordActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
                ResetPasswordActivity a = this.activity;
                // The request uses these values while validation rereads the fields through the
                // presenter's view; both come from the same inputs when that view is this
                // activity.
                String newPassword = a.binding.etNewPassword.getText().toString().trim();
                String confirmPassword = a.binding.etConfirmPassword.getText().toString().trim();
                ResetPasswordPresenter p = a.presenter;
                ResetPasswordPresenter.ResetPasswordView v = p.view;
                // With no view attached to the presenter, the click does nothing.
                if (v != null) {
                        ResetPasswordActivity va = (ResetPasswordActivity) v;
                        String word;
                        boolean ok;
                        String np = va.binding.etNewPassword.getText().toString().trim();
                        String cp = va.binding.etConfirmPassword.getText().toString().trim();
                        // The checks run in order and the first failure shows a single toast:
                        // "abc1" fails the 8-character rule, "abcdefgh" fails the letter-and-digit
                        // rule, and "abcdefg1" moves on to the confirmation checks.
                        if (np.isEmpty()) {
                                word = "请输入新密码";
                                va.showToast(word);
                                ok = false;
                        } else if (np.length() < 8) {
                                word = "密码必须包含至少8个字符";
                                va.showToast(word);
                                ok = false;
                        } else if (!np.matches("^(?=.*[A-Za-z])(?=.*\\d).+$")) {
                                word = "密码必须包含字母和数字";
                                va.showToast(word);
                                ok = false;
                        } else if (cp.isEmpty()) {
                                word = "请确认新密码";
                                va.showToast(word);
                                ok = false;
                        } else if (!np.equals(cp)) {
                                word = "两次输入的密码不一致";
                                va.showToast(word);
                                ok = false;
                        } else {
                                ok = true;
                        }
                        if (ok) {
                                String resetToken = p.resetToken;
                                // A null or empty reset token stops here with a toast and sends no
                                // request.
                                if (resetToken != null && !resetToken.isEmpty()) {
                                        ResetPasswordActivity va1 = (ResetPasswordActivity) p.view;
                                        ((ActivityResetPasswordBinding) va1.binding).progressBar.setVisibility(View.VISIBLE);
                                        ((ActivityResetPasswordBinding) va1.binding).btnResetPassword.setEnabled(false);
                                        ApiService.ResetPasswordRequest r = new ApiService.ResetPasswordRequest(p.resetToken, newPassword, confirmPassword);
                                        // subscribeOn moves the network call to the IO scheduler
                                        // and observeOn returns the outcome to the main thread,
                                        // where the handlers can update views.
                                        Disposable d = p.apiService.resetPassword(r).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResetPasswordSuccessHandler(p), new ResetPasswordErrorHandler(p));
                                        p.disposables.add(d);
                                } else {
                                        ResetPasswordActivity v0 = (ResetPasswordActivity) p.view;
                                        v0.runOnUiThread(() -> v0.showToast("重置链接无效或已过期"));
                                }
                        }
                }
        }
}
