/*
 * Switches the order list to the paid tab. It sets the status filter to PAID, reapplies the
 * filter, then highlights the paid button.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Button;

import com.cyrivo.blsmy01.mvp.model.OrderStatus;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

public final class PaidTabClickListener implements View.OnClickListener {
    public final OrderListActivity activity;

    public PaidTabClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderListActivity activity = this.activity;
        // The filter must be set before applyFilter runs, so that the list is filtered by the new
        // status.
        activity.statusFilter = OrderStatus.PAID;
        activity.applyFilter();
        Button button = activity.binding.btnPaid;
        activity.updateFilterButtons(button);
    }
}
