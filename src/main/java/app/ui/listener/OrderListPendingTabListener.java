/*
 * Pending-payment tab handler: sets the activity's statusFilter to PENDING_PAYMENT before calling
 * applyFilter, then passes the pending-payment button to updateFilterButtons.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.OrderStatus;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

/**
 * 待支付标签按钮点击监听器
 */
public final class OrderListPendingTabListener implements View.OnClickListener {
    public final OrderListActivity activity;

    public OrderListPendingTabListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        activity.statusFilter = OrderStatus.PENDING_PAYMENT;
        activity.applyFilter();
        activity.updateFilterButtons(activity.binding.btnPendingPayment);
    }
}
