/*
 * Writes total revenue into the sales card with the ¥ sign and two decimals, so 1234.5 shows as
 * ¥1234.50. String.format uses the default locale. Null is ignored.
 */
package app.admin.sales;

import androidx.lifecycle.Observer;

public class DashboardSalesObserver implements Observer<Float> {
    public final AdminDashboardFragment fragment;

    public DashboardSalesObserver(AdminDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Float amount) {
        if (amount != null) {
            fragment.binding.tvSalesAmount.setText(String.format("¥%.2f", amount));
        }
    }
}
