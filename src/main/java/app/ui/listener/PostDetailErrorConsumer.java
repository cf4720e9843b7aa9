/*
 * Handles a failed post detail load: hides the loading spinner, logs the error message and shows a
 * generic network error.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.PostDetailActivity;

import io.reactivex.functions.Consumer;

/**
 * 加载帖子详情失败时的回调：隐藏加载进度、记录日志并提示网络错误。
 */
public final class PostDetailErrorConsumer implements Consumer {

    public final PostDetailActivity activity;

    public PostDetailErrorConsumer(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object errObj) {
        Throwable error = (Throwable) errObj;
        PostDetailActivity owner = activity;
        // The spinner is hidden first so that it does not stay on screen behind the error.
        owner.binding.loadingProgress.setVisibility(android.view.View.GONE);
        android.util.Log.e("PostDetailActivity", "加载帖子详情失败: " + error.getMessage());
        owner.showError("网络错误，请稍后重试");
    }
}
