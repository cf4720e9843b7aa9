/*
 * Shows one product's details, taking the product ready-made from the launching intent or, failing
 * that, requesting it by id through the API service. initData picks the source, and showProduct
 * fills the bound views and the image pager. initListener hands this activity to the quantity,
 * cart and shop listeners, which can reach the public quantity and product fields. The buy-now
 * button forwards both fields to the payment screen.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ProductDetailBinding;
import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import app.base.BaseBindingActivity;
import app.shop.view.GalleryAdapter;
import app.ui.listener.ProductBuyClickListener;
import app.ui.listener.ProductDetailObserver;
import app.ui.listener.ProductQuantityIncrementListener;
import app.ui.listener.QuantityDecreaseClick;
import app.ui.listener.ShopOpenClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductDetailActivity extends BaseBindingActivity<ProductDetailBinding> {

    //含有的组件
    public int quantity = 1;
    /**
     * Set from the intent extra in initData; buy now sends whatever this holds at click time,
     * together with quantity.
     */
    public Product product;
    public ApiService apiService;

    public GalleryAdapter productImageAdapter;


    @Override
    public void initData() {
        apiService = RetrofitClient.getInstance().getApiService();

        Intent intent = getIntent();
        // A parcelled product takes priority, and the id lookup below runs only when this extra is
        // missing.
        product = intent.getParcelableExtra("extra_product");

        if (product != null) {

            showProduct(product);

        } else {
            // -1 marks an absent id, so a launch with neither extra ends in a toast and finish
            // instead of a request.
            int productId = intent.getIntExtra("extra_product_id", -1);
            Log.e("eee",productId+" ");
            // The request runs on the IO scheduler, and the observer, which receives this
            // activity, is called back on the main thread.
            if (productId != -1) {
                //获取详细信息
                apiService.getProductDetailNew(productId)

                        //订阅
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProductDetailObserver(this));
            } else {
                Toast.makeText(this, R.string.product_error, Toast.LENGTH_SHORT).show();
                finish();
            }
        }


    }

    @Override
    public void initListener() {

        binding.btnMinus.setOnClickListener(new QuantityDecreaseClick(this));

        binding.btnPlus.setOnClickListener(new ProductQuantityIncrementListener(this));
        binding.btnAddToCart.setOnClickListener(new ProductBuyClickListener(this));
        binding.btnBuyTmall.setOnClickListener(new ShopOpenClickListener(this));
        // Product and quantity are read when the button is clicked, not when the listener is
        // registered, so changes made after setup reach the payment screen.
        binding.btnBuyNow.setOnClickListener(v -> startActivity(new Intent(this, PaymentActivity.class)
                .putExtra("extra_product", product).putExtra("extra_quantity", quantity)));


    }

    @Override
    public void initView() {

        //设置toolbar
        setSupportActionBar(binding.toolbar);
        //显示返回按钮
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }


    }


    public final void showProduct(Product product) {
        if (product == null) return;


        binding.tvProductName.setText(product.getName());
        // Each numeric text is formatted through a string resource template, so the unit and the
        // layout of the number live in resources.
        binding.tvProductPrice.setText(String.format(getString(R.string.unit_yuan), product.getPrice()));
        binding.tvProductOriginalPrice.setText(String.format(getString(R.string.unit_yuan), product.getOriginalPrice()));

        binding.tvProductRating.setText(String.valueOf(product.getRating()));
        binding.tvProductReviewCount.setText(String.format(getString(R.string.review_count_format), product.getReviewCount()));
        binding.tvProductStock.setText(String.format(getString(R.string.stock_format), product.getStock()));
        binding.tvProductDescription.setText(product.getDescription());

        // 设置图片轮播
        productImageAdapter = new GalleryAdapter(product);

        // A new adapter is built on every call and replaces any earlier one on the pager.
        binding.vpProductImages.setAdapter(productImageAdapter);

    }

    //实现方法
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the system back action.
        onBackPressed();
        return true;
    }


}
