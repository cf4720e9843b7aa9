/*
 * Robolectric tests for the cart screen over the app's Room database. Each test clears the
 * database singleton, inserts cart rows through the DAO on a worker thread, opens the screen and
 * waits for its load. It then taps plus, minus and delete inside rows and checks the total text,
 * the quantities and the stored rows.
 */
package com.cyrivo.blsmy01.shop;

import static com.cyrivo.blsmy01.shop.ShopTestSupport.row;
import static com.cyrivo.blsmy01.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.ui.CartActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.dao.CartItemDao;

/** Job 6: the cart screen over the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {
    /**
     * DAO calls go through bg on this thread rather than the test's main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private CartItemDao dao;

    @Before
    public void start() throws Exception {
        // A cleared singleton gives each test a new database instance.
        AppDatabase.instance = null;
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cartDao();
    }

    @After
    public void stop() {
        AppDatabase.instance = null;
        worker.shutdown();
    }

    private <T> T bg(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static CartActivity open() throws Exception {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // The load ends either with an adapter set or with the empty view shown; waiting on either
        // covers both empty and filled carts.
        waitFor(() -> cart.cartAdapter != null || cart.binding.llEmptyCart.getVisibility() == View.VISIBLE);
        return cart;
    }

    private static View button(CartActivity cart, int position, int id) {
        return row(cart.binding.rvCartItems, position).findViewById(id);
    }

    @Test
    public void listsRowsChangesQuantityWithinStockAndDeletes() throws Exception {
        // Totals: 19.9 × 2 + 5.0 × 1 = 44.80.
        bg(() -> dao.insert(new CartItem(7, "按摩椅", 19.9, 2, null, 3)));
        bg(() -> dao.insert(new CartItem(8, "睡眠仪", 5.0, 1, null, 9)));
        CartActivity cart = open();
        assertEquals(2, cart.cartAdapter.getItemCount());
        assertEquals("¥44.80", cart.binding.tvTotalPrice.getText().toString());

        // Row order is not assumed; the chair's row is found by product id 7.
        int chair = cart.cartItems.get(0).getProductId() == 7 ? 0 : 1;
        button(cart, chair, R.id.btn_plus).performClick();
        // From 2, the first plus makes 3 and the second is refused by stock 3; the total becomes
        // 19.9 × 3 + 5.0 = 64.70.
        button(cart, chair, R.id.btn_plus).performClick(); // stock 3: stays 3
        waitFor(() -> "¥64.70".equals(cart.binding.tvTotalPrice.getText().toString()));
        assertEquals("3", ((TextView) button(cart, chair, R.id.tv_quantity)).getText().toString());
        // The quantity is written to the database asynchronously, so this waits for the stored
        // value.
        waitFor(() -> bg(() -> dao.getByProductId(7)).getQuantity() == 3);
        button(cart, 1 - chair, R.id.btn_minus).performClick(); // 1: stays 1
        assertEquals(1, cart.cartItems.get(1 - chair).getQuantity());

        // Which row is deleted first depends on order: removing the chair leaves 5.00, while
        // removing the other item leaves 19.9 × 3 = 59.70.
        long first = cart.cartItems.get(0).getProductId();
        button(cart, 0, R.id.btn_delete).performClick();
        String rest = first == 7 ? "¥5.00" : "¥59.70";
        waitFor(() -> rest.equals(cart.binding.tvTotalPrice.getText().toString()));
        assertEquals(1, cart.cartAdapter.getItemCount());
        assertNull(bg(() -> dao.getByProductId(first)));
        // Deleting the last row shows the empty view, empties the table and resets the total to
        // ¥0.00.
        button(cart, 0, R.id.btn_delete).performClick();
        waitFor(() -> cart.binding.llEmptyCart.getVisibility() == View.VISIBLE);
        assertEquals(0, bg(dao::getAllCartItems).size());
        assertEquals("¥0.00", cart.binding.tvTotalPrice.getText().toString());
    }

    @Test
    public void checkoutTellsAnEmptyCartFromAFilledOne() throws Exception {
        CartActivity empty = open();
        empty.binding.btnCheckout.performClick();
        assertEquals("购物车是空的", ShadowToast.getTextOfLatestToast());

        // A second screen is opened after the insert so that its load sees the row, and checkout
        // then shows the navigation toast instead of the empty-cart one.
        bg(() -> dao.insert(new CartItem(7, "按摩椅", 19.9, 2, null, 3)));
        CartActivity filled = open();
        filled.binding.btnCheckout.performClick();
        assertEquals("跳转到结算页面", ShadowToast.getTextOfLatestToast());
    }
}
