/*
 * Switches the order list to its all-orders tab: the status filter is cleared to null, the list is
 * refiltered, and the All button is marked as selected.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

public final class OrderAllTabClickListener implements View.OnClickListener {
    public final OrderListActivity activity;

    @Override
    public final void onClick(View view) {
        OrderListActivity activity = this.activity;
        activity.statusFilter = null;
        activity.applyFilter();
        activity.updateFilterButtons(activity.binding.btnAll);
    }

    public OrderAllTabClickListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }
}
