/*
 * Displays cart contents and their total. Items are loaded on a background thread through
 * CartLoadTask2, both in initData and again in every onResume. The loaded items are held in
 * cartItems, which updateTotalPrice sums. showEmptyCart hides the list, shows the empty-state
 * layout and sets a zero total. The checkout and go-shopping buttons get listener objects that
 * hold this activity.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.databinding.CartActivityBinding;
import com.cyrivo.blsmy01.mvp.model.CartItem;

import app.base.BaseBindingActivity;
import app.shop.view.CartAdapter;
import app.ui.listener.CartCheckoutListener;
import app.ui.listener.CartClickListener;
import app.ui.listener.CartLoadTask2;

import java.util.List;

/**
 * 购物车界面
 */
public class CartActivity extends BaseBindingActivity<CartActivityBinding> {

    public AppDatabase database;
    public CartAdapter cartAdapter;
    public List<CartItem> cartItems;

    @Override
    public void initData() {
        // If getting the database or starting the thread throws here, the user sees a toast and
        // the empty-cart state. Failures inside the task itself happen later on its own thread and
        // are not caught here.
        try {
            // 初始化数据库
            database = AppDatabase.getInstance(this);
            
            // 加载购物车数据
            new Thread(new CartLoadTask2(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "购物车数据加载失败，请重试", Toast.LENGTH_SHORT).show();
            showEmptyCart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在返回购物车时刷新数据
        new Thread(new CartLoadTask2(this)).start();
    }

    @Override
    public void initListener() {
        // 结算按钮
        binding.btnCheckout.setOnClickListener(new CartCheckoutListener(this));

        // 去购物按钮（空购物车状态）
        binding.btnGoShopping.setOnClickListener(new CartClickListener(this));
    }

    @Override
    public void initView() {
        // 设置工具栏
        setSupportActionBar(binding.toolbar);
        // The action bar can be null, so the up arrow is enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void showEmptyCart() {
        binding.rvCartItems.setVisibility(View.GONE);
        binding.llEmptyCart.setVisibility(View.VISIBLE);
        binding.tvTotalPrice.setText("¥0.00");
    }

    public final void updateTotalPrice() {
        double total = 0.0;
        if (cartItems != null) {
            for (CartItem item : cartItems) {
                // Sums price times quantity per line. For example, 2 × 12.5 plus 1 × 8.0 gives
                // 33.0, shown as ¥33.00; a null cartItems shows ¥0.00.
                total += item.getPrice() * item.getQuantity();
            }
        }
        binding.tvTotalPrice.setText(String.format("¥%.2f", total));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back key.
        onBackPressed();
        return true;
    }
}
