/*
 * Shows a short toast confirming the item was added to the cart, with the quantity filled into the
 * string resource.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;

/**
 * 在主线程以 Toast 提示加入购物车成功（带数量）的 Runnable。
 */
public final class AddToCartToastTask implements Runnable {
    public final ProductDetailActivity activity;

    public AddToCartToastTask(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // quantity is read when the task runs, not when the task was built.
        Toast.makeText(activity,
                activity.getString(R.string.add_to_cart_success, activity.quantity),
                Toast.LENGTH_SHORT).show();
    }
}
