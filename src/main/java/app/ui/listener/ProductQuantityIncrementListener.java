/*
 * Plus-button handler that raises the product detail screen's quantity by one and displays it, but
 * only while the quantity is below stock. At the limit, for example quantity 5 with stock 5, or
 * with no product loaded, it shows the max-stock toast instead.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;

/**
 * 加号按钮监听器
 */
public final class ProductQuantityIncrementListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductQuantityIncrementListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        ProductDetailActivity self = activity;
        if (self.product != null && self.quantity < self.product.getStock()) {
            self.quantity++;
            self.binding.tvQuantity.setText(String.valueOf(self.quantity));
        } else {
            Toast.makeText(self, R.string.max_stock, Toast.LENGTH_SHORT).show();
        }
    }
}
