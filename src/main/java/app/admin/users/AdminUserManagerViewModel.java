package app.admin.users;

import com.cyrivo.blsmy01.mvp.model.User;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import d.o.n;
import d.o.t;

import app.manager.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds the admin user list state. Paging starts at page 1 with 20 per page and an empty keyword,
 * and the three result flags start with no value.
 */
public class AdminUserManagerViewModel extends t {
    public ApiService apiService;
    public n<Boolean> createSucceeded;
    public n<Boolean> deleteSucceeded;
    public CompositeDisposable disposables;
    public n<String> errorMessage;
    public n<Boolean> loading;
    public String keyword;
    public n<ApiService.UserListResponse.Pagination> pagination = new n<>();
    public int page;
    public int pageSize;
    public n<Boolean> refreshing;
    public UserSession session;
    public n<List<User>> users = new n<>();
    public n<Boolean> updateSucceeded;

    public AdminUserManagerViewModel() {
        Boolean bool = Boolean.FALSE;
        this.loading = new n<>(bool);
        this.refreshing = new n<>(bool);
        this.errorMessage = new n<>();
        this.createSucceeded = new n<>();
        this.updateSucceeded = new n<>();
        this.deleteSucceeded = new n<>();
        this.disposables = new CompositeDisposable();
        this.page = 1;
        this.pageSize = 20;
        this.keyword = "";
        this.apiService = RetrofitClient.getInstance().getApiService();
    }

    @Override
    public void a() {
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    /**
     * Needs a session that is logged in and has a token. Otherwise only the error is posted and
     * loading is left unchanged.
     */
    public void loadUsers() {
        UserSession userSession = this.session;
        if (userSession == null || !userSession.isLoggedIn() || this.session.getAccessToken() == null) {
            this.errorMessage.i("请先登录");
            return;
        }
        this.loading.i(Boolean.TRUE);
        // The token is sent as a Bearer value. For example, token abc becomes "Bearer abc".
        String str = "Bearer " + this.session.getAccessToken();
        // The request runs on the io scheduler and the consumers run on the main thread. The
        // subscription is kept in disposables, so a() also cancels pending loads.
        this.disposables.add(this.apiService.getAdminUsers(str, this.page, this.pageSize, this.keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserListConsumer(this), new UserListErrorConsumer(this)));
    }

    /**
     * Goes back to page 1 but keeps keyword and pageSize.
     */
    public void refresh() {
        this.page = 1;
        this.refreshing.i(Boolean.TRUE);
        loadUsers();
    }
}
