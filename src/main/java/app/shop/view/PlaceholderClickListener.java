/*
 * Click handler for a carousel position. When the adapter has a listener, it casts that listener
 * to HomeBannerListener and takes no further action.
 */
package app.shop.view;

import android.view.View;

import app.ui.listener.HomeBannerListener;

public final class PlaceholderClickListener implements View.OnClickListener {

    public final CarouselAdapter adapter;
    /**
     * Carousel position captured when the handler was created.
     */
    public final int position;

    public PlaceholderClickListener(CarouselAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mListener != null) {
            HomeBannerListener bannerListener = (HomeBannerListener) adapter.mListener;
        }
    }
}
