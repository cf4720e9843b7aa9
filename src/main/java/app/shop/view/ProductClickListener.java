/*
 * Forwards a tap to the ProductAdapter listener's onProductClick with the product captured when
 * the handler was made.
 */
package app.shop.view;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Product;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;

    public final Product product;

    public ProductClickListener(ProductAdapter productAdapter, Product product) {
        this.adapter = productAdapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // There is no null check here, so the adapter's listener must be set before any tap or
        // this throws NullPointerException.
        this.adapter.listener.onProductClick(this.product);
    }
}
