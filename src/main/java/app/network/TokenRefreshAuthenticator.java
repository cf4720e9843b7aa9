/*
 * Gives OkHttp one chance to recover from a 401: it refreshes the token synchronously through the
 * shared TokenManager and, if that works, resends the request once with the new bearer token. The
 * X-Token-Retry-Count header on the resent request caps the attempts, and a fixed list of URL
 * fragments is excluded so login, registration and the refresh call itself never trigger a
 * refresh. When the refresh fails the stored login state is wiped, and null tells OkHttp to give
 * up.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import app.util.AppUtils;

/**
 * Token刷新认证器
 * 当收到 401 响应时，自动刷新Token（支持双Token机制）
 * 
 * 工作流程：
 * 1. 检测401响应
 * 2. 检测公开端点（登录/注册/刷新），跳过处理
 * 3. 防止重试循环
 * 4. 调用 TokenManager.refreshTokenBlocking() 同步刷新Token
 * 5. 刷新成功：用新Token重试请求（最多1次）
 * 6. 刷新失败：清除登录状态（不返回无效Token，避免无限重试）
 */
public class TokenRefreshAuthenticator implements Authenticator {

    /**
     * OkHttp calls this on the thread running the request, so blocking here is allowed; returning
     * null hands the 401 response back to the caller.
     */
    @Override
    public Request authenticate(Route route, Response response) {
        // 步骤0: 空值检查
        if (response == null) {
            return null;
        }

        // 步骤1: 只处理 401 响应
        if (response.code() != 401) {
            return null;
        }

        Request originalRequest = response.request();
        
        // 步骤2: 检查重试次数，防止无限循环
        String retryHeader = originalRequest.header("X-Token-Retry-Count");
        // A missing or non-numeric header counts as 0. The first 401 has no header, so 0 passes
        // and the resent request carries 1; a 401 on that request reads 1 and stops.
        int retryCount = 0;
        if (retryHeader != null) {
            try {
                retryCount = Integer.parseInt(retryHeader);
            } catch (NumberFormatException e) {
                retryCount = 0;
            }
        }
        
        // 最多重试1次（避免无限循环）
        if (retryCount >= 1) {
            String message = "Token 刷新重试已达上限(" + retryCount + ")，放弃重试";
            Log.w("TokenRefreshAuth", message);
            return null;
        }
        
        String url = originalRequest.url().encodedPath();
        String logMessage = "收到 401，准备刷新 Token（重试次数: " + retryCount + "），URL: " +  url;
        Log.d("TokenRefreshAuth", logMessage);
        
        // 步骤3: 检查是否是公开端点（不需要Token的端点）
        // 如果是公开端点返回401，说明不需要Token，不需要刷新
        String urlString = originalRequest.url().toString();
        // Matched as substrings of the full URL, query included, so any URL containing one of
        // these fragments is treated as public.
        boolean isPublicEndpoint = urlString.contains("/api/login") 
                                || urlString.contains("/api/register")
                                || urlString.contains("/api/refresh")
                                || urlString.contains("/product/list")
                                || urlString.contains("/product/detail");
        
        if (isPublicEndpoint) {
            Log.w("TokenRefreshAuth", "公开端点返回 401，不尝试刷新 Token");
            return null;
        }
        
        // 步骤4: 使用TokenManager同步刷新Token
        try {
            Context context = AppUtils.getAppContext();
            TokenManager tokenManager = TokenManager.getInstance(context);
            
            // 使用阻塞式刷新方法
            boolean refreshSuccess = tokenManager.refreshTokenBlocking();
            
            if (refreshSuccess) {
                Log.d("TokenRefreshAuth", "Token 刷新成功，重试请求");
                
                // 获取新的Token
                SharedPreferences.Editor editor =
                    context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit();
                // The token is read back from AppUtils.prefs under access_token; if that is unset
                // or lacks the key, control falls through to return null even though the refresh
                // succeeded.
                String newAccessToken =
                    AppUtils.prefs == null ? null : AppUtils.prefs.getString("access_token", null);
                
                if (newAccessToken != null) {
                    String newAuthorization = "Bearer " + newAccessToken;
                    
                    // 构建重试请求（只重试1次）
                    return originalRequest.newBuilder()
                            .header("Authorization", newAuthorization)
                            .header("X-Token-Retry-Count", String.valueOf(retryCount + 1))
                            .build();
                }
            } else {
                Log.w("TokenRefreshAuth", "Token 刷新失败，清除登录状态");
                // 清除登录状态
                SharedPreferences.Editor editor =
                    context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit();
                // Wipes every key in AppUtils.prefs when set, then removes the session keys from
                // user_prefs and marks it logged out; unlike handleAuthFailure, no login screen is
                // opened here.
                SharedPreferences prefs = AppUtils.prefs;
                if (prefs != null) {
                    prefs.edit().clear().apply();
                }
                editor.remove("current_user");
                editor.remove("user_id");
                editor.remove("user_phone");
                editor.putBoolean("is_logged_in", false);
                editor.remove("login_timestamp");
                editor.remove("token_expiry");
                editor.apply();
            }
            
        } catch (Exception e) {
            // Any exception during the refresh or the token lookup is logged and ends in null.
            Log.e("TokenRefreshAuth", "Token 刷新过程异常: " + e.getMessage(), e);
        }
        
        // 刷新失败，返回 null（不返回无效 Token，避免 OkHttp 无限重试）
        return null;
    }
}
