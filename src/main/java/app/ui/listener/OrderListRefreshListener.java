/*
 * Reloads the order list when the user pulls to refresh. All of the loading is left to the
 * activity's reloadOrders.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

public final class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderListActivity activity;

    public OrderListRefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        OrderListActivity activity = this.activity;
        activity.reloadOrders();
    }
}
