/*
 * Lowers the product detail quantity by one and shows the new value, with a floor of 1: at
 * quantity 2 a click gives 1, and at 1 nothing changes.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;

/**
 * 减少数量点击 (OnClickListener).
 */
public final class QuantityDecreaseClick implements View.OnClickListener {
    private final ProductDetailActivity activity;

    public QuantityDecreaseClick(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailActivity a = this.activity;
        if (a.quantity > 1) {
            int q = a.quantity - 1;
            a.quantity = q;
            a.binding.tvQuantity.setText(String.valueOf(q));
        }
    }
}
