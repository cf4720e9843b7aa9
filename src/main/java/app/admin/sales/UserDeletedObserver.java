/*
 * Shows a user-deleted toast only when the view model's deleteSucceeded flag changes to true;
 * false and null values show nothing.
 */
package app.admin.sales;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public class UserDeletedObserver implements Observer<Boolean> {
    public final UserManagementFragment fragment;

    public UserDeletedObserver(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean success) {
        if (success != null && success) {
            Toast.makeText(fragment.getActivity(), "用户删除成功", Toast.LENGTH_SHORT).show();
        }
    }
}
