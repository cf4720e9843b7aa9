/*
 * Sends the chat message when the input field fires an editor action, and always reports the
 * action as handled.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

/**
 * AIChatActivity 输入框的 IME 操作监听：编辑动作发送消息（硬件键盘仅在按下时）并消费事件。
 */
public final class AIChatEditorActionListener implements TextView.OnEditorActionListener {

    public final AIChatActivity activity;

    public AIChatEditorActionListener(AIChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView ignored, int actionId, KeyEvent event) {
        // A null event comes from an IME action; a hardware Enter key fires both a down and an up
        // event, so only the down event sends.
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.sendMessage();
        }
        return true;
    }
}
