/*
 * Click handler for a carousel slot that only shows a short "still in development" toast through
 * the banner listener's fragment.
 */
package app.shop.view;

import android.view.View;
import android.widget.Toast;

import app.ui.listener.HomeBannerListener;

public final class UnderDevelopmentClickListener implements View.OnClickListener {

    public final CarouselAdapter adapter;
    public final int position;

    public UnderDevelopmentClickListener(CarouselAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mListener != null) {
            // The toast uses the fragment's context; the captured position plays no part in the
            // click.
            Toast.makeText(((HomeBannerListener) adapter.mListener).fragment.getContext(), "功能仍在开发中，敬请期待", Toast.LENGTH_SHORT).show();
        }
    }
}
