/*
 * Scrolls the chat list so that its last item is visible, and does nothing while the adapter is
 * empty.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

/**
 * 把聊天列表滚动到最后一条消息的 Runnable。
 */
public final class AIChatScrollTask implements Runnable {

    public final AIChatActivity activity;

    public AIChatScrollTask(AIChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AIChatActivity owner = activity;
        // With no items the last index would be -1, which is not a valid position.
        if (owner.chatAdapter.getItemCount() > 0) {
            owner.chatRecyclerView.scrollToPosition(owner.chatAdapter.getItemCount() - 1);
        }
    }
}
