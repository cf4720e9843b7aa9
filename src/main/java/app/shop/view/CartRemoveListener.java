/*
 * Click handler for a cart row's delete button. Through the adapter's callback it finds the cart
 * activity, reads the item at the captured position, and starts a background CartRemoveTask2 for
 * it.
 */
package app.shop.view;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.ui.CartActivity;

import app.ui.listener.CartQuantityCallback;
import app.ui.listener.CartRemoveTask2;

public final class CartRemoveListener implements View.OnClickListener {

    public final CartAdapter adapter;
    /**
     * Position captured at bind time; it indexes the activity's cartItems list, not the adapter.
     */
    public final int position;

    public CartRemoveListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mListener != null) {
            // The callback holds the owning CartActivity, which is the source of the item list.
            CartActivity activity = ((CartQuantityCallback) adapter.mListener).activity;

            // 检查位置是否在列表范围内
            if (activity.cartItems != null && position < activity.cartItems.size()) {
                CartItem item = activity.cartItems.get(position);
                // Removal runs on a new plain Thread, so the click returns at once. The task
                // receives both the item and its position.
                new Thread(new CartRemoveTask2(activity, item, position)).start();
            }
        }
    }
}
