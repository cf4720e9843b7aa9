/*
 * Click handler that records bank-card payment as the activity's selected method, storing the
 * localized string itself as the value.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

/**
 * 选择银行卡支付。
 */
public final class PaymentMethodClickListener implements android.view.View.OnClickListener {
    public final PaymentActivity activity;

    public PaymentMethodClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        PaymentActivity paymentActivity = activity;
        String string = paymentActivity.getString(R.string.bank_card_payment);
        // The field is set before updatePaymentIcons so the icon refresh sees the new choice.
        paymentActivity.selectedPayment = string;
        paymentActivity.updatePaymentIcons();
    }
}
