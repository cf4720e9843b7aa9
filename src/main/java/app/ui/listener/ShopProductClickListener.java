/*
 * Product click callback for the shop fragment that opens ProductDetailActivity with the clicked
 * product under the extra key extra_product.
 */
package app.ui.listener;

import android.content.Intent;

import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;
import com.cyrivo.blsmy01.mvp.ui.ShopFragment;

import java.util.Objects;

import app.shop.view.ProductAdapter;

/**
 * 商城商品点击监听器
 * 
 * 负责处理商品点击事件，跳转到商品详情页面
 * 
 * <p>功能：</p>
 * <ul>
 *   <li>点击商品后跳转到ProductDetailActivity</li>
 *   <li>传递商品对象到详情页面</li>
 * </ul>
 */
public final class ShopProductClickListener implements ProductAdapter.OnProductClickListener {

    
    public final ShopFragment fragment;

    /**
     * 构造商城商品点击监听器
     *
     * @param fragment 商城Fragment实例
     */
    public ShopProductClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProductClick(Product product) {
        ShopFragment fragment = this.fragment;
        // Throws before the intent is built if no fragment was given.
        Objects.requireNonNull(fragment);
        
        Intent intent = new Intent(fragment.getContext(), ProductDetailActivity.class);
        // putExtra only takes this object if Product is Parcelable or Serializable, and the detail
        // screen must read the same key.
        intent.putExtra("extra_product", product);
        fragment.startActivity(intent);
    }
}
