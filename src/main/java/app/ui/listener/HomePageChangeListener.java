/*
 * Keeps the home page indicators in step with the carousel by passing each newly selected
 * ViewPager2 position to the fragment's indicator update.
 */
package app.ui.listener;

import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

/**
 * ViewPager页面切换监听器
 */
public class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateIndicators(position);
    }
}
