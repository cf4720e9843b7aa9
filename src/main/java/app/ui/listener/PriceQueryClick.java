/*
 * Quick-reply click for the chat screen: it writes a fixed price-query text into the message box,
 * replacing whatever was typed, and then calls sendMessage.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

public final class PriceQueryClick implements View.OnClickListener {
        private final AIChatActivity activity;

        public PriceQueryClick(AIChatActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
                AIChatActivity a = this.activity;
                a.binding.etMessage.setText("价格查询");
                a.sendMessage();
        }
}
