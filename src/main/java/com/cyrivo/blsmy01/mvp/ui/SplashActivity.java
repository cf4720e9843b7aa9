/*
 * Launch screen that shows the app version and then decides how to continue. If the "first_launch"
 * flag in the "app_prefs" preferences is set, it shows the privacy dialog and leaves agree and
 * disagree to callback objects. Otherwise it starts an update check with a listener and posts a
 * five-second fallback on its handler. navigateNext picks the next screen from the session and
 * clears the task, loadRemoteConfig checks the token status off the main thread, and onDestroy
 * cancels pending work and detaches from the update manager.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.admin.view.AdminMainActivity;
import com.cyrivo.blsmy01.databinding.ActivitySplashBinding;

import app.base.BaseBindingActivity;
import app.manager.AppUpdateManager;
import app.manager.UserSession;
import app.network.TokenManager;
import app.sleep.dialog.PrivacyDialog;
import app.ui.listener.SplashCallback;
import app.ui.listener.SplashCallbackImpl;
import app.ui.listener.SplashErrorConsumer;
import app.ui.listener.SplashSuccessConsumer;
import app.ui.listener.SplashTimeoutFallbackRunnable;
import app.ui.listener.SplashUpdateCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity
    extends
        BaseBindingActivity<
                ActivitySplashBinding> {

    public static final int PERMISSION_REQUEST_CODE =
        0;
    public UserSession session;
    public boolean navigated = false;
    /**
     * Created when the activity is constructed on the main thread, so it posts to the main looper;
     * onDestroy clears everything queued on it.
     */
    public Handler handler = new Handler();

    @Override
    public void
    onCreate(
        Bundle savedInstanceState) {
        // 设置全屏
        requestWindowFeature(
            Window
                .FEATURE_NO_TITLE);
        // The window feature and fullscreen flags are applied before super.onCreate, because
        // requestWindowFeature only takes effect if it is called before the content view is set.
        this
            .getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The code below reads binding, so it stays after this call.
        super.onCreate(
            savedInstanceState);

        // 显示版本信息
        try {
            // Flags 0 asks for basic package info. versionName is shown after a "Version " prefix,
            // and the catch sets fixed text if the package lookup fails.
            PackageInfo
                pInfo =
                getPackageManager()
                    .getPackageInfo(
                        getPackageName(),
                        0);
            String
                version =
                pInfo.versionName;
            binding.tvVersion.setText(
                "Version " +
                version);
        } catch (
        PackageManager
            .NameNotFoundException e) {
            e.printStackTrace();
            binding.tvVersion.setText(
                "Version 1.0.0");
        }

        session =
            new UserSession(this);
        SharedPreferences
            prefs =
            getSharedPreferences(
                "app_prefs",
                MODE_PRIVATE);
        // An absent key reads as true, so a fresh install takes the privacy dialog path.
        boolean
            firstLaunch =
            prefs.getBoolean(
                "first_launch",
                true);

        if (
            firstLaunch
        ) {
            // 显示隐私政策对话框
            PrivacyDialog
                dialog =
                new PrivacyDialog(
                    this
                );
            // No update check or timeout is scheduled in this branch; continuing is left to the
            // dialog's callbacks.
            dialog.agreeCallback =
                new SplashCallbackImpl(
                    this
                );
            dialog.disagreeCallback =
                new SplashCallback(
                    this
                );
            dialog.show();
        } else {
            // 正常流程
            // 初始化 AppUpdateManager
            AppUpdateManager
                updateManager =
                AppUpdateManager.getInstance(
                    this
                );
            // The listener is set before checkForUpdates so the check's results have a receiver.
            updateManager.listener =
                new SplashUpdateCallback(
                    this
                );
            // The 5000 ms fallback below is posted whatever the check does; onDestroy removes it
            // if it has not run yet.
            updateManager.checkForUpdates();

            // 添加超时机制（5秒后执行）
            handler.postDelayed(
                new SplashTimeoutFallbackRunnable(
                    this
                ),
                5000
            );
        }
    }

    /**
     * Admin status comes from the session's preferences and defaults to false, so a logged-in user
     * without the flag goes to MainActivity.
     */
    public final void navigateNext() {
        Intent
            next;

        // 如果用户已登录，根据用户类型跳转到相应页面
        if (session.isLoggedIn()) {
            // 检查用户是否为管理员
            boolean isAdmin = session.prefs.getBoolean("is_admin", false);

            if (isAdmin) {
                next = new Intent(this, AdminMainActivity.class);
            } else {
                next = new Intent(this, MainActivity.class);
            }
        } else {
            // 如果用户未登录，跳转到登录页面
            next = new Intent(this, LoginActivity.class);
        }

        // NEW_TASK together with CLEAR_TASK starts the target as the only activity in a fresh
        // task, so Back cannot return to this screen.
        next.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(next);
        finish();
    }

    public final void
    loadRemoteConfig() {
        // The token check subscribes on the io scheduler, and both consumers are called on the
        // main thread.
        TokenManager
            .getInstance(
                this
            )
            .checkTokenStatus()
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                new SplashSuccessConsumer(
                    this
                ),
                new SplashErrorConsumer(
                    this
                )
            );
    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    public void
    initView() {

    }

    @Override
    public void
    initData() {

    }

    @Override
    public void
    initListener() {

    }

    @Override
    public void
    onDestroy() {
        // Passing null to removeCallbacksAndMessages drops every pending runnable, including the
        // five-second fallback.
        super.onDestroy();
        // 清理 Handler 避免内存泄漏
        handler.removeCallbacksAndMessages(
            null
        );
        // 清理 AppUpdateManager 中的 Disposable 避免内存泄漏
        AppUpdateManager
            updateManager =
            AppUpdateManager.getInstance(
                this
            );
        if (
            updateManager.disposables !=
                null &&
                !updateManager.disposables.isDisposed()
        ) {
            updateManager.disposables.dispose();
        }
        // Clearing the listener this activity installed stops the update manager from calling back
        // into a destroyed activity.
        updateManager.listener =
            null;
    }
}
