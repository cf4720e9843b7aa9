/*
 * Rebuilds the order list screen. It refills the activity's allOrders from OrderManager using five
 * fixed order numbers, creates five local orders if none are found, applies the current filter,
 * and then shows either the list or the empty state. It reads and writes the activity's views and
 * adapter, so it must run on the UI thread.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.model.OrderManager;
import com.cyrivo.blsmy01.mvp.model.OrderStatus;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * 加载订单数据的任务
 */
public final class OrderLoadTask implements Runnable {
    public final OrderListActivity activity;

    public OrderLoadTask(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        OrderListActivity self = activity;
        // Clearing first keeps a repeated load from appending the same orders twice.
        self.allOrders.clear();
        
        // 从订单管理器获取订单
        OrderManager orderManager = OrderManager.getInstance();
        
        // 按订单号获取测试订单
        String[] orderNos = {
                "ORD202412230001",
                "ORD202412230002",
                "ORD202412230003",
                "ORD202412230004",
                "ORD202412230005"
        };
        
        for (String orderNo : orderNos) {
            Order order = orderManager.getOrder(orderNo);
            // Numbers that OrderManager does not return are skipped, so a partial result shows
            // only the orders found.
            if (order != null) {
                self.allOrders.add(order);
            }
        }
        
        // 如果没有订单数据，创建一些测试订单
        if (self.allOrders.isEmpty()) {
            // 创建各种状态的测试订单
            Order order1 = new Order("ORD202412230001", 1001, new ArrayList<>(), 215.0f, null);
            // Local orders are built only when all five lookups failed; each gets a different
            // status and an older creation time, ranging from 1 hour (3,600,000 ms) to 30 days.
            order1.setStatus(OrderStatus.PENDING_PAYMENT);
            order1.setCreateTime(new Date(System.currentTimeMillis() - 3600000)); // 1小时前
            
            Order order2 = new Order("ORD202412230002", 1001, new ArrayList<>(), 314.0f, null);
            order2.setStatus(OrderStatus.PAID);
            order2.setCreateTime(new Date(System.currentTimeMillis() - 86400000)); // 1天前
            
            Order order3 = new Order("ORD202412230003", 1001, new ArrayList<>(), 396.0f, null);
            order3.setStatus(OrderStatus.SHIPPED);
            order3.setCreateTime(new Date(System.currentTimeMillis() - 259200000)); // 3天前
            
            Order order4 = new Order("ORD202412230004", 1001, new ArrayList<>(), 215.0f, null);
            order4.setStatus(OrderStatus.RECEIVED);
            order4.setCreateTime(new Date(System.currentTimeMillis() - 604800000)); // 7天前
            
            Order order5 = new Order("ORD202412230005", 1001, new ArrayList<>(), 396.0f, null);
            order5.setStatus(OrderStatus.COMPLETED);
            // 30 days is 2,592,000,000 ms, above the int maximum of 2,147,483,647, so this
            // constant needs the L suffix.
            order5.setCreateTime(new Date(System.currentTimeMillis() - 2592000000L)); // 30天前
            
            self.allOrders.add(order1);
            self.allOrders.add(order2);
            self.allOrders.add(order3);
            self.allOrders.add(order4);
            self.allOrders.add(order5);
        }
        
        // 应用筛选
        self.applyFilter();
        
        // 更新UI - 使用 ViewBinding
        if (self.filteredOrders.isEmpty()) {
            // 显示空状态
            self.binding.rvOrderList.setVisibility(android.view.View.GONE);
            self.binding.llEmptyState.setVisibility(android.view.View.VISIBLE);
        } else {
            // 显示订单列表
            self.binding.rvOrderList.setVisibility(android.view.View.VISIBLE);
            self.binding.llEmptyState.setVisibility(android.view.View.GONE);
            // The adapter receives the same list object as filteredOrders, so later changes to
            // that list reach the adapter on its next notify.
            self.orderAdapter.orders = self.filteredOrders; // 直接更新订单列表
            self.orderAdapter.notifyDataSetChanged();
        }
        
        // 停止刷新动画
        self.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
