/*
 * RxJava error callback for automatic token refresh. It logs the failure message, then opens
 * LoginActivity and finishes the current activity.
 */
package app.main;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import io.reactivex.functions.Consumer;

/**
 * Token刷新错误回调
 */
public final class TokenRefreshErrorConsumer implements Consumer<Throwable> {
    
    private final MainActivity activity;
    
    public TokenRefreshErrorConsumer(@NonNull MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Throwable throwable) {
        Log.e("MainActivity", "Token自动刷新错误: " + throwable.getMessage());
        // 跳转到登录页面
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK empties the existing task, so the login screen becomes
        // its only activity and Back cannot return to the finished screen.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(loginIntent);
        activity.finish();
    }
}
