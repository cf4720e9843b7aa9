/*
 * Loads the default address for user id 1 from the database into the payment activity, then posts
 * PaymentAddressRunnable to the UI thread to apply it.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

public final class PaymentDefaultAddressTask implements Runnable {
    public final PaymentActivity activity;

    public PaymentDefaultAddressTask(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.selectedAddress =
                activity.database.addressDao().getDefaultAddressByUserId(1L);
        activity.runOnUiThread(new PaymentAddressRunnable(activity));
    }
}
