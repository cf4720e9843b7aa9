/*
 * Click handler that asks the DiscoverFragment to select the category keyed black_tech, whichever
 * view was clicked.
 */
package app.ui.listener;

import android.view.View;

public final class NeckComfortClickListener implements View.OnClickListener {
    public final DiscoverFragment presenter;

    @Override
    public final void onClick(View view) {
        presenter.selectCategory("black_tech");
    }

    public NeckComfortClickListener(DiscoverFragment presenter) {
        this.presenter = presenter;
    }
}
