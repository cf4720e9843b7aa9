/*
 * Lists the user's orders, with tabs that narrow them by status, pull-to-refresh and buttons on
 * each order. allOrders holds what was loaded, and statusFilter picks the status to keep (null
 * keeps everything). applyFilter copies the matches into filteredOrders, switches between the list
 * and the empty-state view, and hands the list to OrderAdapter. reloadOrders shows the refresh
 * spinner and posts OrderLoadTask after a delay; it runs from initData, onResume, pull-to-refresh
 * and after a successful order action. The static handlePrimaryAction and handleSecondaryAction
 * turn a button press into an OrderManager call or a screen change, chosen by status ordinal.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityOrderListBinding;
import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.model.OrderManager;
import com.cyrivo.blsmy01.mvp.model.OrderStatus;

import app.base.BaseBindingActivity;
import app.ui.listener.OrderActionCallback;
import app.ui.listener.OrderAllTabClickListener;
import app.ui.listener.OrderCompletedClickListener;
import app.ui.listener.OrderListPendingTabListener;
import app.ui.listener.OrderListRefreshListener;
import app.ui.listener.OrderListToastListener;
import app.ui.listener.OrderLoadTask;
import app.ui.listener.PaidTabClickListener;
import app.ui.listener.ShippedTabListener;
import app.shop.view.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表Activity
 * 用于显示和管理用户的订单列表
 */
public class OrderListActivity extends BaseBindingActivity<ActivityOrderListBinding> {

    // 订单相关变量
    public List<Order> allOrders;
    /**
     * The one list object the adapter shows; applyFilter clears and refills it in place rather
     * than replacing it.
     */
    public List<Order> filteredOrders;
    public OrderAdapter orderAdapter;
    /**
     * null means no status filter; otherwise it is compared by identity with each order's status.
     */
    public OrderStatus statusFilter;
    public static final int NO_FILTER = 0;

    @Override
    public void initView() {
        // 设置Toolbar
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // 设置订单列表
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Built with whatever filteredOrders holds at this point; applyFilter later assigns the
        // filled list to the adapter's orders field.
        orderAdapter = new OrderAdapter(filteredOrders, new OrderAdapter.OnOrderActionListener() {
            @Override
            public void onPrimaryAction(Order order) {
                OrderListActivity.handlePrimaryAction(OrderListActivity.this, order);
            }

            // A plain item click opens the detail screen; the secondary button runs the
            // status-based secondary action its label names.
            @Override
            public void onItemClick(Order order) {
                // 跳转订单详情页
                Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                // Only the id is passed, and OrderDetailActivity looks the order up again through
                // OrderManager.
                intent.putExtra("order_id", order.getOrderId());
                startActivity(intent);
            }

            @Override
            public void onSecondaryAction(Order order) {
                OrderListActivity.handleSecondaryAction(OrderListActivity.this, order);
            }
        });
        binding.rvOrderList.setAdapter(orderAdapter);

        // 设置下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));

        // 设置筛选按钮点击事件
        binding.btnAll.setOnClickListener(new OrderAllTabClickListener(this));
        binding.btnPendingPayment.setOnClickListener(new OrderListPendingTabListener(this));
        binding.btnPaid.setOnClickListener(new PaidTabClickListener(this));
        binding.btnShipped.setOnClickListener(new ShippedTabListener(this));
        binding.btnCompleted.setOnClickListener(new OrderCompletedClickListener(this));
    }

    @Override
    public void initData() {
        allOrders = new ArrayList<>();
        filteredOrders = new ArrayList<>();
        statusFilter = null; // 默认显示全部订单

        // 加载订单
        reloadOrders();
    }

    @Override
    public void initListener() {
        // 设置下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(this::reloadOrders);

        // 设置去购物按钮点击事件
        binding.btnGoShopping.setOnClickListener(new OrderListToastListener(this));
    }

    /**
     * 处理主要操作（按OrderStatus序号区分）
     */
    public static void handlePrimaryAction(OrderListActivity activity, Order order) {
        // Switches on the enum position, not the constant, so the case numbers must match the
        // declaration order of OrderStatus.
        switch (order.getStatus().ordinal()) {
            case 0:
                // 跳转支付页面
                Intent intent = new Intent(activity, PaymentActivity.class);
                // PaymentActivity looks this id up in OrderManager to show the order's items and
                // shipping fee.
                intent.putExtra("order_id", order.getOrderId());
                intent.putExtra("amount", order.getTotalAmount());
                activity.startActivity(intent);
                break;
            case 1:
            case 2: // the only action of a paid or confirmed order: 申请退款
                // Delegates so that the refund call, its toasts and the reload are written once,
                // in handleSecondaryAction.
                handleSecondaryAction(activity, order);
                break;
            case 3:
                // On success the list reloads so the order shows its new status; on false the list
                // is left as it is.
                if (OrderManager.confirmReceipt(order)) {
                    Toast.makeText(activity, "确认收货成功", Toast.LENGTH_SHORT).show();
                    activity.reloadOrders();
                } else {
                    Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // These three statuses share the same placeholder toast; a completed order not yet
            // reviewed leads with 评价订单, which has no screen.
            case 5:
                // An order whose isCommented() is false stops here with no toast; a commented one
                // falls through to the shared toast below.
                if (!order.isCommented()) break;
            case 8:
            case 6:
                Toast.makeText(activity, "再次购买功能", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 处理次要操作（按OrderStatus序号区分）
     */
    public static void handleSecondaryAction(OrderListActivity activity, Order order) {
        // Only ordinals 0, 1, 2 and 5 have a secondary action; any other status ignores the click.
        switch (order.getStatus().ordinal()) {
            case 0:
                // The boolean from cancelOrder picks the toast, and only success calls
                // reloadOrders, so a refused cancel leaves the list unchanged.
                if (OrderManager.cancelOrder(order)) {
                    Toast.makeText(activity, "订单已取消", Toast.LENGTH_SHORT).show();
                    activity.reloadOrders();
                } else {
                    Toast.makeText(activity, "无法取消订单", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
            case 2:
                // Same pattern as cancelling: the list reloads only when OrderManager accepts the
                // refund.
                if (OrderManager.applyRefund(order)) {
                    Toast.makeText(activity, "退款申请已提交", Toast.LENGTH_SHORT).show();
                    activity.reloadOrders();
                } else {
                    Toast.makeText(activity, "无法申请退款", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                // Ordinal 5 has no flow of its own here; only the toast text changes with
                // isCommented().
                Toast.makeText(activity, order.isCommented() ? "申请售后功能" : "再次购买功能", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 重新加载订单
     */
    public final void reloadOrders() {
        // The spinner is switched on here, and this method never switches it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        // postDelayed queues OrderLoadTask on the UI thread about 1000 ms later. Each call queues
        // another task, so calls made close together, such as from initData and onResume, can each
        // run a load.
        binding.rvOrderList.postDelayed(new OrderLoadTask(this), 1000); // 延迟加载
    }

    /**
     * 应用筛选
     */
    public final void applyFilter() {
        // Cleared in place so that the adapter, which may hold this same list, sees the new
        // contents once notified.
        filteredOrders.clear();
        if (statusFilter == null) {
            // 显示全部订单
            filteredOrders.addAll(allOrders);
        } else {
            // 根据状态过滤
            for (Order order : allOrders) {
                // Reference comparison is enough for enum constants.
                if (order.getStatus() == statusFilter) {
                    filteredOrders.add(order);
                }
            }
        }

        // 更新UI
        if (filteredOrders.isEmpty()) {
            binding.rvOrderList.setVisibility(View.GONE);
            binding.llEmptyState.setVisibility(View.VISIBLE);
        } else {
            binding.rvOrderList.setVisibility(View.VISIBLE);
            binding.llEmptyState.setVisibility(View.GONE);
            
            // 更新适配器
            if (orderAdapter == null) {
                orderAdapter = new OrderAdapter(filteredOrders, new OrderActionCallback(this));
                binding.rvOrderList.setAdapter(orderAdapter);
            } else {
                // Reassigning the field does not notify anything by itself, hence the
                // notifyDataSetChanged call.
                orderAdapter.orders = filteredOrders;
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新筛选按钮状态
     */
    public final void updateFilterButtons(Button selectedButton) {
        // 重置所有按钮背景
        binding.btnAll.setBackgroundResource(R.drawable.button_filter_normal);
        binding.btnPendingPayment.setBackgroundResource(R.drawable.button_filter_normal);
        binding.btnPaid.setBackgroundResource(R.drawable.button_filter_normal);
        binding.btnShipped.setBackgroundResource(R.drawable.button_filter_normal);
        binding.btnCompleted.setBackgroundResource(R.drawable.button_filter_normal);

        // 重置所有按钮文字颜色
        binding.btnAll.setTextColor(getResources().getColor(R.color.grey));
        binding.btnPendingPayment.setTextColor(getResources().getColor(R.color.grey));
        binding.btnPaid.setTextColor(getResources().getColor(R.color.grey));
        binding.btnShipped.setTextColor(getResources().getColor(R.color.grey));
        binding.btnCompleted.setTextColor(getResources().getColor(R.color.grey));

        // 设置选中按钮样式
        selectedButton.setBackgroundResource(R.drawable.button_filter_selected);
        selectedButton.setTextColor(getResources().getColor(R.color.grey));
    }

    @Override
    public void onResume() {
        // Each return to the screen queues a fresh load, so status changes made on other screens
        // appear in the list.
        super.onResume();
        // 重新加载订单数据
        reloadOrders();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
