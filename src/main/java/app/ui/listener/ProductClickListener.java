/*
 * Opens product detail for a tapped card. It prefers the matching Product from the fragment's
 * loaded list and otherwise sends just the ID.
 */
package app.ui.listener;

import app.shop.view.ProductCardAdapter;
import com.cyrivo.blsmy01.mvp.model.Product;

/**
 * 首页商品卡片的点击监听。
 *
 * <p>在已加载的商品列表中按 ID 查找：找到时把整个商品传给详情页，
 * 否则只传商品 ID。
 */
public final class ProductClickListener
        implements ProductCardAdapter.ProductCardListener {

    private final com.cyrivo.blsmy01.mvp.ui.HomeFragment fragment;

    public ProductClickListener(com.cyrivo.blsmy01.mvp.ui.HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductSelected(com.cyrivo.blsmy01.mvp.model.Product product) {
        // 获取商品ID
        int productId = product.getId();

        // 尝试从当前商品列表中找到对应的Product对象
        Product matchingProduct = null;
        // A null products list skips the search, so the ID path is used.
        if (fragment.products != null) {
            for (Product p : fragment.products) {
                // Matching is by ID only and the first hit ends the loop; if the list holds
                // several entries with one ID, later ones are never used.
                if (p.getId() == productId) {
                    matchingProduct = p;
                    break;
                }
            }
        }

        if (matchingProduct != null) {
            // 如果找到了完整的商品对象，直接传递
            android.content.Intent intent = new android.content.Intent(
                    fragment.getActivity(),
                    com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity.class);
            intent.putExtra("extra_product", matchingProduct);
            fragment.startActivity(intent);
        } else {
            // 如果没有找到，传递productId
            android.content.Intent intent = new android.content.Intent(
                    fragment.getActivity(),
                    com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity.class);
            // Example: a card with ID 42 that is not found in the list starts the detail screen
            // with extra_product_id 42 and no extra_product.
            intent.putExtra("extra_product_id", productId);
            fragment.startActivity(intent);
        }
    }
}
