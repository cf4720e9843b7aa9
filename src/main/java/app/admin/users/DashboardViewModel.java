package app.admin.users;

import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import d.o.n;
import d.o.t;

import app.manager.UserSession;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dashboard counters start at 0 and 0.0f, so observers see numbers before the first load.
 * errorMessage starts with no value.
 */
public class DashboardViewModel extends t {
    public UserSession session;
    public ApiService apiService;
    public CompositeDisposable disposables;
    public n<String> errorMessage;
    public n<Boolean> loading;
    public n<Integer> totalOrders;
    public n<Integer> totalProducts;
    public n<Float> totalRevenue;
    public n<Integer> totalUsers;

    public DashboardViewModel() {
        Integer num = 0;
        this.totalUsers = new n<>(num);
        this.totalProducts = new n<>(num);
        this.totalOrders = new n<>(num);
        this.totalRevenue = new n<>(Float.valueOf(0.0f));
        this.loading = new n<>(Boolean.FALSE);
        this.errorMessage = new n<>();
        this.disposables = new CompositeDisposable();
        this.apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Disposes all subscriptions at once. The isDisposed check skips a second dispose, and
     * anything added afterwards is disposed immediately.
     */
    @Override
    public void a() {
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }
}
