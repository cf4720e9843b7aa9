/*
 * Base for screens whose layout comes from a generated ViewBinding class. The language is fixed in
 * attachBaseContext from a saved preference. onCreate then sets the window flags and inflates the
 * binding reflectively from the subclass's type argument. It sets the binding root as content and
 * calls initView, initData and initListener in that order.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Locale;

// This base class is for Activities that use ViewBinding!
public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Null until onCreate inflates it; the three init hooks may use it because they run
     * afterwards.
     */
    public T binding;

    public void showToast(final String message) { // 在当前活动中显示Toast
        // Skipping here keeps a toast from being tied to an activity that is going away.
        if (isDestroyed() || isFinishing()) { return; } // 活动已销毁或正在结束时不显示
        runOnUiThread(new ShowToastOnUiRunnable(/* Context: */this, message)); // 切换到主线程中
    }

    @Override
    public void attachBaseContext(final Context newBase) { // 根据保存的语言设置切换界面语言
        final SharedPreferences prefs = newBase.getSharedPreferences("AppSettings", MODE_PRIVATE);
        // Only a stored value of "en" gives English; any other value, or no value at all since the
        // default is "zh", gives Chinese.
        final Locale locale = "en".equals(prefs.getString("language", "zh")) ? Locale.ENGLISH : Locale.CHINESE;
        Locale.setDefault(locale);
        final Resources res = newBase.getResources();
        final Configuration config = new Configuration(res.getConfiguration());
        final int SDK = Build.VERSION.SDK_INT;
        config.setLocale(locale);
        if (SDK >= 24) { config.setLocales(new LocaleList(locale)); }
        // The wrapped context carries the chosen locale, so resources loaded by this activity use
        // that language.
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题栏
        super.onCreate(savedInstanceState);

        if (shouldKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 启用屏幕常亮
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final int SDK = Build.VERSION.SDK_INT;
        if (SDK >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (SDK >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        if (SDK >= /* Android6.0 (API Level 23): 浅色状态栏 */  23) {
            // On API 23 and above this call replaces the flags set just above, adding the light
            // status bar flag so status icons draw dark.
            getWindow().getDecorView().setSystemUiVisibility(
                   View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }

        // 通过反射调用泛型参数中 ViewBinding 类的 inflate 方法
        try {
            // Reads the type argument of the direct superclass, so this only works when a class
            // extends this one with a concrete binding type; otherwise the cast or lookup throws
            // and ends in the RuntimeException below.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            @SuppressWarnings("unchecked")
            Class<T> bindingClass = (Class<T>) type.getActualTypeArguments()[0];
            Method inflateMethod = bindingClass.getMethod(
                    "inflate",
                    LayoutInflater.class
            );
            // inflate is a static method on the binding class, hence the null receiver.
            binding = (T) inflateMethod.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("ViewBinding初始化失败: " + e.getMessage());
        }

        // Content is set before the init hooks so their view lookups find the inflated views.
        setContentView(binding.getRoot());

        initView();
        initData();
        initListener();
    }

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    public boolean shouldKeepScreenOn() {
        // 仅 MassageChairMVVMActivity 保持屏幕常亮
        return this instanceof MassageChairMVVMActivity;
    }
}
