/*
 * Handles a failed chat send: it logs the error, drops a trailing loading placeholder from the
 * activity's message list, appends a fixed network-failure reply, then refreshes the list, scrolls
 * to the bottom and shows a toast.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class AIChatErrorConsumer implements Consumer {
    public final AIChatActivity activity;

    @Override
    public final void accept(Object obj) {
        AIChatActivity activity = this.activity;
        Throwable error = (Throwable) obj;
        Objects.requireNonNull(activity);
        Log.e("AIChatActivity", "发送消息失败: " + error.getMessage());

        // 移除加载中的消息
        if (!activity.messages.isEmpty() && activity.messages.get(activity.messages.size() - 1).loading) {
            // Only the last entry is checked, and only when the list is non-empty, so an empty
            // list never reaches index -1 and earlier messages are never removed.
            activity.messages.remove(activity.messages.size() - 1);
        }

        // 显示网络错误消息给用户
        AIChatActivity.AiChatMessage errorResponse = new AIChatActivity.AiChatMessage(
                "网络连接失败，请检查网络后重试。",
                1,
                false,
                activity.currentTime()
        );
        activity.messages.add(errorResponse);

        // The whole adapter is refreshed because one item may have been removed and another added
        // in the same pass.
        activity.chatAdapter.notifyDataSetChanged();
        activity.scrollToBottom();
        activity.showToast("网络连接失败");
    }

    public AIChatErrorConsumer(AIChatActivity activity) {
        this.activity = activity;
    }
}
