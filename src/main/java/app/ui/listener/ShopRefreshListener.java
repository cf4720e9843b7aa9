/*
 * Pull-to-refresh handler that shows the shop fragment's refresh indicator and asks the shared
 * product manager to reload products, passing true; the indicator is not cleared here.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.manager.GlobalProductManager;
import com.cyrivo.blsmy01.mvp.ui.ShopFragment;

/**
 * 下拉刷新监听器
 */
public final class ShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShopFragment fragment;

    public ShopRefreshListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onRefresh() {
        fragment.binding.swipeRefreshLayout.setRefreshing(true);
        // 重新加载商品数据
        GlobalProductManager.getInstance().loadProducts(true);
    }
}
