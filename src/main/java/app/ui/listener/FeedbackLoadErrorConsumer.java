/*
 * Error handler for the feedback history request. It logs the failure. On an HTTP 401 it forces a
 * logout; otherwise it shows a generic load-error message and resets the refresh and paging flags
 * so the user can try again.
 */
package app.ui.listener;

import android.content.Intent;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import retrofit2.HttpException;

public final class FeedbackLoadErrorConsumer implements Consumer {
    public final FeedbackActivity feedbackActivity;

    public FeedbackLoadErrorConsumer(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        FeedbackActivity feedbackActivity = this.feedbackActivity;
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(feedbackActivity);
        Log.e("FeedbackActivity", "loadFeedbackList error: " + th.getMessage());
        th.printStackTrace();
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            // A 401 means the stored token is no longer accepted, so the token is cleared, the
            // login screen is opened and this activity finishes.
            if (httpException.code() == 401) {
                Log.e("FeedbackActivity", "Token expired or invalid, forcing logout");
                feedbackActivity.tokenStore.clear();
                feedbackActivity.showToast("登录已过期，请重新登录");
                Intent intent = new Intent(feedbackActivity, LoginActivity.class);
                // CLEAR_TOP removes any activities above an existing login instance instead of
                // stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                feedbackActivity.startActivity(intent);
                feedbackActivity.finish();
                // Returning here skips the spinner and paging reset, since the activity is
                // finishing anyway.
                return;
            }
        }
        feedbackActivity.showToast(feedbackActivity.getString(R.string.feedback_error_load));
        SwipeRefreshLayout swipeRefreshLayout = feedbackActivity.binding.srlHistory;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Clearing loadingMore lets later scrolls ask for more items again after this failure.
        feedbackActivity.loadingMore = false;
    }
}
