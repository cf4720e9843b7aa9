package app.admin.sales;

import app.admin.adapter.UserAdapter;

/**
 * Adapter event listener bound to a single AdminUsersFragment, fixed at construction.
 */
public final class AdminPresenterHolder implements UserAdapter.UserEventListener {

    public final AdminUsersFragment presenter;

    public AdminPresenterHolder(AdminUsersFragment presenter) {
        this.presenter = presenter;
    }
}
