package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollListener extends RecyclerView.r {
    public final LinearLayoutManager layoutManager;
    public final DiscoverFragment presenterListener;

    public InfiniteScrollListener(DiscoverFragment presenterListener, LinearLayoutManager layoutManager) {
        this.presenterListener = presenterListener;
        this.layoutManager = layoutManager;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        // Example: 5 items visible from position 15 of 20 gives 20 >= 20, so the next page loads.
        // The perPage guard keeps a short first page from paging.
        int visibleCount = layoutManager.y();
        int totalCount = layoutManager.I();
        int firstVisible = layoutManager.j1();
        DiscoverFragment presenter = this.presenterListener;
        // Load the next page once the end of a full list is reached
        if (!presenter.loading && presenter.hasMore
                && visibleCount + firstVisible >= totalCount
                && firstVisible >= 0
                && totalCount >= presenter.perPage) {
            presenter.page++;
            presenter.loadPosts(false);
        }
    }
}
