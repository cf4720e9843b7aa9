/*
 * Quick-reply click handler in the AI chat: it puts the fixed order-status text into the message
 * box, then sends it through the normal send path.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

public final class OrderStatusClickListener implements View.OnClickListener {
    public final AIChatActivity activity;

    public OrderStatusClickListener(AIChatActivity aIChatActivity) {
        this.activity = aIChatActivity;
    }

    @Override
    public final void onClick(View view) {
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.binding.etMessage.setText("订单状态");
        aIChatActivity.sendMessage();
    }
}
