/*
 * Click handler for a cart row's minus button. It lowers the quantity shown in the row by one and
 * passes the new value to the adapter's CartQuantityCallback, but only while the current quantity
 * is above 1.
 */
package app.shop.view;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.CartItem;

import app.ui.listener.CartQuantityCallback;

public final class CartDecreaseListener implements View.OnClickListener {

    /**
     * The adapter is read at click time for its mListener, so a callback set after this handler
     * was built is still used.
     */
    public final CartAdapter adapter;
    public final CartItem cartItem;
    public final CartAdapter.CartViewHolder holder;
    /**
     * Adapter position captured when the row was bound; it is sent unchanged to onQuantityChanged.
     */
    public final int position;

    public CartDecreaseListener(CartAdapter adapter, CartItem item, CartAdapter.CartViewHolder holder, int position) {
        this.adapter = adapter;
        this.cartItem = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int quantity = cartItem.getQuantity();
        // Quantity 1 is the floor: a click at 3 shows 2, while a click at 1 does nothing and
        // notifies no one.
        if (quantity > 1) {
            int newQuantity = quantity - 1;
            // Only the text view and the callback get the new value; this class does not write it
            // back into cartItem.
            holder.quantityText.setText(String.valueOf(newQuantity));

            if (adapter.mListener != null) {
                ((CartQuantityCallback) adapter.mListener).onQuantityChanged(position, newQuantity);
            }
        }
    }
}
