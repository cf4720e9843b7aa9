/*
 * Runnable holding the cart activity; run shows the failure toast first and then calls
 * showEmptyCart, and both touch the UI, so it must run on the main thread.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.CartActivity;

/**
 * 购物车加载失败时提示并显示空购物车。
 */
public final class CartLoadFailRunnable implements Runnable {
    public final CartActivity activity;

    @Override
    public final void run() {
        CartActivity cartActivity = activity;
        Toast.makeText(cartActivity, "购物车数据加载失败", Toast.LENGTH_SHORT).show();
        cartActivity.showEmptyCart();
    }

    public CartLoadFailRunnable(CartActivity activity) {
        this.activity = activity;
    }
}
