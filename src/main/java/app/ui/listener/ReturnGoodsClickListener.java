/*
 * Quick-reply click handler in the AI chat: it puts the fixed return-and-exchange text into the
 * message box, then sends it through the normal send path.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;

public final class ReturnGoodsClickListener implements View.OnClickListener {
    public final AIChatActivity activity;

    public ReturnGoodsClickListener(AIChatActivity aIChatActivity) {
        this.activity = aIChatActivity;
    }

    @Override
    public final void onClick(View view) {
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.binding.etMessage.setText("退换货");
        aIChatActivity.sendMessage();
    }
}
