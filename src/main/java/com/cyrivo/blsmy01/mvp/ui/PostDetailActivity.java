/*
 * Loads one post by the int "post_id" extra through ApiService and switches between loading,
 * content and error views. initView reads the id and gets the API service. initData checks the id
 * and starts an RxJava request on the io scheduler, whose success and error consumers run on the
 * main thread. onDestroy disposes that request.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrivo.blsmy01.databinding.ActivityPostDetailBinding;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import app.base.BaseBindingActivity;
import app.ui.listener.PostDetailCloseListener;
import app.ui.listener.PostDetailErrorConsumer;
import app.ui.listener.PostLoadSuccessConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 帖子详情Activity
 */
public class PostDetailActivity extends BaseBindingActivity<ActivityPostDetailBinding> {

    public ApiService apiService;
    /**
     * -1 marks a missing id; initData treats any value up to DEFAULT_CODE (0) as invalid.
     */
    public int postId = -1;
    public Disposable subscription;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void initView() {
        // 从Intent获取帖子ID
        Intent intent = getIntent();
        postId = intent.getIntExtra("post_id", -1);

        // 初始化Retrofit服务
        apiService = RetrofitClient.getInstance().getApiService();

        // 设置Toolbar返回按钮点击事件
        binding.toolbar.setNavigationOnClickListener(new PostDetailCloseListener(this));
    }

    @Override
    public void initData() {
        // Relies on initView having read postId. A missing extra leaves -1, and 0 fails too;
        // either way no request is made and only the error text shows.
        if (postId <= DEFAULT_CODE) {
            showError("帖子不存在");
            return;
        }

        // 显示加载进度
        binding.loadingProgress.setVisibility(View.VISIBLE);
        binding.contentContainer.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);

        // 调用API获取帖子详情
        subscription = apiService.getPostDetail(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostLoadSuccessConsumer(this), new PostDetailErrorConsumer(this));
    }

    @Override
    public void initListener() {
    }

    /**
     * 显示错误状态
     */
    public final void showError(String message) {
        // Only reveals the error text; it does not hide loadingProgress or contentContainer.
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(message);
    }

    // 生命周期方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消网络请求
        if (subscription != null && !subscription.isDisposed()) {
            // Stops the consumers from running against the views of a destroyed activity; the
            // isDisposed check skips a request that has already ended.
            subscription.dispose();
        }
    }
}
