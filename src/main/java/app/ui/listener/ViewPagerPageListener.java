/*
 * Updates a post's "current/total" page indicator each time its ViewPager2 page changes. The total
 * is fixed when the listener is created.
 */
package app.ui.listener;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final int totalPages;
    public final DiscoverFragment.PostAdapter.PostViewHolder holder;

    public ViewPagerPageListener(DiscoverFragment host, int size, DiscoverFragment.PostAdapter.PostViewHolder expandableTextHolder) {
        this.totalPages = size;
        this.holder = expandableTextHolder;
    }

    @Override
    public void onPageSelected(int position) {
        // For a single page the indicator text is never set. For example, with 3 pages, selecting
        // position 0 shows "1/3".
        if (this.totalPages > 1) {
            this.holder.pageIndicator.setText((position + 1) + "/" + this.totalPages);
        }
    }
}
