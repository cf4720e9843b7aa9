/*
 * Handles a tap on a category row: it records the category and its position on the shop fragment,
 * refreshes the category adapter so the selection is redrawn, and filters the products by that
 * category.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ShopFragment;

// ===== CategoryAdapter 分类点击 =====
public final class ShopCategoryClick implements View.OnClickListener {
        private final ShopFragment.CategoryAdapter listener;
        private final String category;
        private final int position;

        public ShopCategoryClick(ShopFragment.CategoryAdapter listener, String category, int position) {
                this.listener = listener;
                this.category = category;
                this.position = position;
        }

        @Override
        public final void onClick(View view) {
                ShopFragment.CategoryAdapter a = this.listener;
                String c = this.category;
                int p = this.position;
                ShopFragment.CategoryClickListener l = a.listener;
                if (l != null) {
                    // The adapter's listener is cast to ShopFragmentCallback to reach its
                    // fragment, so any other listener type throws ClassCastException here; a null
                    // listener skips the update.
                    ShopFragment f = ((ShopFragmentCallback) l).fragment;
                    f.selectedCategory = c;
                    f.selectedCategoryIndex = p;
                    f.categoryAdapter.notifyDataSetChanged();
                    f.filterByCategory(c);
                }
        }
}
