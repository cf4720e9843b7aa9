/*
 * Handles one page of feedback history returned by the API for the feedback screen. Page 1
 * replaces the adapter's items and later pages append to them. Either the list or the empty view
 * is then shown, depending on what came back. On every path it stops the swipe-refresh spinner and
 * clears loadingMore, so another page can be requested.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;
import com.cyrivo.blsmy01.network.ApiResponse;
import com.cyrivo.blsmy01.network.ApiService;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackListConsumer implements Consumer {
    public final FeedbackActivity activity;

    public FeedbackListConsumer(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        FeedbackActivity activity = this.activity;
        ApiResponse response = (ApiResponse) result;
        Log.d("FeedbackActivity", "loadFeedbackList - response code: " + response.getCode() + ", isSuccess: " + response.isSuccess());
        Log.d("FeedbackActivity", "loadFeedbackList - response message: " + response.getMessage());
        if (response.isSuccess() && response.getData() != null) {
            ApiService.FeedbackListResponse feedbackListResponse = (ApiService.FeedbackListResponse) response.getData();
            List feedbacks = feedbackListResponse.getFeedbacks();
            // totalPages is updated from every successful response.
            activity.totalPages = feedbackListResponse.getPages();
            Log.d("FeedbackActivity", "loadFeedbackList - totalPages: " + activity.totalPages + ", feedbacks size: " + (feedbacks != null ? Integer.valueOf(feedbacks.size()) : "null"));
            if (activity.currentPage == 1) {
                // 第一页，直接设置反馈项
                FeedbackActivity.FeedbackHistoryAdapter adapter = activity.historyAdapter;
                // A null list is replaced by an empty one, so after page 1 the adapter's items are
                // never null.
                adapter.feedbackItems = feedbacks != null ? feedbacks : new ArrayList<>();
                adapter.notifyDataSetChanged();
            } else {
                // 加载更多，追加反馈项
                FeedbackActivity.FeedbackHistoryAdapter adapter = activity.historyAdapter;
                // An empty later page adds nothing and leaves the list as it was.
                if (feedbacks != null && !feedbacks.isEmpty()) {
                    adapter.feedbackItems.addAll(feedbacks);
                    adapter.notifyDataSetChanged();
                }
            }
            // Empty results show the empty view only on page 1. For example, an empty page 3 keeps
            // the items already loaded from pages 1 and 2 on screen.
            if (feedbacks == null || feedbacks.isEmpty()) {
                if (activity.currentPage == 1) {
                    activity.binding.lvHistory.setVisibility(View.GONE);
                    activity.binding.tvEmpty.setVisibility(View.VISIBLE);
                    Log.d("FeedbackActivity", "loadFeedbackList - show empty");
                }
            } else {
                activity.binding.lvHistory.setVisibility(View.VISIBLE);
                activity.binding.tvEmpty.setVisibility(View.GONE);
                Log.d("FeedbackActivity", "loadFeedbackList - show list, item count: " + feedbacks.size());
            }
        } else {
            Log.d("FeedbackActivity", "loadFeedbackList - response not success or data is null");
            // On failure, only page 1 switches to the empty view. Items from earlier pages stay
            // shown.
            if (activity.currentPage == 1) {
                activity.binding.lvHistory.setVisibility(View.GONE);
                activity.binding.tvEmpty.setVisibility(View.VISIBLE);
            }
            // A toast appears only when the server sent a non-empty message.
            if (!TextUtils.isEmpty(response.getMessage())) {
                activity.showToast(response.getMessage());
            }
        }
        if (activity.binding.srlHistory.isRefreshing()) {
            activity.binding.srlHistory.setRefreshing(false);
        }
        // This is reset on success and on failure, so a failed load does not block the next
        // request.
        activity.loadingMore = false;
    }
}
