package com.cyrivo.blsmy01.admin.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityAdminMainBinding;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.google.android.material.navigation.NavigationView;

import d.b.e.a.d_2;

import app.admin.sales.AdminDashboardFragment;
import app.admin.sales.TokenRefreshConsumer;
import app.admin.sales.TokenRefreshErrorConsumer;
import app.base.BaseBindingActivity;
import app.manager.UserSession;
import app.network.TokenManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 管理员主活动
 */
public class AdminMainActivity extends BaseBindingActivity<ActivityAdminMainBinding> implements NavigationView.a {
    
    /**
     * Created in onCreate, before checkLogin runs, and kept for this activity's lifetime.
     */
    public UserSession session;
    public CompositeDisposable disposables;
    
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 检查是否有管理员登录状态
        session = new UserSession(this);
        // Created before checkLogin so a refresh started there can be tracked and later disposed
        // in onDestroy.
        disposables = new CompositeDisposable();
        
        checkLogin();
    }
    
    @Override
    public void initView() {
        drawerLayout = binding.drawerLayout;
        navigationView = binding.navigationView;
        toolbar = binding.toolbar;
        
        // Use the toolbar as the action bar
        z(toolbar);
    }
    
    @Override
    public void initData() {
        // 默认显示仪表盘
        FragmentManager manager = q();
        // The dashboard goes into fragment_container, and the title below is set to match it.
        d.m.b.a transaction = new d.m.b.a(manager);
        transaction.h(R.id.fragment_container, new AdminDashboardFragment(), null);
        transaction.e();
        setTitle("Dashboard");
    }
    
    @Override
    public void initListener() {
        d.b.c.c_2 toggle = new d.b.c.c_2(
            this, drawerLayout, toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        );
        // Register the toggle as a drawer listener
        if (drawerLayout.C == null) {
            // The listener list is created on first use, so registration must check for null
            // before adding.
            drawerLayout.C = new ArrayList<>();
        }
        drawerLayout.C.add(toggle);
        // Sync the drawer indicator with the current drawer state
        toggle.e(toggle.b.n(Gravity.START) ? 1.0F : 0.0F);
        d_2 slider = toggle.c;
        // Uses the same START check as the previous line, so the description stays in step with
        // the indicator.
        int descriptionRes = toggle.b.n(Gravity.START) ? toggle.e : toggle.d;
        // The flag is set after the first warning, so this is logged at most once per toggle.
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(slider, descriptionRes);
        
        navigationView.setNavigationItemSelectedListener(this);
    }
    
    /**
     * Runs from onCreate and again from onResume, so the first launch checks twice. A logged-in
     * session does nothing. An expired token with a refresh token starts a refresh. Anything else
     * goes to the login screen.
     */
    public final void checkLogin() {
        // 检查用户是否已登录且token有效
        if (!session.isLoggedIn()) {
            if (session.isTokenExpired() && session.getRefreshToken() != null) {
                // Token过期但有 refreshToken,进行刷新
                TokenManager tokenManager = TokenManager.getInstance(this);
                // The status check runs on the io scheduler and its result is delivered on the
                // main thread.
                Disposable disposable = tokenManager.checkTokenStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new TokenRefreshConsumer(this),
                                new TokenRefreshErrorConsumer(this)
                        );
                // Only tracked while the container is live. onDestroy disposes it, which ends any
                // refresh still running.
                if (disposables != null && !disposables.isDisposed()) {
                    disposables.add(disposable);
                }
            } else {
                // 没有有效的 token,跳转登录页
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so back from the login screen cannot
                // return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        // A back press first acts on the START drawer, and only otherwise reaches k_2.b().
        if (drawerLayout.n(Gravity.START)) {
            drawerLayout.b(Gravity.START);
        } else {
            k_2.b();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends every tracked subscription, so refresh callbacks do not reach a destroyed
        // activity.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // 重新检查登录状态
        checkLogin();
    }
}
