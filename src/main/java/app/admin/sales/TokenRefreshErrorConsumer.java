/*
 * Handles an error from the automatic token refresh by logging its message and treating it like a
 * failed refresh. It starts the login activity with the same intent flags as TokenRefreshConsumer
 * and finishes the admin activity, so the user must sign in again.
 */
package app.admin.sales;

import android.content.Intent;
import android.util.Log;

import com.cyrivo.blsmy01.admin.view.AdminMainActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import io.reactivex.functions.Consumer;

public final class TokenRefreshErrorConsumer implements Consumer<Throwable> {
    public final AdminMainActivity activity;

    @Override
    public final void accept(Throwable th) {
        AdminMainActivity adminMainActivity = this.activity;
        Log.e("AdminMainActivity", "Token自动刷新错误: " + th.getMessage());
        Intent intent = new Intent(adminMainActivity, LoginActivity.class);
        intent.setFlags(268468224);
        adminMainActivity.startActivity(intent);
        adminMainActivity.finish();
    }

    public TokenRefreshErrorConsumer(AdminMainActivity adminMainActivity) {
        this.activity = adminMainActivity;
    }
}
