/*
 * Robolectric tests of the order list and order detail screens over the shared OrderManager.
 * Before each test the manager's static instance is cleared, so every test starts from the sample
 * orders. A test then opens OrderListActivity, advances the main looper past its delayed load, and
 * finds a row's button by order id through filteredOrders. Each tap is checked twice: on the
 * screen (labels, visibility, started intents) and on the order's status read back from
 * OrderManager. One test calls OrderManager's status methods directly to show which transitions
 * are refused.
 */
package com.cyrivo.blsmy01.shop;

import static com.cyrivo.blsmy01.shop.ShopTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.model.OrderManager;
import com.cyrivo.blsmy01.mvp.model.OrderStatus;
import com.cyrivo.blsmy01.mvp.ui.OrderDetailActivity;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 11: the order list and the order detail over OrderManager's orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    private static final String PENDING = "ORD202412230001";
    private static final String PAID = "ORD202412230002";
    private static final String SHIPPED = "ORD202412230003";
    private static final String COMPLETED = "ORD202412230005";

    @Before
    public void freshOrders() throws Exception {
        // Every test changes statuses on this one static manager, so without the reset a status
        // such as CANCELLED left by one test would show up in the next.
        Field instance = OrderManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // the sample orders again, in their first states
    }

    private static void settle() {
        // Also called after a tap that changes a status, so whatever the tap posted to the main
        // looper runs before rows are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the list loads after 1 s
    }

    private static OrderListActivity openList() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        settle();
        return list;
    }

    /**
     * Finds the order's position in the currently filtered list, lays the RecyclerView out and
     * returns the view with the given id inside that row; an order hidden by the active tab fails
     * the test with AssertionError.
     */
    private static Button button(OrderListActivity list, String orderId, int id) {
        for (int i = 0; i < list.filteredOrders.size(); i++) {
            if (list.filteredOrders.get(i).getOrderId().equals(orderId)) {
                return row(list.binding.rvOrderList, i).findViewById(id);
            }
        }
        throw new AssertionError("not listed: " + orderId);
    }

    private static OrderStatus status(String orderId) {
        return OrderManager.getOrderById(orderId).getStatus();
    }

    @Test
    public void tabsFilterByStatus() {
        OrderListActivity list = openList();
        // With no tab picked all five sample orders show; each of the four status tabs then
        // narrows the list to exactly one order of that status, and All brings back five.
        assertEquals(5, list.filteredOrders.size());
        View[] tabs = {list.binding.btnPendingPayment, list.binding.btnPaid, list.binding.btnShipped, list.binding.btnCompleted};
        OrderStatus[] shown = {OrderStatus.PENDING_PAYMENT, OrderStatus.PAID, OrderStatus.SHIPPED, OrderStatus.COMPLETED};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            assertEquals(1, list.filteredOrders.size());
            assertEquals(shown[i], list.filteredOrders.get(0).getStatus());
        }
        list.binding.btnAll.performClick();
        assertEquals(5, list.filteredOrders.size());
    }

    @Test
    public void eachListButtonDoesWhatItsLabelSays() {
        OrderListActivity list = openList();
        Button pay = button(list, PENDING, R.id.btn_primary);
        assertEquals("立即支付", pay.getText().toString());
        pay.performClick();
        // getNextStartedActivity also removes the intent it returns, which is why the assertNull
        // after the cancel tap sees only what cancel started.
        Intent payment = shadowOf(list).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(PENDING, payment.getStringExtra("order_id"));

        // Looked up again after the pay tap: paying only starts PaymentActivity, so the order is
        // still pending and still listed.
        Button cancel = button(list, PENDING, R.id.btn_secondary);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        assertEquals(OrderStatus.CANCELLED, status(PENDING));
        assertNull(shadowOf(list).getNextStartedActivity());

        Button refund = button(list, PAID, R.id.btn_primary);
        assertEquals("申请退款", refund.getText().toString());
        refund.performClick();
        assertEquals(OrderStatus.REFUNDING, status(PAID));

        // The primary button's label follows the status: after confirming receipt the order is
        // RECEIVED and, once the looper settles, the same row offers the review label instead.
        Button receipt = button(list, SHIPPED, R.id.btn_primary);
        assertEquals("确认收货", receipt.getText().toString());
        receipt.performClick();
        assertEquals(OrderStatus.RECEIVED, status(SHIPPED));
        settle();
        assertEquals("评价订单", button(list, SHIPPED, R.id.btn_primary).getText().toString());

        Button again = button(list, COMPLETED, R.id.btn_secondary);
        assertEquals("再次购买", again.getText().toString());
        again.performClick();
        assertEquals("再次购买功能", ShadowToast.getTextOfLatestToast());

        // Position 4 is the completed order in the unfiltered list; tapping the row itself, not a
        // button, opens the detail screen with that order id and leaves the status as it was.
        row(list.binding.rvOrderList, 4).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(COMPLETED, detail.getStringExtra("order_id"));
        assertEquals(OrderStatus.COMPLETED, status(COMPLETED));
    }

    @Test
    public void statusMovesOnlyFromTheirStates() {
        // No activity is opened here. Each call returns false and keeps the status when the order
        // is in the wrong state: cancel or pay on a shipped order, refund or receipt on a pending
        // one, and a jump from pending straight to shipped.
        Order order = OrderManager.getOrderById(SHIPPED);
        assertFalse(OrderManager.cancelOrder(order));
        assertFalse(OrderManager.payOrder(order, "微信支付"));
        assertEquals(OrderStatus.SHIPPED, order.getStatus());
        Order pending = OrderManager.getOrderById(PENDING);
        assertFalse(OrderManager.applyRefund(pending));
        assertFalse(OrderManager.confirmReceipt(pending));
        assertEquals(OrderStatus.PENDING_PAYMENT, pending.getStatus());
        assertFalse(OrderManager.getInstance().updateOrderStatus(PENDING, OrderStatus.SHIPPED));
    }

    /**
     * Starts the detail screen with the same order_id extra that the list puts on its intents.
     */
    private static OrderDetailActivity openDetail(String orderId) {
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId))
                .setup().get();
    }

    @Test
    public void detailShowsItemsAmountsAndTheSameActions() {
        OrderDetailActivity pending = openDetail(PENDING);
        // The pending sample order holds two items; its product amount and its shipping fee are
        // shown apart.
        assertEquals(2, pending.adapter.getItemCount());
        View first = row(pending.binding.rvOrderItems, 0);
        assertEquals("按摩椅", ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("¥205.00", pending.binding.tvProductAmount.getText().toString());
        assertEquals("¥10.00", pending.binding.tvShippingFee.getText().toString());
        pending.binding.btnPrimary.performClick();
        Intent payment = shadowOf(pending).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(PENDING, payment.getStringExtra("order_id"));
        assertEquals("取消订单", pending.binding.btnSecondary.getText().toString());
        // Cancelling from the detail screen redraws it at once: the status text changes, the
        // primary button turns into buy-again and the secondary one is hidden.
        pending.binding.btnSecondary.performClick();
        assertEquals(OrderStatus.CANCELLED, status(PENDING));
        assertEquals("已取消", pending.binding.tvOrderStatus.getText().toString());
        assertEquals("再次购买", pending.binding.btnPrimary.getText().toString());
        assertEquals(View.GONE, pending.binding.btnSecondary.getVisibility());

        // Each detail screen reads the same manager, so this one sees PAID untouched by the cancel
        // above; after the refund request both buttons are hidden.
        OrderDetailActivity paid = openDetail(PAID);
        assertEquals("申请退款", paid.binding.btnSecondary.getText().toString());
        paid.binding.btnSecondary.performClick();
        assertEquals(OrderStatus.REFUNDING, status(PAID));
        assertEquals(View.GONE, paid.binding.btnPrimary.getVisibility());
        assertEquals(View.GONE, paid.binding.btnSecondary.getVisibility());

        OrderDetailActivity shipped = openDetail(SHIPPED);
        assertEquals("确认收货", shipped.binding.btnPrimary.getText().toString());
        shipped.binding.btnPrimary.performClick();
        assertEquals(OrderStatus.RECEIVED, status(SHIPPED));
    }
}
