/*
 * Handles the login response as an RxJava success consumer. On success it stores both tokens in
 * AppUtils.prefs and saves the user fields plus login flags through the session editor. It then
 * shows a toast and sends admins and regular users to different screens. On failure it shows a
 * message, with one error code mapped to fixed text, and a null response gets a generic toast.
 */
package app.presenter;

import android.content.SharedPreferences;

import com.cyrivo.blsmy01.mvp.model.AuthResponse;
import com.cyrivo.blsmy01.mvp.model.Tokens;
import com.cyrivo.blsmy01.mvp.model.User;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import app.manager.UserSession;
import app.ui.listener.AdminNavigateRunnable;
import app.ui.listener.HideLoadingRunnable;
import app.ui.listener.LoginSuccessTask;
import app.contract.LoginView;
import app.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class LoginSuccessHandler implements Consumer {

    public final LoginPresenter presenter;

    public LoginSuccessHandler(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        AuthResponse authResponse = (AuthResponse) obj;
        // 隐藏加载指示器 - 确保在 UI 线程中执行
        final LoginActivity activity = (LoginActivity) loginPresenter.view;
        activity.runOnUiThread(new HideLoadingRunnable(activity));
        
        // A null response falls through to the generic retry toast at the end.
        if (authResponse != null) {
            if (authResponse.isSuccess()) {
                // 登录成功
                User user = authResponse.getData().getUser();
                // A successful response is expected to carry data with both a user and tokens, or
                // these calls fail with a NullPointerException.
                Tokens tokens = authResponse.getData().getTokens();
                UserSession session = loginPresenter.prefs;
                
                // 保存令牌
                String accessToken = tokens.getAccess_token();
                // Tokens go to AppUtils.prefs and are skipped silently when that is null,
                // while the user fields below go to the session editor.
                SharedPreferences accessPreferences = AppUtils.prefs;
                if (accessPreferences != null) {
                    accessPreferences.edit().putString("access_token", accessToken).apply();
                }
                String refreshToken = tokens.getRefresh_token();
                SharedPreferences refreshPreferences = AppUtils.prefs;
                if (refreshPreferences != null) {
                    refreshPreferences.edit().putString("refresh_token", refreshToken).apply();
                }
                
                // 保存完整的用户信息到本地存储
                session.editor.putString("current_user", user.getUsername());
                // All the user fields are staged on the session editor and written together by the
                // apply below.
                session.editor.putInt("user_id", user.getId());
                session.editor.putString("user_phone", user.getPhone());
                session.editor.putBoolean("is_logged_in", true);
                session.editor.putLong("login_timestamp", System.currentTimeMillis());
                session.editor.putBoolean("is_admin", user.isAdmin());
                // 令牌有效期为 24 小时
                long tokenExpiry = System.currentTimeMillis() + 86400000L;
                // Expiry is the current time plus 86,400,000 ms (24 × 60 × 60 × 1000). For
                // example, a login at 1,000,000 ms stores 87,400,000.
                session.editor.putLong("token_expiry", tokenExpiry);
                // apply writes every staged put at once, before is_admin is read back below.
                session.editor.apply();
                
                // 显示成功消息 - 确保在 UI 线程中执行
                String message = authResponse.getMessage() != null ? 
                    authResponse.getMessage() : "登录成功";
                final String finalMessage = message;
                final LoginActivity msgActivity = (LoginActivity) loginPresenter.view;
                // The toast is queued before either navigation task, so it is posted first.
                msgActivity.runOnUiThread(() -> {
                    msgActivity.showToast(finalMessage);
                });
                
                // 检查是否为管理员用户
                if (loginPresenter.prefs.prefs.getBoolean("is_admin", false)) {
                    // 管理员用户跳转到管理员主页
                    LoginView adminView = loginPresenter.view;
                    // The admin navigation is skipped when no view is attached.
                    if (adminView != null) {
                        final LoginActivity adminActivity = (LoginActivity) adminView;
                        adminActivity.runOnUiThread(new AdminNavigateRunnable(adminActivity));
                    }
                } else {
                    // 普通用户跳转到首页
                    final LoginActivity successActivity = (LoginActivity) loginPresenter.view;
                    // Regular users get LoginSuccessTask instead of the admin runnable.
                    successActivity.runOnUiThread(new LoginSuccessTask(successActivity));
                }
            } else {
                // 登录失败
                String message = authResponse.getMessage() != null ? 
                    authResponse.getMessage() : "登录失败";
                // 检查是否为无效凭证错误
                if ("INVALID_CREDENTIALS".equals(authResponse.getCode())) {
                    // This code overrides any server message. Example: code "INVALID_CREDENTIALS"
                    // with message "bad" shows "用户名/手机号或密码错误". Any other code keeps the server
                    // message, or "登录失败" when that is null.
                    message = "用户名/手机号或密码错误";
                }
                ((LoginActivity) loginPresenter.view).showMessage(message);
            }
        } else {
            // 认证响应为空的情况
            final LoginActivity finalActivity = (LoginActivity) loginPresenter.view;
            // Generic failure text for a null response, posted to the UI thread.
            finalActivity.runOnUiThread(() -> {
                finalActivity.showToast("登录失败，请稍后重试");
            });
        }
    }
}
