/*
 * Shows one order, looked up by the "order_id" extra: its number, status, creation time,
 * recipient, item list and amounts, plus two action buttons whose labels follow the status
 * ordinal. initView sets up the toolbar and an empty item adapter. initData reads the id and calls
 * loadOrder, and onResume calls reloadOrder, so the views are redrawn from OrderManager each time
 * the screen comes back to the front. loadOrder needs the adapter from initView to exist already.
 * Clicks on both buttons go to listener objects that receive this activity.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrivo.blsmy01.databinding.ActivityOrderDetailBinding;
import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.model.OrderManager;

import app.base.BaseBindingActivity;
import app.ui.listener.FinishClick;
import app.ui.listener.OrderActionClickListener;
import app.ui.listener.OrderDetailActionClick;
import app.shop.view.OrderProductAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseBindingActivity<ActivityOrderDetailBinding> {

    /**
     * Set only from the launching intent; it stays null when the extra is missing, and then
     * neither initData nor reloadOrder loads anything.
     */
    public String orderId;
    public Order order;
    public OrderProductAdapter adapter;

    @Override
    public void initView() {
        // 设置Toolbar
        binding.toolbar.setTitle("订单详情");
        binding.toolbar.setNavigationOnClickListener(new FinishClick(this));

        // 初始化订单商品列表
        binding.rvOrderItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty; loadOrder later swaps in the order's own item list.
        adapter = new OrderProductAdapter(new ArrayList<>());
        binding.rvOrderItems.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("order_id");
            if (orderId != null) {
                loadOrder(orderId);
            }
        }
    }

    @Override
    public void initListener() {
        // 主要按钮点击事件
        binding.btnPrimary.setOnClickListener(new OrderDetailActionClick(this));

        // 次要按钮点击事件
        binding.btnSecondary.setOnClickListener(new OrderActionClickListener(this));
    }

    /**
     * 加载订单数据
     */
    public final void loadOrder(String orderId) {
        // A null result means the id is unknown, and the else branch shows a toast and finishes
        // the screen.
        order = OrderManager.getOrderById(orderId);
        if (order != null) {
            // 订单基本信息
            binding.tvOrderId.setText("订单号：" + order.getOrderNo());
            binding.tvOrderStatus.setText(order.getStatus().getDisplayName());

            // 创建时间
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            binding.tvCreateTime.setText("创建时间：" + dateFormat.format(order.getCreateTime()));

            // 收件人信息
            binding.tvReceiverName.setText(order.getRecipientName());
            binding.tvReceiverPhone.setText(order.getRecipientPhone());
            binding.tvReceiverAddress.setText(order.getRecipientAddress());

            // 商品列表
            adapter.items = order.getOrderItems();
            adapter.notifyDataSetChanged();

            // 费用信息
            binding.tvProductAmount.setText("¥" + String.format("%.2f", order.getProductAmount()));
            binding.tvShippingFee.setText("¥" + String.format("%.2f", order.getShippingFee()));
            binding.tvTotalAmount.setText("¥" + String.format("%.2f", order.getTotalAmount()));

            // 根据订单状态（OrderStatus序号）设置按钮
            binding.btnPrimary.setVisibility(View.VISIBLE);
            // The cases go by enum position, so reordering the OrderStatus constants changes which
            // labels appear. Ordinal 2 has no case here and lands in default.
            switch (order.getStatus().ordinal()) {
                case 0:
                    binding.btnPrimary.setText("立即支付");
                    binding.btnSecondary.setText("取消订单");
                    break;
                case 1:
                    binding.btnPrimary.setText("提醒发货");
                    binding.btnSecondary.setText("申请退款");
                    break;
                case 3:
                    binding.btnPrimary.setText("确认收货");
                    binding.btnSecondary.setText("查看物流");
                    break;
                case 8:
                    binding.btnPrimary.setText("再次购买");
                    // Cases 8 and 6 return instead of break, so the setVisibility(VISIBLE) after
                    // the switch cannot re-show the secondary button hidden here.
                    binding.btnSecondary.setVisibility(View.GONE);
                    return;
                case 5:
                    binding.btnPrimary.setText("再次购买");
                    binding.btnSecondary.setText("申请售后");
                    break;
                case 6:
                    binding.btnPrimary.setText("再次购买");
                    binding.btnSecondary.setVisibility(View.GONE);
                    return;
                // Any other ordinal has no action here, so neither button shows.
                default:
                    binding.btnPrimary.setVisibility(View.GONE);
                    binding.btnSecondary.setVisibility(View.GONE);
                    return;
            }
            // Reached only from cases 0, 1, 3 and 5, each of which labels the secondary button. It
            // also undoes a GONE left by an earlier load.
            binding.btnSecondary.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "订单不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 重新加载订单
     */
    public final void reloadOrder() {
        // Guarded because orderId stays null when the intent carried no id.
        if (orderId != null) {
            loadOrder(orderId);
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, so an order changed on another screen shows its
        // new status and buttons.
        super.onResume();
        // 每次回到页面时重新加载订单数据
        reloadOrder();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
