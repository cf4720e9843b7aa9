/*
 * Image pager listener that keeps a discover fragment and a raw list together; the code here only
 * stores them.
 */
package app.ui.listener;

import java.util.List;

import app.shop.view.ImagePagerAdapter;

public final class DeviceListHolder implements ImagePagerAdapter.ImagePagerListener {
    public final DiscoverFragment target;
    public final List items;

    public DeviceListHolder(DiscoverFragment discoverFragment, List list) {
        this.target = discoverFragment;
        this.items = list;
    }
}
