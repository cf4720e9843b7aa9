/*
 * Puts the product total from the view model into the dashboard's product card as text, for
 * example 15 as "15". Null values are skipped.
 */
package app.admin.sales;

import androidx.lifecycle.Observer;

public class DashboardProductCountObserver implements Observer<Integer> {
    public final AdminDashboardFragment fragment;

    public DashboardProductCountObserver(AdminDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        if (count != null) {
            fragment.binding.tvProductCount.setText(String.valueOf(count));
        }
    }
}
