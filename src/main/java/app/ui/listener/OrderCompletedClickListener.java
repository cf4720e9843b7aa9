/*
 * Filter button handler on the order list. It selects completed orders, reapplies the filter and
 * marks the completed button as the active one.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.OrderStatus;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

import java.util.Objects;

public final class OrderCompletedClickListener implements View.OnClickListener {
    public final OrderListActivity activity;

    public OrderCompletedClickListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderListActivity orderListActivity = this.activity;
        Objects.requireNonNull(orderListActivity);
        // The filter field is set first so that applyFilter runs with the new value.
        orderListActivity.statusFilter = OrderStatus.COMPLETED;
        orderListActivity.applyFilter();
        orderListActivity.updateFilterButtons(orderListActivity.binding.btnCompleted);
    }
}
