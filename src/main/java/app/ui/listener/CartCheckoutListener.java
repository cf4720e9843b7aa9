/*
 * Shows a short toast when checkout is clicked, with the text chosen by whether the activity's
 * cart list holds any items.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.CartActivity;

/**
 * 结算按钮点击监听器
 */
public final class CartCheckoutListener implements View.OnClickListener {
    public final CartActivity activity;

    public CartCheckoutListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String message = "购物车是空的";
        // A null list and an empty list both keep the empty-cart text.
        if (activity.cartItems != null && !activity.cartItems.isEmpty()) {
            message = "跳转到结算页面";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
