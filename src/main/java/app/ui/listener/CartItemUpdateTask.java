/*
 * Background task that saves an edited cart item through the activity's DAO, then posts a
 * total-price refresh to the UI thread.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.ui.CartActivity;

public final class CartItemUpdateTask implements Runnable {
    public final CartActivity activity;
    public final CartItem cartItem;

    public CartItemUpdateTask(CartActivity activity, CartItem cartItem) {
        this.activity = activity;
        this.cartItem = cartItem;
    }

    @Override
    public final void run() {
        activity.database.cartDao().update(cartItem);
        // The refresh runs only after update returns, and is posted because views may only be
        // touched on the main thread.
        activity.runOnUiThread(activity::updateTotalPrice);
    }
}
