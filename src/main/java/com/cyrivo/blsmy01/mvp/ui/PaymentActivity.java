/*
 * Checkout screen for one of two inputs: a single product passed as a Parcelable with a quantity,
 * or an existing order found by its "order_id" extra. With neither, it shows an error and
 * finishes. initData creates the API and database handles, the WeChat API object kept in
 * WxApiHolder, and a payment-result broadcast receiver. It then fills the price views and starts a
 * background thread for the default address. selectedPayment, selectedAddress and the receiver are
 * shared with listener objects that take this activity, and with onActivityResult, which takes the
 * address picked under request code 100.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.databinding.PaymentBinding;
import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseBindingActivity;
import app.ui.listener.PaymentAddressClickListener;
import app.ui.listener.PaymentAlipayListener;
import app.ui.listener.PaymentClickListener;
import app.ui.listener.PaymentDefaultAddressTask;
import app.ui.listener.PaymentMethodClickListener;
import app.ui.listener.PaymentResultReceiver;
import app.ui.listener.WechatPaymentClickListener;
import app.shop.core.wechat.WxApiHolder;

/**
 * 支付页面
 */
public class PaymentActivity extends BaseBindingActivity<PaymentBinding> {

    // 数据相关变量
    public Product product;
    /**
     * Defaults to 1. initData overwrites it from extra_quantity, or with the order's total
     * quantity on the order path.
     */
    public int quantity = 1;
    /**
     * Compared by string equality in updatePaymentIcons; initListener replaces this literal with
     * the wechat_payment string resource.
     */
    public String selectedPayment = "微信支付";
    public Address selectedAddress;             // 当前选中的地址
    public ApiService apiService;               // API服务实例
    public AppDatabase database;                // 数据库实例
    /**
     * Kept in a field so that onDestroy can unregister the same instance that initData registered.
     */
    public BroadcastReceiver paymentReceiver;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void initView() {
        // 设置Toolbar
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 显示返回按钮
            getSupportActionBar().setTitle(R.string.confirm_payment);   // 设置标题
        }
    }

    @Override
    public void initData() {
        // 初始化数据
        apiService = RetrofitClient.getInstance().getApiService();
        database = AppDatabase.getInstance(this); // 初始化数据库实例
        
        // 初始化微信API
        IWXAPI api = WxApiHolder.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        
        // 注册支付结果广播接收器
        paymentReceiver = new PaymentResultReceiver(this);
        // The action string must match the one the payment result is broadcast with, or the
        // receiver never fires.
        IntentFilter filter = new IntentFilter("com.cyrivo.blsmy01.PAYMENT_RESULT");
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app; the matching unregister is
        // in onDestroy.
        // (The flag exists from API 33; below it, the manifest's signature permission, which only
        // this app holds, limits the senders the same way.)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(paymentReceiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33, this four-argument overload accepts only senders holding the named
            // permission, and the null scheduler runs onReceive on the main thread.
            registerReceiver(paymentReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        
        // 获取传递过来的数据
        Intent intent = getIntent();
        // getParcelableExtra returns null when the extra is absent, which sends control to the
        // order branch below.
        product = intent.getParcelableExtra("extra_product");
        quantity = intent.getIntExtra("extra_quantity", 1);

        // 验证商品有效性
        if (product != null) {
            // 显示商品信息
            binding.tvProductName.setText(product.getName());
            // 格式化价格
            String price = String.format(getString(R.string.unit_yuan), product.getPrice());
            binding.tvProductPrice.setText(String.format(getString(R.string.product_price_format), price, quantity));
            // 显示运费
            binding.tvShippingFee.setText(getString(R.string.shipping_fee));
            // 计算订单总价
            double totalPrice = product.getPrice() * quantity;
            String formattedTotalPrice = String.format(getString(R.string.unit_yuan), totalPrice);
            binding.tvTotalPrice.setText(formattedTotalPrice);
        } else if (com.cyrivo.blsmy01.mvp.model.OrderManager.getOrderById(intent.getStringExtra("order_id")) != null) {
            // An order's pay button sends "order_id" and "amount": its items and that amount show.
            com.cyrivo.blsmy01.mvp.model.Order order = com.cyrivo.blsmy01.mvp.model.OrderManager.getOrderById(intent.getStringExtra("order_id"));
            // Quantity and summary come from the order itself, while the total shown is the
            // intent's amount extra and is not recomputed.
            quantity = order.getTotalQuantity();
            binding.tvProductName.setText(order.getProductSummary());
            binding.tvProductPrice.setText("x" + quantity);
            binding.tvShippingFee.setText("运费：¥" + String.format("%.2f", order.getShippingFee()));
            // getFloatExtra falls back to 0f when there is no float extra named amount.
            binding.tvTotalPrice.setText(String.format(getString(R.string.unit_yuan), intent.getFloatExtra("amount", 0f)));
        } else {
            // 使用资源字符串提示用户
            showToast(getString(R.string.product_error));
            // finish() does not leave initData, so the address thread below still starts on this
            // path.
            finish();
        }

        // 在子线程中加载默认收货地址
        new Thread(new PaymentDefaultAddressTask(this)).start();
    }

    @Override
    public void initListener() {
        // 地址选择点击事件
        binding.llAddressSelection.setOnClickListener(new PaymentAddressClickListener(this));

        // 支付方式选择事件
        selectedPayment =  getString(R.string.wechat_payment); // 默认选择微信支付
        binding.llWechatPay.setOnClickListener(new WechatPaymentClickListener(this));

        binding.llAlipay.setOnClickListener(new PaymentAlipayListener(this));

        binding.llBankCard.setOnClickListener(new PaymentMethodClickListener(this));

        // 确认支付按钮点击事件
        binding.btnConfirmPayment.setOnClickListener(new PaymentClickListener(this));
    }

    /**
     * 显示支付错误信息
     * @param message 错误信息
     */
    public final void showPaymentError(String message) {
        // 使用字符串资源格式化错误信息
        String errorMessage = String.format(getString(R.string.payment_fail), message);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * 支付成功处理
     */
    public final void onPaymentSuccess() {
        // Closing returns to the calling screen; both order screens reload their data in onResume.
        Toast.makeText(this, R.string.payment_success, Toast.LENGTH_SHORT).show();
        // 返回上一页
        finish();
    }

    /**
     * 显示地址信息
     */
    public final void showAddress(Address address) {
        // 已选择地址时更新UI
        binding.tvReceiverName.setText(address.getReceiverName());
        binding.tvPhoneNumber.setText(address.getPhoneNumber());
        binding.tvAddress.setText(address.getFullAddress());
    }

    /**
     * 更新支付方式选中状态
     */
    public final void updatePaymentIcons() {
        // Matching is against string resources, so selectedPayment only matches when it was set
        // from these same resources, as initListener does.
        final String WECHAT_PAYMENT = getString(R.string.wechat_payment);
        final String ALIPAY = getString(R.string.alipay);
        final String BANK_CARD_PAYMENT = getString(R.string.bank_card_payment);
        
        // 重置所有支付图标
        binding.ivWechatPay.setImageResource(R.drawable.radio_button_unchecked);
        binding.ivAlipay.setImageResource(R.drawable.radio_button_unchecked);
        binding.ivBankCard.setImageResource(R.drawable.radio_button_unchecked);

        // 设置选中状态
        if (WECHAT_PAYMENT.equals(selectedPayment)) {
            binding.ivWechatPay.setImageResource(R.drawable.radio_button_checked);
        } else if (ALIPAY.equals(selectedPayment)) {
            binding.ivAlipay.setImageResource(R.drawable.radio_button_checked);
        } else if (BANK_CARD_PAYMENT.equals(selectedPayment)) {
            binding.ivBankCard.setImageResource(R.drawable.radio_button_checked);
        }
    }

    // 生命周期方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in initData; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        super.onDestroy();
        // 注销支付结果广播接收器
        unregisterReceiver(paymentReceiver);
    }

    /**
     * 处理返回键事件
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed(); // 触发返回键事件
        return true; // 表示已处理
    }

    /**
     * 处理Activity结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK and non-null data is handled; a cancel, another
        // code or missing data leaves the current address untouched.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // 获取返回的所选地址
            selectedAddress = data.getParcelableExtra("extra_selected_address");
            if (selectedAddress != null) {
                // 立即更新UI
                showAddress(selectedAddress);
            }
        }
    }
}
