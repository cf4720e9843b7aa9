/*
 * Success handler for the dashboard statistics request: it clears loading, then either reports an
 * error or copies the four totals from the response's stats into the DashboardViewModel LiveData.
 */
package app.admin.users;

import com.cyrivo.blsmy01.network.ApiResponse;
import com.cyrivo.blsmy01.network.ApiService;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class DashboardLoadConsumer implements Consumer {

    public DashboardLoadConsumer(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }
    public final DashboardViewModel viewModel;

    @Override
    public void accept(Object o) {
        ApiResponse response = (ApiResponse) o;
        this.viewModel.loading.setValue(false);
        // A null response, a failed flag or missing data all count as failure. The server's
        // message is shown when a response exists, otherwise a fixed fallback.
        if (response == null || !response.isSuccess() || response.getData() == null) {
            MutableLiveData<String> errorMessage = this.viewModel.errorMessage;
            String message = response != null ? response.getMessage() : "\u52a0\u8f7d\u5931\u8d25";
            errorMessage.setValue(message);
            return;
        }
        ApiService.AdminDashboardResponse data = (ApiService.AdminDashboardResponse) response.getData();
        // With no stats block the totals keep their previous values, zero on first load, and no
        // error is shown.
        if (data.getStats() == null) {
            return;
        }
        // Each counter is set from the same stats object, so the four values always come from one
        // response.
        this.viewModel.totalUsers.setValue(data.getStats().getTotal_users());
        this.viewModel.totalProducts.setValue(data.getStats().getTotal_products());
        this.viewModel.totalOrders.setValue(data.getStats().getTotal_orders());
        MutableLiveData<Float> totalRevenue = this.viewModel.totalRevenue;
        totalRevenue.setValue(data.getStats().getTotal_revenue());
    }
}
