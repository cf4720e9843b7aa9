/*
 * Gathers the dependencies that the login handlers use. These are the attached view, a disposable
 * container, a UserSession for stored user state, the ApiService from the RetrofitClient
 * singleton, and the app database with its profile DAO.
 */
package app.presenter;

import android.content.Context;

import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import app.contract.LoginView;
import app.data.dao.UserDao;
import app.manager.UserSession;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 登录页的Presenter
 * 处理登录相关的业务逻辑
 * 采用MVP架构中的Presenter层
 */
public class LoginPresenter {
    
    public LoginView view;
    public CompositeDisposable disposables = new CompositeDisposable();
    public UserSession prefs;
    public ApiService apiService;
    public AppDatabase database;
    public UserDao dao;
    
    /**
     * 构造函数
     * 
     * @param context 应用上下文
     */
    public LoginPresenter(Context context) {
        // The success handler writes user fields through this session's editor and later reads
        // is_admin back from it.
        this.prefs = new UserSession(context);
        this.apiService = RetrofitClient.getInstance().getApiService();
        this.database = AppDatabase.getInstance(context);
        // Depends on the database assigned on the line above, so these two steps must stay in this
        // order.
        this.dao = database.getProfileDao();
    }
}
