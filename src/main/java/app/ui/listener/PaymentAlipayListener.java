/*
 * On click, stores the current localized R.string.alipay text as the selected payment, then
 * redraws the payment icons to match.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

public final class PaymentAlipayListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public PaymentAlipayListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedPayment = activity.getString(R.string.alipay);
        activity.updatePaymentIcons();
    }
}
