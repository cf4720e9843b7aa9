/*
 * Runnable that adds the product detail screen's current product to the cart table. It merges into
 * an existing cart row for the same product id or inserts a new one, then posts a toast Runnable
 * matching the outcome to the UI thread.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;

/**
 * 添加到购物车任务 (异步)
 */
public final class ProductAddToCartTask implements Runnable {
    public final ProductDetailActivity activity;

    public ProductAddToCartTask(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        ProductDetailActivity self = activity;
        
        AppDatabase database = AppDatabase.getInstance(self);
        
        // 检查是否已存在于购物车
        CartItem existingItem = database.getAddressDao().getByProductId(self.product.getId());
        Runnable toastTask;
        
        if (existingItem != null) {
            // 更新数量
            int newQuantity = existingItem.getQuantity() + self.quantity;
            
            // The merged quantity may not exceed stock; for example, 3 in the cart plus 2 selected
            // gives 5, which is saved when stock is 5, but with stock 4 nothing is written and the
            // over-stock toast is shown.
            if (newQuantity <= self.product.getStock()) {
                existingItem.setQuantity(newQuantity);
                existingItem.setUpdateTime(System.currentTimeMillis());
                database.getAddressDao().update(existingItem);
                toastTask = new CartUpdateToastRunnable(self, newQuantity);
            } else {
                toastTask = new OverStockToastTask(self);
            }
        } else {
            // 新增购物车项
            CartItem cartItem = new CartItem(
                    self.product.getId(),
                    self.product.getName(),
                    self.product.getPrice(),
                    self.quantity,
                    self.product.getMainImage(),
                    self.product.getStock()
            );
            // A new row is inserted with the selected quantity, with no stock comparison at this
            // point.
            database.getAddressDao().insert(cartItem);
            toastTask = new AddToCartToastTask(self);
        }
        
        self.runOnUiThread(toastTask);
    }
}
