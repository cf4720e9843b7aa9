/*
 * Receives the product detail response and either shows the product or, when the response is
 * missing, unsuccessful or without a product, toasts a load failure and closes the screen. Errors
 * only log and toast, leaving the screen open.
 */
package app.ui.listener;

import android.util.Log;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.mvp.model.ProductResponse;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProductDetailObserver implements Observer<ProductResponse> {
    public final ProductDetailActivity activity;

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(ProductResponse productResponse) {
        // 处理 ProductResponse
        if (productResponse != null && productResponse.isSuccess() && productResponse.getData() != null) {
            ProductDetailActivity activity = this.activity;
            Product product = productResponse.getData().getProduct();
            // The product is stored even when null, before the null check below decides between
            // showing it and closing the screen.
            activity.product = product;
            
            if (product != null) {
                activity.showProduct(product); // 展示商品
                return;
            }
        }
        
        // 加载商品失败或数据异常
        Toast.makeText(this.activity, R.string.load_product_fail, Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override
    public void onError(Throwable throwable) {
        // 记录错误
        Log.e("ProductDetailActivity", new StringBuilder().append("Error fetching product detail: ").append(throwable.getMessage()).toString());
        // 弹出加载失败的Toast
        Toast.makeText(this.activity, R.string.load_product_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing runs on completion; all the work happens in onNext.
     */
    @Override
    public void onComplete() {
    }

    public ProductDetailObserver(ProductDetailActivity activity) {
        this.activity = activity;
    }
}
