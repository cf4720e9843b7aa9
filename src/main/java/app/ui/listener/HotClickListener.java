/*
 * Click handler that selects the "hot" category on its DiscoverFragment by calling selectCategory
 * with that fixed key.
 */
package app.ui.listener;

import android.view.View;

/**
 * {@link DiscoverFragment} 中“hot”分类的侦听器。
 */
public final class HotClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public HotClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectCategory("hot");
    }
}
