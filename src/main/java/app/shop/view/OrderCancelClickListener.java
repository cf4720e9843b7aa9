/*
 * Forwards a tap to the OrderAdapter listener's onSecondaryAction with the order captured when the
 * handler was made.
 */
package app.shop.view;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Order;

public final class OrderCancelClickListener implements View.OnClickListener {
    public final OrderAdapter adapter;

    public final Order order;

    public OrderCancelClickListener(OrderAdapter orderAdapter, Order order) {
        this.adapter = orderAdapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        OrderAdapter.OnOrderActionListener listener = this.adapter.listener;
        // The listener is read at click time, so one set after binding still receives taps, and a
        // null listener ignores them.
        if (listener != null) {
            listener.onSecondaryAction(this.order);
        }
    }
}
