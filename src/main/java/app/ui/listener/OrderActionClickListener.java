/*
 * Runs the order-detail action that matches the order status. The enum ordinal selects cancel,
 * refund or an after-sales toast, and a successful change reloads the order.
 */
package app.ui.listener;

/**
 * 订单详情页操作按钮的点击监听，按订单状态的序号执行取消订单、申请退款或申请售后。
 */
public final class OrderActionClickListener implements android.view.View.OnClickListener {

    private final com.cyrivo.blsmy01.mvp.ui.OrderDetailActivity activity;

    public OrderActionClickListener(com.cyrivo.blsmy01.mvp.ui.OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        if (activity.order == null)
            return;

        // The ordinal follows the enum's declaration order, so reordering the status enum changes
        // which action a status triggers.
        int status = activity.order.getStatus().ordinal();

        // Ordinals other than 0, 1 and 5 fall through the switch with no action and no message.
        switch (status) {
            case 0:
                // 取消订单
                boolean pendingSuccess = com.cyrivo.blsmy01.mvp.model.OrderManager.cancelOrder(activity.order);
                // reloadOrder runs only after a successful cancel, so a refused cancel leaves the
                // shown order as it was.
                if (pendingSuccess) {
                    android.widget.Toast.makeText(
                            activity,
                            "订单已取消",
                            android.widget.Toast.LENGTH_SHORT).show();
                    activity.reloadOrder();
                } else {
                    android.widget.Toast.makeText(
                            activity,
                            "无法取消订单",
                            android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // 申请退款
                boolean paidSuccess = com.cyrivo.blsmy01.mvp.model.OrderManager.applyRefund(activity.order);
                // Same pattern as cancel: applyRefund's boolean picks the toast, and only success
                // reloads.
                if (paidSuccess) {
                    android.widget.Toast.makeText(
                            activity,
                            "退款申请已提交",
                            android.widget.Toast.LENGTH_SHORT).show();
                    activity.reloadOrder();
                } else {
                    android.widget.Toast.makeText(
                            activity,
                            "无法申请退款",
                            android.widget.Toast.LENGTH_SHORT).show();
                }
                break;

            // Status 5 only shows a placeholder toast; OrderManager is not called.
            case 5:
                // 申请售后
                android.widget.Toast.makeText(
                        activity,
                        "申请售后功能",
                        android.widget.Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
