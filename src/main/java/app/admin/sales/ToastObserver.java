/*
 * Shows each error message from the view model as a short toast, skipping null and empty strings
 * so that a cleared message produces no blank toast.
 */
package app.admin.sales;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public class ToastObserver implements Observer<String> {

    public final UserManagementFragment fragment;

    public ToastObserver(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        if (message != null && !message.isEmpty()) {
            android.widget.Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
