/*
 * Pull-to-refresh handler for the feedback history: it restarts paging from the first page and
 * reloads the list.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;

public final class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedbackActivity activity;

    public FeedbackRefreshListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FeedbackActivity feedbackActivity = this.activity;
        // The page is reset before loadFeedbackList so the reload runs with page 1 instead of
        // continuing from the last loaded page.
        feedbackActivity.currentPage = 1;
        feedbackActivity.loadFeedbackList();
    }
}
