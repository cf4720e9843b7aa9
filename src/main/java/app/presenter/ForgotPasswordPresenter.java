/*
 * Holds the state that the forgot-password result handlers read: the attached view, a
 * CompositeDisposable for request subscriptions, and the ApiService taken from the RetrofitClient
 * singleton. The handlers cast the view to ForgotPasswordActivity, so it must be assigned before
 * any response arrives.
 */
package app.presenter;

import android.content.Context;

import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 忘记密码的Presenter
 * 处理忘记密码相关的业务逻辑
 * 采用MVP架构中的Presenter层
 */
public class ForgotPasswordPresenter {
    
    public ForgotPasswordView view;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ApiService apiService;
    
    /**
     * 构造函数
     * 
     * @param context 应用上下文
     */
    public ForgotPasswordPresenter(Context context) {
        // 获取ApiService实例
        apiService = RetrofitClient.getInstance().getApiService();
    }
    
    /**
     * Presenter和View之间的接口定义
     */
    public interface ForgotPasswordView {
        /**
         * Called by the success handler to report a server-side failure message.
         */
        void showMessageOnUiThread(String message);
    }
}
