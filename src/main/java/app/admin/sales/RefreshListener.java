/*
 * Forwards each pull-to-refresh gesture on the user list to the fragment's view model, which must
 * already exist when the gesture happens.
 */
package app.admin.sales;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserManagementFragment fragment;

    public RefreshListener(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.refresh();
    }
}
