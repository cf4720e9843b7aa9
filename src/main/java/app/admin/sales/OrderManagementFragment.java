/*
 * Shows an order list for admins filled with five fixed sample orders. onCreateView inflates the
 * binding. onViewCreated sets up the RecyclerView with a linear layout manager and an
 * OrderAdapter, and loadOrders hands that adapter the list. onDestroyView nulls the binding.
 */
package app.admin.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.databinding.FragmentAdminOrderManagementBinding;
import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.model.OrderStatus;

import app.admin.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderManagementFragment extends Fragment {
    /**
     * Usable only while the view exists; it is cleared in onDestroyView.
     */
    public FragmentAdminOrderManagementBinding binding;
    public RecyclerView recyclerView;
    public OrderAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAdminOrderManagementBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化RecyclerView
        recyclerView = binding.recyclerViewOrders;
        // The adapter is assigned here, before loadOrders, because loadOrders writes the adapter's
        // orders field directly.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderAdapter();
        recyclerView.setAdapter(adapter);

        // 模拟数据加载
        loadOrders();
    }

    /**
     * The five sample orders use the statuses COMPLETED, SHIPPED, PAID, PENDING_PAYMENT and
     * CANCELLED, one each, with user ids 1001 to 1005.
     */
    private void loadOrders() {
        List<Order> orders = new ArrayList<>();

        // 添加一些模拟数据
        Order order1 = new Order();
        order1.setOrderId("ORD20251224001");
        order1.setUserId(1001);
        order1.setStatus(OrderStatus.COMPLETED);
        order1.setAmount(1999.0);
        // Order dates are fixed strings, unlike the clock-based times in the device list, so they
        // do not shift relative to the current time.
        order1.setDate("2025-12-23 14:30:25");
        order1.setPaymentMethod("支付宝");
        order1.setShippingMethod("顺丰速运");
        order1.setTrackingNumber("SF1234567890");
        orders.add(order1);

        Order order2 = new Order();
        order2.setOrderId("ORD20251224002");
        order2.setUserId(1002);
        order2.setStatus(OrderStatus.SHIPPED);
        order2.setAmount(2499.0);
        order2.setDate("2025-12-24 09:15:45");
        order2.setPaymentMethod("微信支付");
        order2.setShippingMethod("京东物流");
        order2.setTrackingNumber("JD0987654321");
        orders.add(order2);

        // From this order on no tracking number is set, and orders 4 and 5 also have no shipping
        // method, so the adapter receives orders with those fields left unset.
        Order order3 = new Order();
        order3.setOrderId("ORD20251224003");
        order3.setUserId(1003);
        order3.setStatus(OrderStatus.PAID);
        order3.setAmount(1799.0);
        order3.setDate("2025-12-24 10:45:12");
        order3.setPaymentMethod("信用卡");
        order3.setShippingMethod("中通快递");
        orders.add(order3);

        Order order4 = new Order();
        order4.setOrderId("ORD20251224004");
        order4.setUserId(1004);
        order4.setStatus(OrderStatus.PENDING_PAYMENT);
        order4.setAmount(2299.0);
        order4.setDate("2025-12-24 11:20:38");
        order4.setPaymentMethod("未支付");
        orders.add(order4);

        Order order5 = new Order();
        order5.setOrderId("ORD20251224005");
        order5.setUserId(1005);
        order5.setStatus(OrderStatus.CANCELLED);
        order5.setAmount(1999.0);
        order5.setDate("2025-12-24 12:05:20");
        order5.setPaymentMethod("微信支付");
        orders.add(order5);

        // The list replaces whatever the adapter held, and notifyDataSetChanged redraws every row.
        adapter.orders = orders;
        adapter.notifyDataSetChanged();
    }
}
