/*
 * Mirrors page-load progress into the activity's progress bar. The bar shows while a page loads
 * and hides when loading completes.
 */
package app.address;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyrivo.blsmy01.ui.EcommerceWebViewActivity;

/**
 * WebView Chrome客户端
 */
public class EcommerceChromeClient extends WebChromeClient {

    public final EcommerceWebViewActivity activity;

    public EcommerceChromeClient(EcommerceWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100. Any value below 100, such as 45, shows the bar at that
        // level. A value of 100 hides it, and the web client's onPageFinished hides it as well.
        if (newProgress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
