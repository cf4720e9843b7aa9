/*
 * Shows the logged-in user's saved addresses in a RecyclerView, optionally in a selection mode
 * read from the launching Intent. initData builds the adapter around the shared addresses list and
 * calls loadAddresses. loadAddresses either finishes the screen when no user is logged in or
 * starts AddressLoadTask on a background thread. updateEmptyState switches between the empty
 * placeholder and the list, and a RESULT_OK result from a started screen triggers a reload.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.databinding.ActivityAddressListBinding;
import com.cyrivo.blsmy01.mvp.model.Address;

import app.base.BaseBindingActivity;
import app.manager.UserSession;
import app.shop.view.AddressAdapter;
import app.ui.listener.AddAddressClickListener;
import app.ui.listener.AddressListBackListener;
import app.ui.listener.AddressListCallback;
import app.ui.listener.AddressLoadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表Activity
 */
public class AddressListActivity extends BaseBindingActivity<ActivityAddressListBinding> {

    public AddressAdapter addressAdapter;
    public List<Address> addresses = new ArrayList<>();
    public AppDatabase database;
    public UserSession sessionManager;
    /**
     * Read from the "select_mode" extra, false when absent, and passed to the adapter at
     * construction, so changing this field later does not reach the adapter.
     */
    public boolean selectMode = false; // 是否为选择模式
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void initData() {
        database = AppDatabase.getInstance(this);
        sessionManager = new UserSession(this);
        
        // 检查是否为选择模式
        selectMode = getIntent().getBooleanExtra("select_mode", false);
        
        // 设置适配器
        addressAdapter = new AddressAdapter(addresses, this, selectMode, new AddressListCallback(this));
        binding.rvAddresses.setAdapter(addressAdapter);
        
        // 加载地址列表
        loadAddresses();
    }

    @Override
    public void initView() {
        // Orientation 1 is vertical; the layout manager is set here, separately from the adapter
        // assigned in initData.
        binding.rvAddresses.setLayoutManager(new LinearLayoutManager(this, 1, false));
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new AddressListBackListener(this));
        
        // 添加新地址按钮
        binding.btnAddAddress.setOnClickListener(new AddAddressClickListener(this));
    }

    public final void loadAddresses() {
        // Without a login the user sees a toast and the screen closes, and no load is started.
        if (!sessionManager.isLoggedIn()) {
            Toast.makeText(this, R.string.please_login, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        
        // Loading runs off the main thread; the task receives this activity and the constant 1L.
        new Thread(new AddressLoadTask(this, 1L)).start();
    }

    public final void updateEmptyState() {
        // An empty list shows the placeholder and hides the RecyclerView, and a non-empty list
        // does the reverse. Because it touches views, it must run on the main thread.
        if (addresses.isEmpty()) {
            binding.llEmptyState.setVisibility(View.VISIBLE);
            binding.rvAddresses.setVisibility(View.GONE);
        } else {
            binding.llEmptyState.setVisibility(View.GONE);
            binding.rvAddresses.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, leaves the current list as it is.
        if (resultCode == RESULT_OK) {
            // 重新加载地址列表
            loadAddresses();
        }
    }
}
