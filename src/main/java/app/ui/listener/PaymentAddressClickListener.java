/*
 * Opens the address list from the payment screen with the select_mode extra set and waits for a
 * result.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

import java.util.Objects;

public final class PaymentAddressClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public PaymentAddressClickListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        Objects.requireNonNull(componentActivity);
        Intent intent = new Intent(componentActivity, AddressListActivity.class);
        intent.putExtra("select_mode", true);
        // Request code 100 is handed back to the payment activity's onActivityResult, where this
        // request can be told apart from others.
        componentActivity.startActivityForResult(intent, 100);
    }
}
