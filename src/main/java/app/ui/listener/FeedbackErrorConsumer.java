/*
 * Handles errors from the feedback submission stream. The submit button is re-enabled on every
 * error. An HTTP 401 clears the stored token, shows a toast, opens LoginActivity and closes this
 * screen. Any other error only shows the generic submit-failure toast.
 */
package app.ui.listener;

import android.content.Intent;
import android.util.Log;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class FeedbackErrorConsumer implements Consumer<Throwable> {
    public final FeedbackActivity activity;

    public FeedbackErrorConsumer(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        // Runs first, so every error path, including the forced logout, leaves the button usable.
        activity.binding.btnSubmit.setEnabled(true);
        Log.e("FeedbackActivity", "submitFeedback error: " + throwable.getMessage());
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e("FeedbackActivity", "Token expired or invalid, forcing logout");
            activity.tokenStore.clear();
            activity.showToast("登录已过期，请重新登录");
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TOP closes any activities above an existing
            // LoginActivity in its task, so the user lands on a single login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showToast(activity.getString(R.string.feedback_error_submit));
        }
    }
}
