/*
 * Switches the home page to the new-products category by passing the key "new", together with the
 * fragment's newCategoryText view, to selectCategory.
 */
package app.ui.listener;

/**
 * 首页「新品」分类按钮的点击监听。
 */
public final class NewProductsClickListener implements android.view.View.OnClickListener {

    private final com.cyrivo.blsmy01.mvp.ui.HomeFragment fragment;

    public NewProductsClickListener(com.cyrivo.blsmy01.mvp.ui.HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        fragment.selectCategory("new", fragment.newCategoryText);
    }
}
