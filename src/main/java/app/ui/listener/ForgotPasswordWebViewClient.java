/*
 * Sends every URL the WebView is about to load to the activity's handleResetLink. Returning true
 * tells the WebView not to load the page itself.
 */
package app.ui.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;

public class ForgotPasswordWebViewClient extends WebViewClient {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordWebViewClient(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.activity.handleResetLink(url);
        return true;
    }
}
