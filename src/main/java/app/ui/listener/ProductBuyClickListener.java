/*
 * Buy button handler on the product detail screen. With a loaded product it starts a new thread
 * that runs the add-to-cart task; without one it shows the product error toast.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;

public final class ProductBuyClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductBuyClickListener(ProductDetailActivity productDetailActivity) {
        this.activity = productDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailActivity productDetailActivity = this.activity;
        if (productDetailActivity.product != null) {
            new Thread(new ProductAddToCartTask(productDetailActivity)).start();
        } else {
            Toast.makeText(productDetailActivity, R.string.product_error, Toast.LENGTH_SHORT).show();
        }
    }
}
