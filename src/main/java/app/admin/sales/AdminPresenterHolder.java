package app.admin.sales;

import app.admin.adapter.UserAdapter;

/**
 * Adapter event listener bound to a single UserManagementFragment, fixed at construction.
 */
public final class AdminPresenterHolder implements UserAdapter.UserEventListener {

    public final UserManagementFragment presenter;

    public AdminPresenterHolder(UserManagementFragment presenter) {
        this.presenter = presenter;
    }
}
