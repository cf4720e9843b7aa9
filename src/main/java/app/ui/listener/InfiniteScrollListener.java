/*
 * Scroll listener that asks the discover fragment for its next page of posts. It fires once the
 * user reaches the last item of a list that already holds at least one full page.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final DiscoverFragment presenterListener;

    public InfiniteScrollListener(DiscoverFragment presenterListener, LinearLayoutManager layoutManager) {
        this.presenterListener = presenterListener;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        DiscoverFragment presenter = this.presenterListener;
        // Load the next page once the end of a full list is reached
        if (!presenter.loading && presenter.hasMore
                && visibleCount + firstVisible >= totalCount
                && firstVisible >= 0
                && totalCount >= presenter.perPage) {
            // Example with perPage 10: 10 items, first visible 6 and 4 visible gives 6 + 4 >= 10,
            // so page goes up by one and loadPosts(false) runs. With only 7 items the perPage
            // check stops it. firstVisible is -1 when nothing is laid out.
            presenter.page++;
            presenter.loadPosts(false);
        }
    }
}
