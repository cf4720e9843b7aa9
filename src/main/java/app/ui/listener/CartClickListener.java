/*
 * Click handler for CartActivity that shows a short toast announcing the jump to the product list
 * and then finishes the activity, so the cart screen closes right after the toast appears.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.CartActivity;

/**
 * {@link CartActivity} 中返回商品列表的侦听器。
 */
public final class CartClickListener implements View.OnClickListener {
    public final CartActivity activity;

    public CartClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CartActivity cartActivity = this.activity;
        Toast.makeText(cartActivity, "跳转到商品列表页面", Toast.LENGTH_SHORT).show();
        cartActivity.finish();
    }
}
