package com.cyrivo.blsmy01.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyrivo.blsmy01.databinding.ActivityEcommerceWebviewBinding;

import app.address.BackButtonListener;
import app.address.EcommerceChromeClient;
import app.address.EcommerceWebViewClient;
import app.base.BaseBindingActivity;

/**
 * Shows a shop page in a WebView, titled with the shop name. Links to shop apps leave through
 * EcommerceWebViewClient; Back steps back through the page history before closing.
 */
public class EcommerceWebViewActivity extends BaseBindingActivity<ActivityEcommerceWebviewBinding> {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public WebView webView;
    public ProgressBar progressBar;
    /** When the last "install the app" toast was shown; EcommerceWebViewClient reads and sets it. */
    public long lastToastTime;

    public static void openWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, EcommerceWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        webView = binding.webView;
        progressBar = binding.progressBar;
        binding.toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new EcommerceWebViewClient(this));
        webView.setWebChromeClient(new EcommerceChromeClient(this));
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void initListener() {
        binding.toolbar.setNavigationOnClickListener(new BackButtonListener(this));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
