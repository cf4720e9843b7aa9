/*
 * Holds the admin user list screen's state as LiveData and loads one page of users from the admin
 * endpoint. loadUsers checks the session, raises loading and sends page, pageSize and keyword with
 * a bearer token. UserListConsumer and UserListErrorConsumer, built with this instance, write the
 * outcome back into users, pagination, errorMessage and the progress flags. refresh resets to the
 * first page before loading, and the create, update and delete consumers call it after a success.
 * The constructor leaves session null, so it must be assigned before loadUsers can send anything.
 */
package app.admin.users;

import com.cyrivo.blsmy01.mvp.model.User;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.manager.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdminUserManagerViewModel extends ViewModel {
    public ApiService apiService;
    public MutableLiveData<Boolean> createSucceeded;
    public MutableLiveData<Boolean> deleteSucceeded;
    public CompositeDisposable disposables;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Boolean> loading;
    /**
     * Search text sent with every load; it starts as an empty string.
     */
    public String keyword;
    public MutableLiveData<ApiService.UserListResponse.Pagination> pagination = new MutableLiveData<>();
    /**
     * Page number sent to the server; it starts at 1, the same value refresh restores.
     */
    public int page;
    public int pageSize;
    public MutableLiveData<Boolean> refreshing;
    public UserSession session;
    public MutableLiveData<List<User>> users = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateSucceeded;

    public AdminUserManagerViewModel() {
        // loading and refreshing start as false so observers get a value at once, while the
        // outcome flags start empty so no result is reported before an operation runs.
        Boolean bool = Boolean.FALSE;
        this.loading = new MutableLiveData<>(bool);
        this.refreshing = new MutableLiveData<>(bool);
        this.errorMessage = new MutableLiveData<>();
        this.createSucceeded = new MutableLiveData<>();
        this.updateSucceeded = new MutableLiveData<>();
        this.deleteSucceeded = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.page = 1;
        this.pageSize = 20;
        this.keyword = "";
        this.apiService = RetrofitClient.getInstance().getApiService();
    }

    @Override
    public void onCleared() {
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    public void loadUsers() {
        UserSession userSession = this.session;
        // Without a logged-in session and token no request is sent; only an error message is
        // published, and loading is not raised.
        if (userSession == null || !userSession.isLoggedIn() || this.session.getAccessToken() == null) {
            this.errorMessage.setValue("请先登录");
            return;
        }
        this.loading.setValue(Boolean.TRUE);
        // The Authorization value is the access token prefixed with the Bearer scheme.
        String str = "Bearer " + this.session.getAccessToken();
        // The request runs on the io scheduler and the consumers run on the main thread. The
        // subscription is kept in disposables, so onCleared() also cancels pending loads.
        this.disposables.add(this.apiService.getAdminUsers(str, this.page, this.pageSize, this.keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserListConsumer(this), new UserListErrorConsumer(this)));
    }

    /**
     * Going back to page 1 first means the reload shows the start of the list. refreshing is
     * cleared by the list consumers, not here.
     */
    public void refresh() {
        this.page = 1;
        this.refreshing.setValue(Boolean.TRUE);
        loadUsers();
    }
}
