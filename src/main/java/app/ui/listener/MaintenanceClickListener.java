/*
 * Click handler that switches the discover screen to its maintenance category by passing that key
 * to selectCategory.
 */
package app.ui.listener;

import android.view.View;

public final class MaintenanceClickListener implements View.OnClickListener {
    public final DiscoverFragment target;

    public MaintenanceClickListener(DiscoverFragment discoverFragment) {
        this.target = discoverFragment;
    }

    @Override
    public final void onClick(View view) {
        this.target.selectCategory("maintenance");
    }
}
