/*
 * Login screen that first checks for a stored session: when one exists it runs the admin or
 * main-screen navigation task chosen by the saved is_admin flag and finishes. A LoginPresenter is
 * then created with this activity as its view. initView turns the two bracketed document titles in
 * the agreement text into colored, tappable links. initListener attaches the login, register,
 * forgot-password, password-toggle and agreement-checkbox handlers, and onDestroy detaches the
 * presenter and disposes its pending work.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityLoginBinding;

import app.base.BaseBindingActivity;
import app.manager.UserSession;
import app.contract.LoginView;
import app.presenter.LoginPresenter;
import app.ui.listener.AgreementClickableSpan;
import app.ui.listener.ForgotPasswordClickListener;
import app.ui.listener.LoginCheckedListener;
import app.ui.listener.LoginClickListener;
import app.ui.listener.LoginClickListener2;
import app.ui.listener.AdminNavigateRunnable;
import app.ui.listener.LoginSuccessTask;
import app.ui.listener.PasswordVisibilityToggleListener;
import app.ui.listener.PrivacyPolicyClickableSpan;

/**
 * 用户登录页面
 */
public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding> implements LoginView {

    /**
     * Its view field is set in initData and cleared in onDestroy, where its disposables are also
     * released.
     */
    public LoginPresenter presenter;

    /**
     * Built from this activity; its prefs are read directly for the is_admin flag.
     */
    public UserSession sessionManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // 初始化用户 会话 数据管理
        sessionManager = new UserSession(this);

        // An existing session goes straight to the admin or main screen (by is_admin, as after a
        // login) and this screen finishes. There is no return, so the presenter below is still
        // created.
        if (sessionManager.isLoggedIn()) {
            runOnUiThread(sessionManager.prefs.getBoolean("is_admin", false)
                    ? new AdminNavigateRunnable(LoginActivity.this) : new LoginSuccessTask(LoginActivity.this));
            finish();
        }

        presenter = new LoginPresenter(this);
        presenter.view = this;
    }


    @Override
    public void initView() {
        // 设置可点击的用户协议文本
        String agreementText = getString(R.string.agreement_check_text);
        SpannableString spannableString = new SpannableString(agreementText);
        
        // 查找《用户服务协议》和《隐私政策》的位置
        int agreementStart = agreementText.indexOf("《用户服务协议》");
        // indexOf returns -1 for an absent title, giving an end offset that is not used because
        // each span needs a non-negative start; a title of 8 characters found at index 7 spans 7
        // up to 15.
        int agreementEnd = agreementStart + "《用户服务协议》".length();
        int privacyStart = agreementText.indexOf("《隐私政策》");
        int privacyEnd = privacyStart + "《隐私政策》".length();
        
        // 获取主题色
        int primaryColor = ContextCompat.getColor(this, R.color.colorPrimary);
        
        // 设置《用户服务协议》为可点击
        if (agreementStart >= 0) {
            AgreementClickableSpan agreementSpan = new AgreementClickableSpan(this, primaryColor);
            // The clickable span handles taps and the separate foreground span sets the color;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside both spans.
            spannableString.setSpan(agreementSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(primaryColor), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        // 设置《隐私政策》为可点击
        if (privacyStart >= 0) {
            PrivacyPolicyClickableSpan privacySpan = new PrivacyPolicyClickableSpan(this, primaryColor);
            spannableString.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(primaryColor), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        // 设置文本和可点击
        binding.cbAgreement.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the titles
        // would only be colored.
        binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理presenter引用，防止内存泄漏
        if (presenter != null) {
            presenter.view = null;
            // Checked first so that a missing or already disposed container is left alone.
            if (presenter.disposables != null && !presenter.disposables.isDisposed()) {
                presenter.disposables.dispose();
            }
        }
    }

    @Override
    public void initListener() {
        // 登录按钮点击事件
        binding.btnLogin.setOnClickListener(new LoginClickListener(LoginActivity.this));

        // 注册文本点击 - 跳转到注册页面
        binding.tvRegister.setOnClickListener(new LoginClickListener2(LoginActivity.this));

        // 忘记密码 - 跳转到忘记密码页面
        binding.textView3.setOnClickListener(new ForgotPasswordClickListener(LoginActivity.this));

        // 密码可见性切换
        binding.password.setOnClickListener(new PasswordVisibilityToggleListener(LoginActivity.this));

        // 用户协议复选框
        binding.cbAgreement.setOnCheckedChangeListener(new LoginCheckedListener(LoginActivity.this));
    }

    /**
     * Wrapped in runOnUiThread so callers on a background thread can use it; on the UI thread the
     * toast shows at once.
     */
    public void showMessage(String msg) {
        // 显示提示信息
        runOnUiThread(()-> showToast(msg));
    }

    // 设置登录按钮可用状态
    public final void setLoginEnabled(boolean enabled) {
        binding.btnLogin.setEnabled(enabled);
        // A disabled button is also drawn at 40% opacity so its state is visible.
        binding.btnLogin.setAlpha(enabled ? 1.0f : 0.4f);
    }
}
