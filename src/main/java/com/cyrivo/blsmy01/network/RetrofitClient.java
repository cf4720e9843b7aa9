/*
 * A lazily created singleton that builds Retrofit ApiService instances for three base URLs. Each
 * service getter builds a fresh OkHttpClient and Retrofit with 15-second timeouts, lenient Gson
 * with a fixed date pattern, BASIC logging, AuthInterceptor and TokenRefreshAuthenticator.
 * Services from separate calls therefore share no client or connection pool. getOkHttpClient
 * returns a client with only the timeouts set.
 */
package com.cyrivo.blsmy01.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.network.ApiLogger;
import app.network.TokenRefreshAuthenticator;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final String BASE_URL = "https://api.service.example";
    private static final String AUTH_BASE_URL = "";

    // WanAndroid API地址
    private static final String WAN_ANDROID_BASE_URL = "https://www.wanandroid.com";

    /**
     * Seconds, applied to connect, read and write alike.
     */
    private static final int TIMEOUT = 15;
    private static RetrofitClient instance;
    private Retrofit retrofit;

    private RetrofitClient() {
        // 私有构造函数，防止外部访问
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * SSL证书验证：使用默认的证书校验，仅对HTTPS地址记录日志
     */
    private void configureSSL(OkHttpClient.Builder builder, String baseUrl) {
        if (baseUrl.startsWith("https://")) {
            Log.d("RetrofitClient", "RELEASE模式：启用SSL证书验证，确保通信安全");
        }
    }

    private Retrofit getRetrofitInstance(String baseUrl) {
        // 创建Gson实例，设置宽松模式以处理非标准JSON
        Gson gson = new GsonBuilder()
                .setLenient() // 允许解析宽松的JSON，处理非标准格式
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        // 创建OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        configureSSL(builder, baseUrl);

        // 添加日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(ApiLogger.instance);
        // 设置日志级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added, so this logger sees each
        // request before AuthInterceptor adds the Authorization header.
        builder.addInterceptor(loggingInterceptor);

        // 添加认证拦截器
        builder.addInterceptor(new AuthInterceptor());

        // 添加Token刷新认证器
        builder.authenticator(new TokenRefreshAuthenticator());

        // OkHttp consults the authenticator when a response comes back 401.
        OkHttpClient client = builder.build();

        // 创建Retrofit实例
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 获取API服务接口实例
     */
    public ApiService getApiService() {
        // Each call builds a new Retrofit and OkHttpClient, and the base URL is re-read every
        // time.
        return getRetrofitInstance(getBaseUrl()).create(ApiService.class);
    }

    /**
     * 获取认证API服务实例
     */
    public ApiService getAuthApiService() {
        // An empty AUTH_BASE_URL, which Retrofit refuses, means the API's own base URL.
        return getRetrofitInstance(AUTH_BASE_URL.isEmpty() ? getBaseUrl() : AUTH_BASE_URL).create(ApiService.class);
    }

    /**
     * 获取WanAndroid API服务接口实例
     */
    public ApiService getWanAndroidApiService() {
        // Uses the fixed WanAndroid host with no property override.
        return getRetrofitInstance(WAN_ANDROID_BASE_URL).create(ApiService.class);
    }

    /**
     * 获取默认基础URL
     */
    public static String getBaseUrl() {
        // The system property "blsmy01.api.url" overrides the built-in URL, and it is read on
        // every call.
        return System.getProperty("blsmy01.api.url", BASE_URL);
    }

    /**
     * 获取WanAndroid基础URL
     */
    public static String getWanAndroidBaseUrl() {
        return WAN_ANDROID_BASE_URL;
    }

    /**
     * 获取OkHttpClient实例
     */
    public OkHttpClient getOkHttpClient() {
        // 创建OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        // Uses the BASE_URL constant rather than getBaseUrl(), and adds no interceptors or
        // authenticator.
        configureSSL(builder, BASE_URL);

        return builder.build();
    }

    /**
     * 对任意主机名均返回true的主机名校验
     */
    private static boolean trustAllHosts(String hostname, SSLSession session) {
        return true;
    }
}
