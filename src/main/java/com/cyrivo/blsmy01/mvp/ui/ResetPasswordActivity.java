/*
 * Reset-password screen that takes the reset token from an intent extra or, failing that, from the
 * token query parameter of a /reset-password deep link. It passes the token to a presenter that
 * the button listeners reach through this activity. showMessage lets background callers show a
 * toast, and onDestroy detaches and disposes the presenter.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.net.Uri;
import android.os.Bundle;

import com.cyrivo.blsmy01.databinding.ActivityResetPasswordBinding;

import app.base.BaseBindingActivity;
import app.presenter.ResetPasswordPresenter;
import app.ui.listener.ResetPasswordClick;
import app.ui.listener.ResetPasswordLoginClickListener;

import io.reactivex.disposables.CompositeDisposable;

public class ResetPasswordActivity extends BaseBindingActivity<ActivityResetPasswordBinding> implements ResetPasswordPresenter.ResetPasswordView {

    public String token;
    public ResetPasswordPresenter presenter;


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        binding.btnResetPassword.setOnClickListener(new ResetPasswordClick(this));

        binding.tvBackToLogin.setOnClickListener(new ResetPasswordLoginClickListener(this));

    }



    @Override
    public void initView() {

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //从Intent获取重置令牌
        token = getIntent().getStringExtra("reset_token");


        //处理Deep Link
        if (token == null) {
            Uri deepLinkUri = getIntent().getData();
            // Only a link with exactly this path is used; any other path leaves token null when
            // the presenter is built.
            if (deepLinkUri != null && deepLinkUri.getPath().equals("/reset-password")) {
                token = deepLinkUri.getQueryParameter("token");
            }
        }

        presenter=new ResetPasswordPresenter(this,token);
        presenter.view = this;
    }

    public void showMessage(String message) {

        // Posting through runOnUiThread lets this be called from background callbacks, since the
        // toast is then shown on the UI thread.
        this.runOnUiThread(()-> showToast(message));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // view is cleared so the presenter stops referring to this activity, then its
        // subscriptions are disposed unless that has already happened.
        if (presenter != null) {
            presenter.view = null;
            CompositeDisposable compositeDisposable = presenter.disposables;
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                presenter.disposables.dispose();
            }
        }


    }
}
