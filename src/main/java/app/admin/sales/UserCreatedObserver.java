/*
 * Shows a user-created toast only when the view model's createSucceeded flag changes to true;
 * false and null values show nothing.
 */
package app.admin.sales;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public class UserCreatedObserver implements Observer<Boolean> {
    public final UserManagementFragment fragment;

    public UserCreatedObserver(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean created) {
        if (created != null && created) {
            Toast.makeText(fragment.getActivity(), "用户创建成功", Toast.LENGTH_SHORT).show();
        }
    }
}
