/*
 * Shows each non-empty message from the view model as a short toast on the fragment's activity.
 * Null and empty strings show nothing.
 */
package app.admin.sales;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public class DashboardToastObserver implements Observer<String> {
    public final AdminDashboardFragment fragment;

    public DashboardToastObserver(AdminDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String msg) {
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
