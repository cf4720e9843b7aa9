/*
 * RxJava result callback for automatic token refresh. A true result only logs success. A false
 * result logs the failure and sends the user to LoginActivity the same way
 * TokenRefreshErrorConsumer does.
 */
package app.main;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import io.reactivex.functions.Consumer;

/**
 * Token刷新成功回调
 */
public final class TokenRefreshSuccessConsumer implements Consumer<Boolean> {
    
    private final MainActivity activity;
    
    public TokenRefreshSuccessConsumer(@NonNull MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Boolean success) {
        if (success) {
            Log.d("MainActivity", "Token自动刷新成功");
        } else {
            Log.d("MainActivity", "Token自动刷新失败，需要重新登录");
            // 跳转到登录页面
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            // Clearing the task leaves login as the only activity, so Back cannot return to the
            // screen that is finished just below.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(loginIntent);
            activity.finish();
        }
    }
}
