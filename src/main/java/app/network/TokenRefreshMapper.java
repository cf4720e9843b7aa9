/*
 * Interprets the refresh response for refreshTokenAsync on the main thread: it releases the
 * manager's refreshing flag, stores a new access token with a 24-hour expiry when the response
 * carries one, and otherwise calls handleAuthFailure and yields false.
 */
package app.network;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.AuthData;
import com.cyrivo.blsmy01.mvp.model.AuthResponse;

import io.reactivex.functions.Function;

/**
 * Token刷新Mapper
 * 将AuthResponse转换为Boolean结果
 */
public final class TokenRefreshMapper implements Function<AuthResponse, Boolean> {
    public final TokenManager manager;

    public TokenRefreshMapper(TokenManager manager) {
        this.manager = manager;
    }

    @Override
    public Boolean apply(AuthResponse authResponse) {
        // Cleared before anything else, so the flag is released on every path, including a throw
        // from the storage calls below.
        manager.refreshing = false;
        // 检查authResponse是否为null或失败
        if (authResponse == null || !authResponse.isSuccess()) {
            String message = "Token refresh failed - authResponse: " + 
                             (authResponse != null ? authResponse.getMessage() : "null");
            Log.e("TokenManager", message);
            // 处理刷新失败：清除登录状态并跳转到登录页
            manager.handleAuthFailure();
            return false;
        }

        // 检查data是否为null
        if (authResponse.getData() == null) {
            String message = "Token refresh failed - authResponse data is null";
            Log.e("TokenManager", message);
            // 处理刷新失败：清除登录状态并跳转到登录页
            manager.handleAuthFailure();
            return false;
        }

        // 优先使用前端原有格式的token
        AuthData authData = authResponse.getData();
        String accessToken = null;

        // 方式1：尝试从tokens对象获取
        if (authData.getTokens() != null && authData.getTokens().getAccess_token() != null) {
            accessToken = authData.getTokens().getAccess_token();
            Log.d("TokenManager", "使用前端原有格式获取Token成功");
        }
        
        // 方式2：如果方式1失败，尝试兼容处理后端新格式
        if (accessToken == null) {
            Log.w("TokenManager", "前端格式获取Token失败，尝试后端新格式");
            boolean refreshed = false;
            // Errors in this fallback are caught here, so they end in logout and false instead of
            // reaching RefreshErrorHandler.
            try {
                Log.w("TokenManager", "尝试处理后端新格式Token数据");
                String backendToken = authData.getAccess_token();
                if (backendToken != null && !backendToken.isEmpty()) {
                    // Expiry is set 24 hours from now, i.e. now + 86,400,000 ms, whatever the
                    // stored expiry was.
                    long newExpiry = System.currentTimeMillis() + (24 * 60 * 60 * 1000L); // 24小时有效期
                    manager.tokenStorage.saveAccessToken(backendToken);
                    manager.tokenStorage.setTokenExpiry(newExpiry);
                    Log.d("TokenManager", "后端新格式Token刷新成功");
                    refreshed = true;
                } else {
                    Log.e("TokenManager", "后端新格式Token数据中access_token为空");
                    manager.handleAuthFailure();
                }
            } catch (Exception e) {
                Log.e("TokenManager", "处理后端新格式Token数据失败: " + e.getMessage());
                manager.handleAuthFailure();
            }
            // false when the flat token was null or empty or its handling threw, in which case
            // handleAuthFailure has already run.
            return refreshed;
        }

        long newExpiry = System.currentTimeMillis() + (24 * 60 * 60 * 1000L); // 24小时有效期

        manager.tokenStorage.saveAccessToken(accessToken);
        manager.tokenStorage.setTokenExpiry(newExpiry);

        Log.d("TokenManager", "Token refreshed successfully");
        return true;
    }
}
