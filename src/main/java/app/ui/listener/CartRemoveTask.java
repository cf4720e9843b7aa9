/*
 * Brings the cart screen in line with the current item list after a row is removed. The list is
 * redrawn, the total is recomputed, and the empty state is shown when nothing is left.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.CartActivity;

public final class CartRemoveTask implements Runnable {
    public final CartActivity activity;
    public final int position;

    public CartRemoveTask(CartActivity cartActivity, int i) {
        this.activity = cartActivity;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Nothing is removed here; the task only reflects whatever cartItems already holds when it
        // runs.
        CartActivity cartActivity = this.activity;
        int i = this.position;
        cartActivity.cartAdapter.notifyDataSetChanged(); // rows below rebind: their buttons hold positions
        cartActivity.updateTotalPrice();
        if (cartActivity.cartItems.isEmpty()) {
            cartActivity.binding.rvCartItems.setVisibility(View.GONE);
            cartActivity.binding.llEmptyCart.setVisibility(View.VISIBLE);
            // The total text is set to zero directly when the list empties, in addition to the
            // updateTotalPrice call above.
            cartActivity.binding.tvTotalPrice.setText("¥0.00");
        }
    }
}
