/*
 * Provides one shared ProductAdapter click listener, reached through INSTANCE, whose callback
 * takes no action on the product it receives.
 */
package app.admin.sales;

import com.cyrivo.blsmy01.mvp.model.Product;

import app.shop.view.ProductAdapter;

public final class EmptyProductListener implements ProductAdapter.OnProductClickListener {
    public static final EmptyProductListener INSTANCE = new EmptyProductListener();

    @Override
    public void onProductClick(Product product) {
        int value = AdminSalesReportFragment.ZERO;
    }

    public EmptyProductListener() {
    }
}
