/*
 * Keeps the access token usable by refreshing it with the stored refresh token, either as an
 * Observable for UI code or by blocking for OkHttp's authenticator. Both paths share the volatile
 * refreshing flag: tryStartRefresh claims it atomically, the caller that claims it sends the
 * request and releases it when done, and any concurrent caller polls the flag instead of sending a
 * second request. A successful refresh stores the new access token with an expiry 24 hours ahead;
 * handleAuthFailure logs out and opens the login screen.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.AuthData;
import com.cyrivo.blsmy01.mvp.model.AuthResponse;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import app.manager.UserSession;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;

/**
 * Token管理器
 * 负责Token的刷新和过期管理
 */
public class TokenManager {
    public static TokenManager instance;
    public ApiService apiService;
    public UserSession tokenStorage;
    /**
     * Volatile so a write on one thread, the main thread in the async mappers or an OkHttp thread
     * in the blocking path, is seen by waiters polling on others.
     */
    public volatile boolean refreshing = false;

    /**
     * Synchronized check-and-set, so of two callers racing to refresh only one gets true;
     * releasing happens elsewhere with plain volatile writes.
     */
    private synchronized boolean tryStartRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        return true;
    }

    /**
     * The context is used only when the first instance is created; later calls return that
     * instance whatever they pass.
     */
    public static synchronized TokenManager getInstance(Context context) {
        if (instance == null) {
            instance = new TokenManager(context);
        }
        return instance;
    }

    public TokenManager(Context context) {
        tokenStorage = new UserSession(context);
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 检查Token状态
     * 简化处理流程：
     * 1. 检查用户登录状态
     * 2. 检查Token过期状态
     * 3. 进行Token刷新（如果需要）
     * 
     * @return Observable<Boolean> true表示Token可用，false表示需要重新登录
     */
    public Observable<Boolean> checkTokenStatus() {
        Log.d("TokenManager", "开始检查Token状态");
        
        // 检查用户登录状态
        if (!tokenStorage.isLoggedIn()) {
            Log.d("TokenManager", "用户未登录");
            return Observable.just(false);
        }

        boolean tokenExpired = tokenStorage.isTokenExpired();
        long currentTime = System.currentTimeMillis();
        long expiryTime = tokenStorage.prefs.getLong("token_expiry", 0);
        // A missing token_expiry reads as 0, so remaining is negative and no pre-refresh happens.
        // Example: expiry 5 minutes away gives 300,000 ms, inside the 600,000 ms window, so a
        // still-valid token is refreshed early.
        long remainingTime = expiryTime - currentTime;
        boolean willExpireSoon = remainingTime > 0 && remainingTime < (10 * 60 * 1000L); // 10分钟内即将过期
        
        Log.d("TokenManager", "Token状态 - 已过期: " + tokenExpired + ", 即将过期: " + willExpireSoon);

        if (!tokenExpired) { // Token未过期
            // 检查是否即将过期，提前刷新
            if (willExpireSoon) {
                Log.d("TokenManager", "Token即将过期，进行预刷新");
                return refreshTokenAsync();
            }
            Log.d("TokenManager", "Token状态良好，无需刷新");
            return Observable.just(true);
        } else {
            // Token已过期，进行刷新
            Log.d("TokenManager", "Token已过期，进行刷新");
            return refreshTokenAsync();
        }
    }

    /**
     * 异步刷新Token
     * 使用RxJava处理异步操作，避免阻塞主线程
     * 
     * @return Observable<Boolean> true表示刷新成功，false表示失败
     */
    public final Observable<Boolean> refreshTokenAsync() {
        // A caller that loses the race sends no request; it polls every 100 ms and emits the first
        // non-null poll result. If the owner finishes at 250 ms, the tick at 300 ms (index 2)
        // reports whether the token is now unexpired; if no tick qualifies before take runs out,
        // firstOrError fails and the error becomes false.
        if (!tryStartRefresh()) {
            // 如果已经在刷新中，等待刷新完成
            RefreshPollMapper poll = new RefreshPollMapper(this);
            return Observable.interval(100, TimeUnit.MILLISECONDS)
                    .take(30) // 最多等待3秒
                    // RxJava refuses a null from map; a Maybe that completes empty skips the tick.
                    .flatMapMaybe(index -> Maybe.fromCallable(() -> poll.apply(index)))
                    .filter(NonNullPredicate.INSTANCE)
                    .firstOrError()
                    .toObservable()
                    .onErrorReturnItem(false);
        }

        // tryStartRefresh has set refreshing, so concurrent callers wait; each early return clears
        // it again.
        String refreshToken = tokenStorage.getRefreshToken();
        
        if (refreshToken == null) {
            refreshing = false;
            Log.w("TokenManager", "Refresh token is null, cannot refresh");
            return Observable.just(false);
        }

        // 检查网络连接状态
        if (!AppUtils.isNetworkAvailable(AppUtils.getAppContext())) {
            refreshing = false;
            Log.e("TokenManager", "Network not available, cannot refresh token");
            return Observable.just(false);
        }

        // In the chain below map precedes onErrorReturn, so an exception thrown by
        // TokenRefreshMapper also ends as false through RefreshErrorHandler.
        ApiService.RefreshTokenRequest refreshRequest = new ApiService.RefreshTokenRequest(refreshToken);

        Log.d("TokenManager", "开始刷新Token，refreshToken: ***");

        // Nothing is sent until the result is subscribed, and refreshing stays true until then.
        // The mappers run on the main thread and clear the flag, as does a dispose before the answer.
        return apiService.refreshToken(refreshRequest)
                .subscribeOn(Schedulers.io()) // 在IO线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .map(new TokenRefreshMapper(this))
                .onErrorReturn(new RefreshErrorHandler(this))
                .doOnDispose(new Action() {
                    // Runs when the subscriber disposes before a result or error arrives, so a
                    // cancelled subscription does not leave the flag set and stall later
                    // refreshes.
                    @Override
                    public void run() {
                        refreshing = false;
                    }
                });
    }

    /**
     * 处理认证失败：清除登录状态并跳转登录页
     */
    public final boolean handleAuthFailure() {
        // Logs out synchronously, then posts the redirect to the main looper so it can be called
        // from OkHttp or IO threads; the method returns false on every call.
        Log.w("TokenManager", "access_token 与 refresh_token 均已失效，清除登录状态并跳转登录页");
        // 清除所有登录相关状态
        tokenStorage.logout();
        // 在主线程跳转到登录页
        new Handler(Looper.getMainLooper()).post(LoginRedirectTask.INSTANCE);
        return false;
    }

    /**
     * 同步阻塞刷新Token
     * 用于 OkHttp Authenticator 的 authenticate 方法中（非主线程，同步阻塞即可）
     * 
     * @return true 表示刷新成功，false 表示失败
     */
    public boolean refreshTokenBlocking() {
        // A thread that finds a refresh in progress sleeps in 100 ms steps up to 60 times, then
        // reports whether the token is unexpired instead of refreshing again; it never clears the
        // flag, since it does not own it.
        if (!tryStartRefresh()) {
            Log.d("TokenManager", "refreshTokenBlocking: 其他线程正在刷新，等待完成...");
            // 等待其他线程完成刷新
            try {
                int waitCount = 0;
                while (refreshing && waitCount < 60) { // 最多等待 6 秒
                    Thread.sleep(100);
                    waitCount++;
                }
                if (refreshing) {
                    Log.e("TokenManager", "refreshTokenBlocking: 等待刷新超时");
                    return false;
                }
                // 刷新完成后检查Token是否可用
                return !tokenStorage.isTokenExpired();
            } catch (InterruptedException e) {
                // Restores the interrupt status that the catch consumed, so the calling thread can
                // still see it.
                Thread.currentThread().interrupt();
                return false;
            }
        }

        String refreshToken = tokenStorage.getRefreshToken();
        
        // Empty as well as null is refused; this branch owns the flag, so every return in it
        // releases the flag first.
        if (refreshToken == null || refreshToken.isEmpty()) {
            refreshing = false;
            Log.w("TokenManager", "refreshTokenBlocking: refresh token is null");
            return false;
        }

        ApiService.RefreshTokenRequest refreshRequest = new ApiService.RefreshTokenRequest(refreshToken);

        try {
            Log.d("TokenManager", "refreshTokenBlocking: 开始同步刷新Token");
            
            // 使用blockingFirst同步等待结果（在非主线程）
            AuthResponse authResponse = apiService.refreshToken(refreshRequest)
                    .blockingFirst();
            
            // The token comes from data.tokens.access_token when present, else from
            // data.access_token; an unsuccessful response, missing data or empty token all fall
            // through to the failure log.
            if (authResponse != null && authResponse.isSuccess() && authResponse.getData() != null) {
                AuthData authData = authResponse.getData();
                // 获取新Token
                String newAccessToken = null;
                if (authData.getTokens() != null && authData.getTokens().getAccess_token() != null) {
                    newAccessToken = authData.getTokens().getAccess_token();
                }
                if (newAccessToken == null && authData.getAccess_token() != null) {
                    newAccessToken = authData.getAccess_token();
                }
                
                if (newAccessToken != null && !newAccessToken.isEmpty()) {
                    // Expiry becomes now + 86,400,000 ms, the same rule TokenRefreshMapper
                    // applies.
                    long newExpiry = System.currentTimeMillis() + (24 * 60 * 60 * 1000L);
                    tokenStorage.saveAccessToken(newAccessToken);
                    tokenStorage.setTokenExpiry(newExpiry);
                    
                    Log.d("TokenManager", "refreshTokenBlocking: Token刷新成功");
                    refreshing = false;
                    return true;
                }
            }
            
            Log.e("TokenManager", "refreshTokenBlocking: Token刷新失败 - " + 
                (authResponse != null ? authResponse.getMessage() : "null response"));
            refreshing = false;
            return false;
            
        } catch (retrofit2.HttpException e) {
            // HTTP errors from the refresh call are thrown by blockingFirst; any of them, 405
            // included, only returns false, without calling handleAuthFailure as the asynchronous
            // path does.
            Log.e("TokenManager", "refreshTokenBlocking: HTTP " + e.code() + " " + e.message());
            refreshing = false;
            return false;
        } catch (Exception e) {
            // Also covers network failures and an empty Observable, for which blockingFirst throws
            // NoSuchElementException.
            Log.e("TokenManager", "refreshTokenBlocking: 异常 - " + e.getMessage());
            refreshing = false;
            return false;
        }
    }

}
