/*
 * Adds a Bearer access token to every request whose URL does not contain a public path. Requests
 * pass through unchanged when there is no stored token, when a blocking refresh of an expired
 * token fails, or when no token can be read from preferences. Network IOExceptions propagate. Any
 * other exception is logged and the original request is sent without auth.
 */
package com.cyrivo.blsmy01.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;

import app.network.TokenManager;

import app.util.TextHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private static final String TAG = "AuthInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // The full URL, including any query string, is what the public-path substring checks run
        // against.
        String url = original.url().toString();
        
        // 检查是否需要添加Token
        if (isPublicEndpoint(url)) {
            return chain.proceed(original);
        }

        try {
            // 获取Context和TokenManager
            Context context = AppUtils.getAppContext();
            TokenManager tokenManager = TokenManager.getInstance(context);

            boolean hasToken = tokenManager.tokenStorage.hasToken();

            boolean tokenExpired = tokenManager.tokenStorage.isTokenExpired();

            if (!hasToken) {
                return chain.proceed(original);
            }

            // 如果Token过期，尝试同步刷新
            if (tokenExpired) {
                Log.d(TAG, "Token expired, attempting synchronous refresh");

                // Blocks the OkHttp thread that is running this interceptor until the refresh
                // finishes.
                boolean refreshSuccess = tokenManager.refreshTokenBlocking();

                if (!refreshSuccess) {
                    Log.w(TAG, "Token refresh failed, sending request without auth");
                    return chain.proceed(original);
                }
                Log.d(TAG, "Token refreshed successfully, proceeding with request");
            }

            // 构建新的Request，添加Authorization头
            String authHeader = getAuthorizationHeader(context);

            if (authHeader != null) {

                // header() replaces any Authorization value already on the request; method and
                // body are carried over unchanged.
                Request authenticatedRequest = original.newBuilder()
                        .header("Authorization", authHeader)
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(authenticatedRequest);
            }
        } catch (IOException e) {
            // Rethrown so that network failures from proceed reach the caller instead of falling
            // through to another proceed call below.
            throw e;
        } catch (Exception e) {
            TextHelper.logError(e, TextHelper.newBuilder("Error in auth interceptor: "), TAG);
        }

        // Reached when no header could be built or after a logged non-IO exception.
        return chain.proceed(original);
    }

    /**
     * 判断是否为公开端点（不需要Token）
     */
    private boolean isPublicEndpoint(String url) {
        // Matching is by substring anywhere in the URL, so for example "/product/listing" also
        // counts as public.
        return url.contains("/api/login") ||
               url.contains("/api/register") ||
               url.contains("/api/refresh") ||
               url.contains("/product/list") ||
               url.contains("/product/detail");
    }

    /**
     * 获取授权头
     */
    private String getAuthorizationHeader(Context context) {
        try {
            context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit();
            SharedPreferences prefs = AppUtils.prefs;
            // The token comes from AppUtils.prefs under "access_token"; null prefs or a missing
            // key give null, and then no header is added.
            String token = prefs == null ? null : prefs.getString("access_token", null);

            // For example a stored token "abc" yields "Bearer abc".
            return token != null ? "Bearer " + token : null;
        } catch (Exception e) {
            TextHelper.logError(e, TextHelper.newBuilder("Error getting authorization header: "), TAG);
        }
        return null;
    }
}
