/*
 * Shows a short toast on the product detail activity using the update_cart_success string
 * formatted with the stored count; for a count of 3 the string's format argument becomes 3.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.R;

/**
 * 在商品详情页提示购物车已更新的数量。
 */
public final class CartUpdateToastRunnable implements Runnable {

    private final com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity activity;
    private final int count;

    public CartUpdateToastRunnable(com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        android.widget.Toast.makeText(activity,
                activity.getString(R.string.update_cart_success, count),
                android.widget.Toast.LENGTH_SHORT).show();
    }
}
