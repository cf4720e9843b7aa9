/*
 * Forwards a click on the send control to the chat activity's sendMessage, so every click acts on
 * the activity given to the constructor.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

/** 发送 */
public final class AIChatSendClick implements View.OnClickListener {
        private final AIChatActivity activity;

        public AIChatSendClick(AIChatActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
                this.activity.sendMessage();
        }
}
