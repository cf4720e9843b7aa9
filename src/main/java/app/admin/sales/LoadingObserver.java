/*
 * Drives the swipe-to-refresh spinner from the view model's refreshing flag; null values are
 * ignored, so the spinner keeps its last state.
 */
package app.admin.sales;

import androidx.lifecycle.Observer;

public class LoadingObserver implements Observer<Boolean> {
    public final UserManagementFragment fragment;

    public LoadingObserver(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean refreshing) {
        if (refreshing != null) {
            fragment.binding.swipeRefreshLayout.setRefreshing(refreshing);
        }
    }
}
