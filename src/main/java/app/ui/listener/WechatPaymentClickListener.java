/*
 * Selects WeChat as the payment method by storing its localized label in the activity and then
 * refreshing the payment icons.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

public final class WechatPaymentClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public WechatPaymentClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaymentActivity paymentActivity = WechatPaymentClickListener.this.activity;
        paymentActivity.selectedPayment = paymentActivity.getString(R.string.wechat_payment);
        // This runs after the assignment, so the refresh sees the new selection.
        paymentActivity.updatePaymentIcons();
    }
}
