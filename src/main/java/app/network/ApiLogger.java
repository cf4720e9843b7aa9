/*
 * Forwards every line OkHttp's HttpLoggingInterceptor emits to Logcat at debug level under the
 * ApiService tag, through one shared stateless instance.
 */
package app.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * API日志输出
 * <p>
 * 将HttpLoggingInterceptor产生的日志写入Logcat
 */
public final class ApiLogger implements HttpLoggingInterceptor.Logger {

    public static final ApiLogger instance = new ApiLogger();

    /**
     * 将一行HTTP日志输出到系统日志
     */
    @Override
    public final void log(final String message) {
        // 使用Android Log类记录到系统日志
        Log.d("ApiService", message);
    }
}
