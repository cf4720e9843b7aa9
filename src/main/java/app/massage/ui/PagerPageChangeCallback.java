/*
 * Forwards each page selection from the ViewPager2 to the pager fragment's updateIndicator,
 * passing the zero-based position of the newly selected page.
 */
package app.massage.ui;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 页面选中后刷新指示器
 */
public class PagerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final AutoModePagerFragment pagerFragment;

    @Override
    public void onPageSelected(int position) {
        AutoModePagerFragment fragment = this.pagerFragment;
        fragment.updateIndicator(position);
    }

    public PagerPageChangeCallback(AutoModePagerFragment fragment) {
        this.pagerFragment = fragment;
    }
}
