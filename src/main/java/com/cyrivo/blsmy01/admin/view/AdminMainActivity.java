/*
 * Hosts the admin area: a drawer menu swaps management screens into fragment_container, and a
 * login check guards the screen on every create and resume. onCreate builds the shared session and
 * subscription container before the first check, because checkLogin reads the one and adds to the
 * other. initListener uses the drawer and toolbar that initView copies from the binding, so
 * initView must run first. An expired token is refreshed on an io thread, and the result reaches
 * TokenRefreshConsumer or TokenRefreshErrorConsumer on the main thread. onDestroy disposes any
 * refresh still pending.
 */
package com.cyrivo.blsmy01.admin.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityAdminMainBinding;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.google.android.material.navigation.NavigationView;

import app.admin.sales.AdminDashboardFragment;
import app.admin.sales.AdminSalesReportFragment;
import app.admin.sales.DeviceMonitorFragment;
import app.admin.sales.InventoryManagementFragment;
import app.admin.sales.OrderManagementFragment;
import app.admin.sales.UserManagementFragment;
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
public class AdminMainActivity extends BaseBindingActivity<ActivityAdminMainBinding> implements NavigationView.OnNavigationItemSelectedListener {
    
    /**
     * Read by checkLogin for the login state, token expiry and refresh token; it stays null until
     * onCreate runs.
     */
    public UserSession session;
    /**
     * Collects the refresh subscriptions started by checkLogin so that onDestroy can cancel them
     * together.
     */
    public CompositeDisposable disposables;
    
    /**
     * These three views are set in initView; initListener, onNavigationItemSelected and
     * onBackPressed would throw NullPointerException if they ran before it.
     */
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 检查是否有管理员登录状态
        session = new UserSession(this);
        // Created before checkLogin so that a refresh started on the first check is tracked; with
        // a null container, the guard in checkLogin would skip adding it.
        disposables = new CompositeDisposable();
        
        checkLogin();
    }
    
    @Override
    public void initView() {
        drawerLayout = binding.drawerLayout;
        navigationView = binding.navigationView;
        toolbar = binding.toolbar;
        
        // Use the toolbar as the action bar
        setSupportActionBar(toolbar);
    }
    
    @Override
    public void initData() {
        // 默认显示仪表盘
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        // replace clears whatever sits in the container and adds the dashboard with no tag and no
        // back-stack entry.
        transaction.replace(R.id.fragment_container, new AdminDashboardFragment(), null);
        transaction.commit();
        setTitle("Dashboard");
    }
    
    @Override
    public void initListener() {
        // Links the toolbar's navigation button to the drawer; the two strings describe the open
        // and close actions for accessibility.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        );
        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state
        toggle.syncState();
        
        // Sends drawer item taps to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * A drawer item puts its screen into fragment_container under the item's title and closes
     * the drawer. Any other item shows the dashboard.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_users) {
            fragment = new UserManagementFragment();
        } else if (id == R.id.nav_orders) {
            fragment = new OrderManagementFragment();
        } else if (id == R.id.nav_inventory) {
            fragment = new InventoryManagementFragment();
        } else if (id == R.id.nav_devices) {
            fragment = new DeviceMonitorFragment();
        } else if (id == R.id.nav_sales_report) {
            fragment = new AdminSalesReportFragment();
        } else {
            fragment = new AdminDashboardFragment();
        }
        // No back-stack entry is added, so back never returns to the previous screen, and picking
        // the same item again builds a fresh fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        setTitle(item.getTitle());
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
    
    /**
     * Runs from onCreate and again from onResume, so the first launch checks twice. A logged-in
     * session with a live token does nothing. An expired token with a refresh token starts a
     * refresh. Anything else goes to the login screen.
     */
    public final void checkLogin() {
        // 检查用户是否已登录且token有效
        if (!session.isLoggedIn() || session.isTokenExpired()) {
            // Example: a logged-in user with an expired token and a refresh token starts a
            // refresh. An expired token with a null refresh token, or a logged-out user with a
            // live token, falls through to login.
            if (session.isTokenExpired() && session.getRefreshToken() != null) {
                // Token过期但有 refreshToken,进行刷新
                TokenManager tokenManager = TokenManager.getInstance(this);
                // The status call runs on an io thread; both consumers receive this activity and
                // are invoked on the main thread.
                Disposable disposable = tokenManager.checkTokenStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new TokenRefreshConsumer(this),
                                new TokenRefreshErrorConsumer(this)
                        );
                // Only a live container tracks the subscription; once onDestroy has disposed the
                // container, the refresh is not added to it.
                if (disposables != null && !disposables.isDisposed()) {
                    disposables.add(disposable);
                }
            } else {
                // 没有有效的 token,跳转登录页
                Intent intent = new Intent(this, LoginActivity.class);
                // Clearing the task means that back from the login screen cannot return to the
                // admin screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        // A back press first acts on the START drawer, and only otherwise reaches the back dispatcher.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending refresh callbacks from reaching the destroyed activity.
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
