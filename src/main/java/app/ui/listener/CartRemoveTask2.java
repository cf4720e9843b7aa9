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
     * The database delete runs before the UI update is posted. The item is looked up in cartItems
     * on the UI thread when the update runs.
     */
    @Override
    public final void run() {
        activity.database.cartItemDao().delete(item);
        // The list change and the follow-up both run on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int index = activity.cartItems.indexOf(item);
                if (index < 0) {
                    return;
                }
                activity.cartItems.remove(index);
                new CartRemoveTask(activity, index).run();
            }
        });
    }
}
