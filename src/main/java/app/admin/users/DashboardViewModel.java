/*
 * Holds the admin dashboard counters as LiveData, each starting at zero, plus the loading and
 * errorMessage values that DashboardLoadConsumer and DashboardErrorConsumer fill in. onCleared
 * disposes the disposables container, so any subscription added to it is cancelled when the view
 * model is cleared.
 */
package app.admin.users;

import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.manager.UserSession;

import io.reactivex.disposables.CompositeDisposable;

public class DashboardViewModel extends ViewModel {
    public UserSession session;
    public ApiService apiService;
    public CompositeDisposable disposables;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Integer> totalOrders;
    public MutableLiveData<Integer> totalProducts;
    public MutableLiveData<Float> totalRevenue;
    public MutableLiveData<Integer> totalUsers;

    public DashboardViewModel() {
        // Counters start at zero rather than null so observers can show a number before the first
        // load.
        Integer num = 0;
        this.totalUsers = new MutableLiveData<>(num);
        this.totalProducts = new MutableLiveData<>(num);
        this.totalOrders = new MutableLiveData<>(num);
        this.totalRevenue = new MutableLiveData<>(Float.valueOf(0.0f));
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.errorMessage = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.apiService = RetrofitClient.getInstance().getApiService();
    }

    @Override
    public void onCleared() {
        // The isDisposed check avoids disposing twice. A disposed CompositeDisposable disposes
        // anything added to it later straight away.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }
}
