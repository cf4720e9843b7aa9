/*
 * Holds the reset token passed in by the caller, the attached view, a disposable container and the
 * ApiService from the RetrofitClient singleton. The reset handlers read the view through this
 * presenter.
 */
package app.presenter;

import android.content.Context;

import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 重置密码的Presenter
 * 处理密码重置相关的业务逻辑
 * 采用MVP架构中的Presenter层
 */
public class ResetPasswordPresenter {
    
    /**
     * The handlers cast this to ResetPasswordActivity, so it must be assigned before any response
     * arrives.
     */
    public ResetPasswordView view;
    public CompositeDisposable disposables = new CompositeDisposable();
    // 重置令牌
    public String resetToken;
    public ApiService apiService;
    
    /**
     * 构造函数
     * 
     * @param context 应用上下文
     * @param resetToken 重置令牌
     */
    public ResetPasswordPresenter(Context context, String resetToken) {
        // Stored as given, with no check for null or empty.
        this.resetToken = resetToken;
        this.apiService = RetrofitClient.getInstance().getApiService();
    }
    
    /**
     * Presenter和View之间的接口定义
     */
    public interface ResetPasswordView {
    }
}
