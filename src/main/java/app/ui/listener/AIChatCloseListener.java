/*
 * Click listener that closes the AI chat screen by calling finish on the activity it was built
 * with, whatever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

/**
 * 点击后关闭页面的监听器
 */
public final class AIChatCloseListener implements View.OnClickListener {
    public final AIChatActivity activity;

    public AIChatCloseListener(AIChatActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        activity.finish();
    }
}
