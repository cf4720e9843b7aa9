/*
 * Click handler for a cart row's plus button. It raises the quantity shown in the row by one and
 * passes the new value to the adapter's CartQuantityCallback, capped at the item's stock.
 */
package app.shop.view;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.CartItem;

import app.ui.listener.CartQuantityCallback;

public final class CartIncreaseListener implements View.OnClickListener {

    public final CartAdapter adapter;
    public final CartItem cartItem;
    public final CartAdapter.CartViewHolder holder;
    /**
     * Adapter position captured at bind time and passed through to onQuantityChanged.
     */
    public final int position;

    public CartIncreaseListener(CartAdapter adapter, CartItem item, CartAdapter.CartViewHolder holder, int position) {
        this.adapter = adapter;
        this.cartItem = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int quantity = cartItem.getQuantity();
        // Stock is the ceiling. With stock 5, quantity 4 becomes 5, and further clicks at 5 are
        // ignored.
        if (quantity < cartItem.getStock()) {
            int newQuantity = quantity + 1;
            // cartItem is not modified here; the displayed text and the callback carry the new
            // quantity.
            holder.quantityText.setText(String.valueOf(newQuantity));

            if (adapter.mListener != null) {
                ((CartQuantityCallback) adapter.mListener).onQuantityChanged(position, newQuantity);
            }
        }
    }
}
