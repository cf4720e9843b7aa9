/*
 * Shows the dashboard progress bar while loading is true. When it is false the bar is hidden with
 * GONE, which frees its layout space. Null is ignored.
 */
package app.admin.sales;

import android.view.View;

import androidx.lifecycle.Observer;

public class DashboardProgressObserver implements Observer<Boolean> {
    public final AdminDashboardFragment fragment;

    public DashboardProgressObserver(AdminDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (loading != null) {
            fragment.binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
