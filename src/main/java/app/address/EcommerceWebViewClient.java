/*
 * Drives navigation inside the web activity. http and https links stay in the same WebView, and
 * every other scheme goes to the system as a view intent. When the scheme matches one of the
 * recognised app prefixes, that intent is pinned to a single package. The client also hides the
 * progress bar when a page finishes. When a non-web URL fails as unsupported, it goes back or
 * closes the activity. It cancels any page with a certificate error. The activity's lastToastTime
 * is shared state that rate-limits the install hint.
 */
package app.address;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.util.TextHelper;

import com.cyrivo.blsmy01.ui.EcommerceWebViewActivity;

/**
 * WebView客户端
 */
public class EcommerceWebViewClient extends WebViewClient {

    public final EcommerceWebViewActivity activity;

    public EcommerceWebViewClient(EcommerceWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        android.util.Log.d("EcommerceWebViewActivity", "Page started loading: " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hiding the bar here as well means a finished page does not depend on a final progress
        // report of 100.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        android.util.Log.e("EcommerceWebViewActivity", "WebView error: " + errorCode + " - " + description + " - " + failingUrl);
        // 特别处理 ERR_UNKNOWN_URL_SCHEME 错误
        if (errorCode == -10 && failingUrl != null && !failingUrl.startsWith("http://") && !failingUrl.startsWith("https://")) {
            // 如果错误是未知的URL协议，且失败的URL不是http/https，返回上一个页面或关闭页面
            if (activity.webView.canGoBack()) {
                // This is reached only for non-http(s) URLs that failed for the scheme reason.
                // Going back returns to the page that linked to them, and with no history the
                // activity finishes.
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
        android.util.Log.e("EcommerceWebViewActivity", TextHelper.newBuilder("SSL\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25: ").append(error.getPrimaryError()).append(" - ").append(error.getUrl()).toString());
        // Cancelling the handler stops the load instead of proceeding, so a page with a
        // certificate error is not shown. The log records the primary error code and the URL.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Returning the default result lets the WebView fetch every resource itself.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        android.util.Log.d("EcommerceWebViewActivity", "shouldOverrideUrlLoading: " + url);
        // Web URLs are loaded in this same WebView and consumed with true, so they do not leave
        // the WebView.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        
        // 处理电商App跳转
        String packageName = null;
        if (url.startsWith("openapp.jdmobile://")) {
            packageName = "com.jingdong.app.mall"; // 京东
        } else if (url.startsWith("tmall://") || url.startsWith("tbopen://")) {
            packageName = "com.tmall.wireless"; // 天猫
        } else if (url.startsWith("taobao://") || url.startsWith("tb://")) {
            packageName = "com.taobao.taobao"; // 淘宝
        } else if (url.startsWith("pinduoduo://") || url.startsWith("mobilepinduoduo://")) {
            packageName = "com.xunmeng.pinduoduo"; // 拼多多
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With a package set, only that app may handle the intent, so if it is missing,
        // startActivity throws. Without a package, the system may pick any handler for the scheme.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            android.util.Log.e("EcommerceWebViewActivity", "Error handling custom URL scheme: " + url, e);
            // Only recognised schemes get the install hint; a failing unknown scheme is only
            // logged.
            if (packageName != null) {
                // 两秒内只提示一次
                long currentTimeMillis = System.currentTimeMillis();
                boolean showToast;
                // At most one hint is shown per two seconds. With lastToastTime at 10000, a
                // failure at 11500 (gap 1500) shows nothing. A failure at 12500 (gap 2500) shows
                // the hint and moves lastToastTime to 12500. A gap of exactly 2000 is still
                // suppressed.
                if (currentTimeMillis - activity.lastToastTime > 2000L) {
                    activity.lastToastTime = currentTimeMillis;
                    showToast = true;
                } else {
                    showToast = false;
                }
                if (showToast) {
                    // packageName can only hold one of the four values set above, so the last
                    // branch stands for the fourth package.
                    String appName = packageName.equals("com.jingdong.app.mall") ? "京东"
                            : packageName.equals("com.tmall.wireless") ? "天猫"
                            : packageName.equals("com.taobao.taobao") ? "淘宝" : "拼多多";
                    Toast.makeText(activity, "请先安装" + appName + "App，或直接在网页中查看", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Every non-web URL is consumed whether or not an app opened, so the WebView does not try
        // to load it for this navigation.
        return true;
    }
}
