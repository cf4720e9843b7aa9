/*
 * On pull-to-refresh, resets the owner's page to 1 before calling loadPosts(true), so the reload
 * starts from the first page.
 */
package app.ui.listener;

/**
 * 发现页下拉刷新：回到第一页并重新加载。
 */
public final class SwipeRefreshHandler implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    private final DiscoverFragment owner;

    public SwipeRefreshHandler(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.page = 1;
        owner.loadPosts(true);
    }
}
