/*
 * Turns a failed account deletion into a toast message. Retrofit HTTP errors map their status code
 * to a fixed message. Any other throwable uses its own message after the 注销失败 prefix.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

/**
 * 注销账号失败时的回调：按 HTTP 状态码或异常信息生成提示并以 Toast 展示。
 */
public final class DeleteAccountErrorConsumer implements Consumer {

    public final UserCenterFragment fragment;

    public DeleteAccountErrorConsumer(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object errObj) {
        // 注销失败逻辑，显示具体错误信息
        Throwable e = (Throwable) errObj;
        UserCenterFragment owner = fragment;
        String errorMessage = "";

        // 处理特定的HTTP错误状态
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Codes 401, 400, 404 and 500 get fixed texts; any other code, such as 403, uses the
            // HTTP status message carried by the exception.
            if (httpException.code() == 401) {
                errorMessage = "注销失败: 密码错误";
            } else if (httpException.code() == 400) {
                errorMessage = "注销失败: 请提供必要信息";
            } else if (httpException.code() == 404) {
                errorMessage = "注销失败: 服务暂未开放";
            } else if (httpException.code() == 500) {
                errorMessage = "注销失败: 服务器内部错误";
            } else {
                errorMessage = "注销失败: " + httpException.message();
            }
        } else {
            errorMessage = "注销失败: " + e.getMessage();
        }

        // 显示错误信息
        Toast.makeText(owner.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
