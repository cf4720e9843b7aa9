/*
 * Shows a short toast with the over_stock string on the product detail activity each time it runs,
 * for example when posted to the UI thread.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;

/** 库存不足提示 */
public final class OverStockToastTask implements Runnable {
        private final ProductDetailActivity activity;

        public OverStockToastTask(ProductDetailActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void run() {
                Toast.makeText(this.activity, R.string.over_stock, Toast.LENGTH_SHORT).show();
        }
}
