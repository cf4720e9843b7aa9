/*
 * Lets the user request a password-reset link and open a reset link they have received. Clicks are
 * handed to listener objects. ForgotPasswordPresenter is created in onCreate and reports messages
 * through showMessageOnUiThread. handleResetLink takes the token query parameter from a link and
 * opens ResetPasswordActivity with it. onDestroy detaches the presenter's view and disposes its
 * subscriptions.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyrivo.blsmy01.databinding.ActivityForgotPasswordBinding;

import app.base.BaseBindingActivity;
import app.presenter.ForgotPasswordPresenter;
import app.ui.listener.ForgotPasswordBackListener;
import app.ui.listener.ForgotPasswordClickListener2;
import app.ui.listener.SendResetLinkClickListener;

import io.reactivex.disposables.CompositeDisposable;

public class ForgotPasswordActivity extends BaseBindingActivity<ActivityForgotPasswordBinding> implements ForgotPasswordPresenter.ForgotPasswordView {
    public String resetToken;
    public ForgotPasswordPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ForgotPasswordPresenter(this);
        // The view reference is assigned here, after the presenter is constructed, and onDestroy
        // sets it back to null.
        presenter.view = this;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.btnSendResetLink.setOnClickListener(new SendResetLinkClickListener(this));
        binding.tvBackToLogin.setOnClickListener(new ForgotPasswordBackListener(this));
        binding.btnOpenResetLink.setOnClickListener(new ForgotPasswordClickListener2(this));
    }

    /**
     * For example, a link ending in "?token=abc" opens ResetPasswordActivity with the extra
     * "reset_token" set to "abc". A link without a token parameter does nothing. Exceptions, such
     * as one raised for null input, are printed and then ignored.
     */
    public final void handleResetLink(String resetLink) {
        try {
            Uri uri = Uri.parse(resetLink);
            String token = uri.getQueryParameter("token");
            if (token != null) {
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("reset_token", token);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showMessageOnUiThread(final String message) {
        // Posting to the main thread lets the presenter call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // 解除视图引用并释放未完成的订阅
            presenter.view = null;
            CompositeDisposable disposables = presenter.disposables;
            // Skips the dispose call when the subscriptions are null or already disposed.
            if (disposables != null && !disposables.isDisposed()) {
                presenter.disposables.dispose();
            }
        }
    }
}
