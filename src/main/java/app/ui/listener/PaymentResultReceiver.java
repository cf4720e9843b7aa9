/*
 * Passes a payment result broadcast on to the payment screen. A true success extra calls
 * onPaymentSuccess; anything else shows the error with the message extra.
 */
package app.ui.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

public class PaymentResultReceiver extends BroadcastReceiver {
    public final PaymentActivity activity;

    public PaymentResultReceiver(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // A missing success extra reads as false, so such a broadcast counts as a failure, and the
        // message may then be null.
        boolean booleanExtra = intent.getBooleanExtra("success", false);
        String stringExtra = intent.getStringExtra("message");
        if (booleanExtra) {
            this.activity.onPaymentSuccess();
        } else {
            this.activity.showPaymentError(stringExtra);
        }
    }
}
