/*
 * Writes the order count from the view model into the dashboard's order card as plain text, so 42
 * shows as "42". A null value leaves the text unchanged.
 */
package app.admin.sales;

import androidx.lifecycle.Observer;

public class DashboardOrderCountObserver implements Observer<Integer> {
    public final AdminDashboardFragment fragment;

    public DashboardOrderCountObserver(AdminDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        if (count != null) {
            fragment.binding.tvOrderCount.setText(String.valueOf(count));
        }
    }
}
