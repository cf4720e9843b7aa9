/*
 * Category click listener that only stores the shop fragment it belongs to; no other members are
 * declared.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.ShopFragment;

/**
 * 商品分类点击监听器实现
 */
public final class ShopFragmentCallback implements ShopFragment.CategoryClickListener {
    public final ShopFragment fragment;

    public ShopFragmentCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

}
