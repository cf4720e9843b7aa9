/*
 * Click handler that finishes the held PostDetailActivity when its view is tapped, closing the
 * detail screen.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.PostDetailActivity;

/**
 * 关闭 {@link PostDetailActivity} 的 {@link View.OnClickListener}。
 */
public final class PostDetailCloseListener implements View.OnClickListener {
    public final PostDetailActivity activity;

    public PostDetailCloseListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
