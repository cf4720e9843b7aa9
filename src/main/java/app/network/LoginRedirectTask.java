/*
 * Opens the login screen from the application context as a new task that replaces the existing
 * back stack; handleAuthFailure posts the shared instance to the main looper, and a failed start
 * is only logged.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import app.util.AppUtils;

/**
 * 登录重定向Runnable实现
 */
public final class LoginRedirectTask implements Runnable {
    /**
     * 共享实例
     */
    public static final LoginRedirectTask INSTANCE = new LoginRedirectTask();

    @Override
    public void run() {
        try {
            android.content.Context appContext = AppUtils.getAppContext();
            Intent intent = new Intent(appContext, LoginActivity.class);
            // NEW_TASK is required when starting an activity from a non-Activity context such as
            // the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
        } catch (Exception e) {
            String message = "跳转登录页失败: " + e.getMessage();
            Log.e("TokenManager", message);
        }
    }
}
