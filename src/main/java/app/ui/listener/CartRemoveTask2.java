package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.ui.CartActivity;

/**
 * 购物车项删除任务
 */
public final class CartRemoveTask2 implements Runnable {
    public final CartActivity activity;
    public final CartItem item;
    public final int position;

    public CartRemoveTask2(CartActivity activity, CartItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    /**
     * The database delete runs before the UI update is posted. position must still index this item
     * in cartItems.
     */
    @Override
    public final void run() {
        activity.database.cartItemDao().delete(item);
        activity.cartItems.remove(position);
        // The list change happens on this thread; only the follow-up is posted to the UI thread.
        activity.runOnUiThread(new CartRemoveTask(activity, position));
    }
}
