/*
 * Tracks login state across two stores: access and refresh tokens live in the shared
 * AppUtils.prefs, while the login flag and token expiry live in this object's own preference file.
 * isLoggedIn needs both the flag and a non-empty refresh token, so clearing either store ends the
 * session. Token reads return null and token writes are skipped whenever AppUtils.prefs is null.
 */
package app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

public class UserSession {
    
    public SharedPreferences prefs;
    /**
     * One editor is reused for every write here; each apply commits whatever changes it has
     * accumulated so far.
     */
    public SharedPreferences.Editor editor;

    public UserSession(Context context) {
        prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void logout() {
        // 清除通用存储
        if (AppUtils.prefs != null) {
            // Clears every key in the shared store, tokens included, before the user keys below
            // are removed.
            AppUtils.prefs.edit().clear().apply();
        }

        // 清除用户偏好存储中的凭据
        editor.remove("current_user");
        editor.remove("user_id");
        editor.remove("user_phone");
        // The flag is written as false rather than removed; isLoggedIn reads false in both cases.
        editor.putBoolean("is_logged_in", false);
        editor.remove("login_timestamp");
        editor.remove("token_expiry");
        editor.apply();
    }

    public boolean isLoggedIn() {
        boolean loggedIn = prefs.getBoolean("is_logged_in", false);
        String token = getRefreshToken();
        return loggedIn && token != null && !token.isEmpty();
    }
    
    public void clear() { logout(); }
    public String getToken() { return getAccessToken(); }
    /** An access token is stored. */
    public boolean hasToken() { return getAccessToken() != null; }

    /**
     * 获取accessToken
     */
    public String getAccessToken() {
        if (AppUtils.prefs != null) {
            return AppUtils.prefs.getString("access_token", null);
        }
        return null;
    }
    
    /**
     * 获取refreshToken
     */
    public String getRefreshToken() {
        if (AppUtils.prefs != null) {
            return AppUtils.prefs.getString("refresh_token", null);
        }
        return null;
    }
    
    /**
     * 保存accessToken并更新过期时间
     */
    public void saveAccessToken(String token) {
        if (AppUtils.prefs != null) {
            AppUtils.prefs.edit().putString("access_token", token).apply();
        }
        // 更新过期时间为24小时后
        long expiryTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
        // 24*60*60*1000 is 86,400,000 ms, small enough for int arithmetic; the expiry is written
        // even when AppUtils.prefs is null and no token was saved.
        editor.putLong("token_expiry", expiryTime);
        editor.apply();
    }
    
    /**
     * 检查token是否过期
     */
    public boolean isTokenExpired() {
        // With no stored expiry the default 0 reports the token as expired, and an expiry equal to
        // the current time still counts as valid because the test is strictly greater.
        long expiryTime = prefs.getLong("token_expiry", 0);
        long currentTime = System.currentTimeMillis();
        return currentTime > expiryTime;
    }
    
    /**
     * 获取token过期时间戳
     */
    public long getTokenExpiry() {
        return prefs.getLong("token_expiry", 0);
    }
    
    /**
     * 设置token过期时间
     */
    public void setTokenExpiry(long expiryTime) {
        editor.putLong("token_expiry", expiryTime);
        editor.apply();
    }
}
