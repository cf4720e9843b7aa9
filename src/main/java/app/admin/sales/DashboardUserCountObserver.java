/*
 * Writes the user count into the dashboard's user card as text, for example 7 as "7". Null leaves
 * the text as it was.
 */
package app.admin.sales;

import androidx.lifecycle.Observer;

public class DashboardUserCountObserver implements Observer<Integer> {
    public final AdminDashboardFragment fragment;

    public DashboardUserCountObserver(AdminDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        if (count != null) {
            fragment.binding.tvUserCount.setText(String.valueOf(count));
        }
    }
}
