/*
 * Ties the carousel adapter's listener type to the home fragment, which it keeps as its only
 * state.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

import app.shop.view.CarouselAdapter;

/**
 * 轮播图监听
 */
public class HomeBannerListener implements CarouselAdapter.CarouselListener {

    public final HomeFragment fragment;

    public HomeBannerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
