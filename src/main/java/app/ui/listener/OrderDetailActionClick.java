/*
 * Runs the main action button on the order detail screen, chosen by the ordinal of the order
 * status: pay, confirm receipt, or a placeholder buy-again toast. A null order or any other
 * ordinal does nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.model.OrderManager;
import com.cyrivo.blsmy01.mvp.ui.OrderDetailActivity;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

/**
 * 主操作按钮点击
 */
public final class OrderDetailActionClick implements View.OnClickListener {
    private final OrderDetailActivity activity;

    public OrderDetailActionClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailActivity activity = this.activity;
        Order order = activity.order;
        if (order != null) {
            // The cases depend on the declaration order of the status enum, so reordering its
            // constants changes which action each status triggers.
            switch (order.getStatus().ordinal()) {
                case 0: // 去支付
                    // The payment activity receives the order id and total amount as extras; this
                    // screen stays open underneath.
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    intent.putExtra("order_id", activity.order.getOrderId());
                    intent.putExtra("amount", activity.order.getTotalAmount());
                    activity.startActivity(intent);
                    break;
                case 3: // 确认收货
                    // On success the order is reloaded so the screen shows its new status; a false
                    // return only shows a failure toast.
                    if (OrderManager.confirmReceipt(activity.order)) {
                        Toast.makeText(activity, "确认收货成功", Toast.LENGTH_SHORT).show();
                        activity.reloadOrder();
                    } else {
                        Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5: // 再次购买（占位）
                case 6:
                case 8:
                    Toast.makeText(activity, "再次购买功能", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }
}
