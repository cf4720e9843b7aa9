package app.shop.view;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Product;

import app.ui.listener.ProductClickListener;

public final class ProductChooseClickListener implements View.OnClickListener {
    public final ProductCardAdapter adapter;

    public final Product product;

    public ProductChooseClickListener(ProductCardAdapter productCardAdapter, Product product) {
        this.adapter = productCardAdapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        ProductCardAdapter.ProductCardListener listener = this.adapter.listener;
        // When set, the listener must be a ProductClickListener or the cast throws
        // ClassCastException; a null listener ignores the tap.
        if (listener != null) {
            ((ProductClickListener) listener).onProductSelected(this.product);
        }
    }
}
