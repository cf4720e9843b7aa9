/*
 * Adapter callback for the order list. The primary and secondary actions go to OrderListActivity's
 * static handlers along with the activity, and tapping an item opens OrderDetailActivity with the
 * order's id under the extra order_id.
 */
package app.ui.listener;

import android.content.Intent;

import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.ui.OrderDetailActivity;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

import app.shop.view.OrderAdapter;

/**
 * 订单操作监听器
 * 
 * 负责处理订单列表项的点击事件
 */
public class OrderActionCallback implements OrderAdapter.OnOrderActionListener {
    public final OrderListActivity activity;

    public OrderActionCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSecondaryAction(Order order) {
        OrderListActivity.handleSecondaryAction(activity, order);
    }

    @Override
    public void onItemClick(Order order) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // The detail screen must read this same key, order_id.
        intent.putExtra("order_id", order.getOrderId());
        activity.startActivity(intent);
    }

    @Override
    public void onPrimaryAction(Order order) {
        OrderListActivity.handlePrimaryAction(activity, order);
    }
}
