/*
 * Loads every cart item from the activity's database on the calling thread, stores the list in the
 * activity's cartItems field, and then posts CartLoadTask to the UI thread. Any exception is
 * printed and CartLoadFailRunnable is posted instead.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.CartActivity;

import java.util.Objects;

public final class CartLoadTask2 implements Runnable {
    public final CartActivity activity;

    public CartLoadTask2(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CartActivity activity = CartLoadTask2.this.activity;
        Objects.requireNonNull(activity);
        try {
            // 从数据库获取购物车项，存储到Activity的成员变量，供刷新使用
            activity.cartItems = activity.database.cartDao().getAllCartItems();
            // 回到主线程更新UI
            activity.runOnUiThread(new CartLoadTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new CartLoadFailRunnable(activity));
        }
    }
}
