/*
 * Applies a forgot-password result. It hands the message to the activity and, when a URL came
 * back, stores it as the reset token and reveals a WebView page that shows it as a link. With a
 * null URL only the message is shown.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.cyrivo.blsmy01.databinding.ActivityForgotPasswordBinding;
import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;

/**
 * showMessageOnUiThread(message) + 在WebView中显示重置链接
 */
public final class ForgotPasswordResultTask implements Runnable {
    public final ForgotPasswordActivity activity;
    public final String message;
    /**
     * May be null; null skips the whole link section.
     */
    public final String url;

    public ForgotPasswordResultTask(ForgotPasswordActivity activity, String message, String url) {
        this.activity = activity;
        this.message = message;
        this.url = url;
    }

    @Override
    public void run() {
        activity.showMessageOnUiThread(message);
        if (url != null) {
            activity.resetToken = url;
            ActivityForgotPasswordBinding binding = activity.binding;
            binding.resetLinkContainer.setVisibility(View.VISIBLE);
            // JavaScript is switched on and the custom WebViewClient is installed before the load,
            // so both are in effect for the generated page.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setWebViewClient(new ForgotPasswordWebViewClient(activity));

            // 链接先做HTML转义再嵌入页面
            String safeUrl = TextUtils.htmlEncode(url);

            // 构建HTML内容，显示可点击的链接
            String htmlContent = "<html><body style='padding: 16px; font-family: sans-serif;'>" +
                    "<h3>重置密码链接</h3>" +
                    "<p>请点击下方链接进入重置密码页面：</p>" +
                    "<a href='" + safeUrl + "'>" + safeUrl + "</a>" +
                    "<p>如果链接无法点击，请复制链接到浏览器打开。</p>" +
                    "</body></html>";

            // A null base URL and a null history URL load the string as a standalone page, decoded
            // as UTF-8.
            binding.webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        }
    }
}
