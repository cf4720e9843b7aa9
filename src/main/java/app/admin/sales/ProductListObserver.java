/*
 * Pushes each non-null user list from LiveData into the fragment's UserAdapter by replacing its
 * list and calling notifyDataSetChanged, which redraws every row instead of computing a diff; a
 * null emission leaves the adapter unchanged.
 */
package app.admin.sales;

import androidx.lifecycle.Observer;

import app.admin.adapter.UserAdapter;

import com.cyrivo.blsmy01.mvp.model.User;

import java.util.List;

public class ProductListObserver implements Observer<List<User>> {
    public final UserManagementFragment fragment;

    public ProductListObserver(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<User> users) {
        if (users != null) {
            UserAdapter adapter = this.fragment.userAdapter;
            adapter.users = users;
            adapter.notifyDataSetChanged();
        }
    }
}
