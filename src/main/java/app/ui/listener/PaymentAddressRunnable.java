/*
 * Shows the activity's selected address when one is set. If it is null, nothing happens.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

public final class PaymentAddressRunnable implements Runnable {
    public final PaymentActivity activity;

    public PaymentAddressRunnable(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.selectedAddress != null) {
            activity.showAddress(activity.selectedAddress);
        }
    }
}
