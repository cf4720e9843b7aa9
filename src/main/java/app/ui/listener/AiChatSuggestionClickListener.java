/*
 * Click handler for AIChatActivity that fills the message field with the fixed text "优惠活动" and
 * then calls sendMessage, so the text is already in the field when sending starts.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

/**
 * {@link AIChatActivity} 推荐按钮的侦听器：填入“优惠活动”并发送。
 */
public final class AiChatSuggestionClickListener implements View.OnClickListener {
    public final AIChatActivity activity;

    public AiChatSuggestionClickListener(AIChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AIChatActivity chatActivity = this.activity;
        chatActivity.binding.etMessage.setText("优惠活动");
        chatActivity.sendMessage();
    }
}
