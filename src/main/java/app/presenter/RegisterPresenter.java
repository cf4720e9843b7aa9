/*
 * Holds what the registration handlers need: the context, used to look up the default success
 * string, the attached view, a disposable container, and the ApiService from the RetrofitClient
 * singleton.
 */
package app.presenter;

import android.content.Context;

import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import app.contract.RegisterView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 注册页的Presenter
 * 处理注册相关的业务逻辑
 * 采用MVP架构中的Presenter层
 */
public class RegisterPresenter {
    
    public Context context;
    public RegisterView view;
    public CompositeDisposable disposables;
    public ApiService apiService;
    
    /**
     * 构造函数
     * 
     * @param context 应用上下文
     */
    public RegisterPresenter(Context context) {
        // Kept so RegisterSuccessHandler can call getString for R.string.register_success.
        this.context = context;
        this.disposables = new CompositeDisposable();
        // 打开 user_prefs 偏好的编辑器（结果未使用）
        context.getSharedPreferences("user_prefs", 0).edit();
        // Taken from the shared RetrofitClient instance rather than created per presenter.
        this.apiService = RetrofitClient.getInstance().getApiService();
    }
}
