/*
 * Fills the cart screen from the activity's already-loaded item list. With no items it falls back
 * to the activity's empty-cart view. Otherwise it shows the list, wires a fresh adapter whose
 * quantity callback points back at the activity, and recomputes the total.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.ui.CartActivity;

import java.util.List;
import java.util.Objects;

import app.shop.view.CartAdapter;

public final class CartLoadTask implements Runnable {
    public final CartActivity activity;

    public CartLoadTask(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CartActivity cartActivity = this.activity;
        Objects.requireNonNull(cartActivity);
        try {
            List<CartItem> list = cartActivity.cartItems;
            // Null and empty are treated alike, so a list that was never loaded shows the empty
            // state instead of failing.
            if (list == null || list.isEmpty()) {
                cartActivity.showEmptyCart();
                return;
            }
            cartActivity.binding.rvCartItems.setVisibility(View.VISIBLE);
            cartActivity.binding.llEmptyCart.setVisibility(View.GONE);
            cartActivity.cartAdapter = new CartAdapter(cartActivity.cartItems, new CartQuantityCallback(cartActivity));
            // Orientation 1 is vertical, and false means the order is not reversed.
            cartActivity.binding.rvCartItems.setLayoutManager(new LinearLayoutManager(cartActivity, 1, false));
            cartActivity.binding.rvCartItems.setAdapter(cartActivity.cartAdapter);
            cartActivity.updateTotalPrice();
        } catch (Exception e2) {
            e2.printStackTrace();
            cartActivity.showEmptyCart();
        }
    }
}
