/*
 * Turns any error in refreshTokenAsync's request chain, including one thrown by
 * TokenRefreshMapper, into false after releasing the manager's refreshing flag.
 */
package app.network;

import android.util.Log;

import io.reactivex.functions.Function;

/**
 * Token刷新错误处理器
 * 处理HTTP错误，返回失败结果
 */
public final class RefreshErrorHandler implements Function<Throwable, Boolean> {
    public final TokenManager manager;

    public RefreshErrorHandler(TokenManager manager) {
        this.manager = manager;
    }

    @Override
    public Boolean apply(Throwable throwable) {
        // Cleared first so callers polling in refreshTokenAsync stop waiting whatever the error
        // type.
        manager.refreshing = false;
        String message = "Token refresh error: " + throwable.getMessage();
        Log.e("TokenManager", message);

        // 处理HTTP 405错误（后端没有refresh接口）
        if (throwable instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
            // Only a 405 logs the user out; other codes such as 401 or 500, and network failures,
            // return false and keep the session.
            if (httpException.code() == 405) {
                String message405 = "Refresh API not available (405), attempting re-login";
                Log.w("TokenManager", message405);
                // 清除登录状态并跳转到登录页
                manager.handleAuthFailure();
            }
        }

        return false;
    }
}
