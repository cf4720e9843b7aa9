/*
 * Handles the AI chat result from the Rx stream. It drops a trailing loading placeholder, appends
 * either the reply text or a fixed apology message, then refreshes the adapter and scrolls down.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;
import com.cyrivo.blsmy01.network.ApiService;

import io.reactivex.functions.Consumer;

/**
 * AI 对话请求的结果处理：移除占位消息，加入回复或错误提示，刷新列表并滚动到底部。
 */
public final class ChatResponseConsumer implements Consumer {

    private final AIChatActivity activity;

    public ChatResponseConsumer(AIChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The raw Consumer receives Object, so any other emitted type fails here with
        // ClassCastException.
        ApiService.ChatResponse response = (ApiService.ChatResponse) o;
        // 移除"正在思考..."消息
        if (!activity.messages.isEmpty() && activity.messages.get(activity.messages.size() - 1).loading) {
            // Only the last message is removed, and only when it is flagged loading, so a list
            // without a placeholder keeps its real messages.
            activity.messages.remove(activity.messages.size() - 1);
        }

        if (response.isSuccess()) {
            // 添加 AI 回复
            AIChatActivity.AiChatMessage aiMessage = new AIChatActivity.AiChatMessage(
                    response.getMessage(),
                    1,
                    false,
                    activity.currentTime());
            activity.messages.add(aiMessage);
        } else {
            // 显示错误消息
            AIChatActivity.AiChatMessage errorMessage = new AIChatActivity.AiChatMessage(
                    "抱歉，暂时无法为您提供服务，请稍后重试。",
                    1,
                    false,
                    activity.currentTime());
            // On failure a message is still added, built with the same constructor arguments as a
            // reply but with fixed text.
            activity.messages.add(errorMessage);
        }

        // 通知适配器数据已变化
        activity.chatAdapter.notifyDataSetChanged();

        activity.scrollToBottom();
    }
}
