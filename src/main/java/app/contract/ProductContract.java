/*
 * Declares product and promotion requests, each answered through its own callback type;
 * HomePresenter issues both.
 */
package app.contract;

public interface ProductContract {

    interface ProductsCallback {
    }

    interface PromotionsCallback {
    }

    void getProducts(ProductsCallback callback);
    void getPromotions(PromotionsCallback callback);
}
