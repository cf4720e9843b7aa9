/*
 * Advances the home carousel one page and reposts itself to run again after 3000 ms.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

/**
 * 自动轮播任务
 */
public class HomeAutoScrollTask implements Runnable {

    public final HomeFragment fragment;

    public HomeAutoScrollTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int currentItem = fragment.carouselPager.getCurrentItem();
        // With 4 items, page 3 wraps to 0; the size is the divisor, so the list must hold items.
        int nextItem = (currentItem + 1) % fragment.carouselItems.size();
        fragment.carouselPager.setCurrentItem(nextItem, true);
        fragment.autoScrollHandler.postDelayed(this, 3000L);
    }
}
