/*
 * Base screen for pages that show a web address or an HTML string under a toolbar. onCreate sets
 * up an edge-to-edge window, inflates the subclass layout, pads the toolbar by the status bar
 * height, configures the WebView, then colors it and loads content. Subclasses supply the layout
 * id and title and override either getContentUrl or getHtmlContent. The layout must contain views
 * with the ids toolbar and webView. A configuration change reloads the content and the background
 * so both follow the current night mode.
 */
package app.ui.listener;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrivo.blsmy01.R;

/**
 * Web视图基类Activity
 * 用于显示HTML内容
 */
public abstract class BaseWebActivity extends AppCompatActivity {

    public WebView webView;
    public Toolbar toolbar;
    /**
     * Pixel height of the system status bar, or 0 when the platform dimension is not found; used
     * only as the toolbar's top padding.
     */
    public int statusBarHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 显示状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // 获取状态栏高度
        statusBarHeight = 0;
        // getIdentifier returns 0 when the resource does not exist, so the guard below leaves the
        // height at 0 in that case.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        
        int currentversion = Build.VERSION.SDK_INT;
        // 半透明状态栏和导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // 让ActionBar和StatusBar透传，使界面全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // 透明状态栏和导航栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // setSystemUiVisibility replaces the whole flag set, so on API 23 and above this call
        // repeats the three layout flags and adds the light status bar flag rather than adding to
        // the earlier call.
        if (currentversion >= Build.VERSION_CODES.M) {
            // 浅色状态栏（深色图标）
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // 使用抽象方法获取布局ID
        setContentView(getLayoutId());

        // Views can only be found after setContentView, so this lookup must stay below it; a
        // layout without this id leaves toolbar null and the padding calls fail.
        toolbar = findViewById(R.id.toolbar);
        // 为 Toolbar 设置内边距以避免被状态栏遮挡
        int padLeft = toolbar.getPaddingLeft();
        // The window draws under the status bar, so only the top padding is replaced by the bar
        // height; for example, a bar of 72 px gives a top padding of 72 while the other sides keep
        // their layout values.
        int padTop = statusBarHeight;
        int padRight = toolbar.getPaddingRight();
        int padBottom = toolbar.getPaddingBottom();
        toolbar.setPadding(padLeft, padTop, padRight, padBottom);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getTitleText());
        }

        // 设置 WebView
        webView = findViewById(R.id.webView);
        // Setting a plain WebViewClient keeps page navigation inside this WebView instead of
        // handing links to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        
        // 关闭文件访问权限
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        
        // 关闭数据库访问权限
        webView.getSettings().setDatabaseEnabled(false);
        
        // 限制跨域访问
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        
        // 混合内容兼容模式
        webView.getSettings().setMixedContentMode(
                android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 根据模式设置不同的背景颜色
        applyBackgroundColor();

        // Both this call and applyBackgroundColor use the webView field, so they must follow its
        // lookup above.
        loadContent();
    }
    
    /**
     * 应用背景颜色（根据深色/浅色模式）
     */
    public void applyBackgroundColor() {
        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES picks colorBackground, while
        // NO or UNDEFINED fall back to white.
        int nightModeFlags = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        int bgColor = (nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES) 
                ? R.color.colorBackground 
                : R.color.white;
        webView.setBackgroundColor(ContextCompat.getColor(this, bgColor));
    }
    
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The content is reloaded first so the injected stylesheet matches the new mode, then the
        // WebView background is updated to match.
        super.onConfigurationChanged(newConfig);
        // 配置改变时（如深色模式切换），重新加载内容和更新背景颜色
        loadContent();
        applyBackgroundColor();
    }

    /**
     * 获取布局ID - 由子类实现
     */
    public abstract int getLayoutId();

    /**
     * 获取标题文本 - 由子类实现
     */
    public abstract String getTitleText();

    /**
     * 获取HTML内容 - 子类可覆盖
     */
    @Nullable
    public String getHtmlContent() {
        return null;
    }

    /**
     * 获取内容URL - 子类可覆盖
     */
    @Nullable
    public String getContentUrl() {
        return null;
    }

    /**
     * 加载内容
     */
    public void loadContent() {
        // A non-empty URL takes precedence; getHtmlContent is consulted only when the URL is null
        // or empty, and nothing loads when both are null.
        String url = getContentUrl();
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            String html = getHtmlContent();
            if (html != null) {
                // 根据深色/浅色模式选择样式
                int nightModeFlags = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
                boolean isDarkMode = (nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES);
                
                // 为HTML添加样式
                String styledHtml = html.replace("</head>",
                        (isDarkMode
                            ? "<style>" +
                            "body { font-family: 'Microsoft YaHei', sans-serif; line-height: 1.6; margin: 20px; color: #e0e0e0; background-color: #121212; }" +
                            "h1 { color: #64B5F6; border-bottom: 2px solid #64B5F6; padding-bottom: 10px; }" +
                            "h2 { color: #64B5F6; margin-top: 20px; }" +
                            "p { margin-bottom: 15px; color: #e0e0e0; }" +
                            "ul { margin-left: 20px; }" +
                            "li { margin-bottom: 8px; color: #e0e0e0; }" +
                            ".highlight { background-color: #1e1e1e; padding: 10px; border-left: 4px solid #64B5F6; margin: 15px 0; color: #e0e0e0; }" +
                            "</style>"
                            : "<style>" +
                            "body { font-family: 'Microsoft YaHei', sans-serif; line-height: 1.6; margin: 20px; color: #333333; background-color: #ffffff; }" +
                            "h1 { color: #2196F3; border-bottom: 2px solid #2196F3; padding-bottom: 10px; }" +
                            "h2 { color: #2196F3; margin-top: 20px; }" +
                            "p { margin-bottom: 15px; color: #333333; }" +
                            "ul { margin-left: 20px; }" +
                            "li { margin-bottom: 8px; color: #333333; }" +
                            ".highlight { background-color: #f5f5f5; padding: 10px; border-left: 4px solid #2196F3; margin: 15px 0; }" +
                            "</style>") +
                            "</head>");
                // The style block is inserted before every "</head>" in the text, so HTML without
                // that closing tag is loaded with no injected style.
                webView.loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * Makes the toolbar's up arrow, enabled in onCreate, act as the back action; returning true
     * marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
