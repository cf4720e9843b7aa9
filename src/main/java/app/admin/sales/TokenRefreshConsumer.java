/*
 * Receives the result of an automatic token refresh for the admin activity. A success is only
 * logged, while a failure is logged and then opens the login screen and closes the admin activity.
 */
package app.admin.sales;

import android.content.Intent;
import android.util.Log;

import com.cyrivo.blsmy01.admin.view.AdminMainActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import io.reactivex.functions.Consumer;

public final class TokenRefreshConsumer implements Consumer<Boolean> {
    public final AdminMainActivity activity;

    @Override
    public final void accept(Boolean bool) {
        AdminMainActivity adminMainActivity = this.activity;
        // The Boolean is unboxed here, so a null result would throw NullPointerException.
        if (bool.booleanValue()) {
            Log.d("AdminMainActivity", "Token自动刷新成功");
            return;
        }
        Log.d("AdminMainActivity", "Token自动刷新失败，需要重新登录");
        Intent intent = new Intent(adminMainActivity, LoginActivity.class);
        intent.setFlags(268468224);
        adminMainActivity.startActivity(intent);
        adminMainActivity.finish();
    }

    public TokenRefreshConsumer(AdminMainActivity adminMainActivity) {
        this.activity = adminMainActivity;
    }
}
